package cn.com.pelribex.queue.net;

import cn.com.pelribex.queue.beans.BaseRequest;
import cn.com.pelribex.queue.beans.BaseResponse;

/**
 * 内部使用, 异步请求处理结果回调
 */
public interface ResponseListener {

    /**
     * 网络返回结果
     *
     * @param successRequest baseRequest
     * @param baseResponse  baseResponse
     */
    void onResponseSuccess(BaseRequest successRequest, BaseResponse baseResponse);

    /**
     * @param failedRequest baseRequest
     * @param code          code
     * @param errMsg        errMsg
     */
    void onResponseFailed(BaseRequest failedRequest, int code, String errMsg);

}
