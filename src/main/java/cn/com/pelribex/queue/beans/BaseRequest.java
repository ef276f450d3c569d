/*
 * Base for serializable requests, each naming the response class it expects back.
 */
package cn.com.pelribex.queue.beans;

import java.io.Serializable;

public abstract class BaseRequest implements Serializable {
    public abstract Class<? extends BaseResponse> getResponseClass();
}
