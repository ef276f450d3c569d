/*
 * Adds no fields or methods, so replies carry only what BaseResponse declares.
 */
package cn.com.pelribex.queue.beans.response;

import cn.com.pelribex.queue.beans.BaseResponse;

public class CallNumberResponse  extends BaseResponse {
}
