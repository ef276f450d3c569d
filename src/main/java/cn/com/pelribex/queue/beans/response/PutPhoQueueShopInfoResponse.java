/*
 * Declares nothing of its own, so replies keep only BaseResponse fields.
 */
package cn.com.pelribex.queue.beans.response;

import cn.com.pelribex.queue.beans.BaseResponse;

public class PutPhoQueueShopInfoResponse extends BaseResponse {
}
