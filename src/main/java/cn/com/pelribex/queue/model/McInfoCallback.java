/*
 * Receives the merchant-info result: the parsed response, a server error message, or a network
 * failure.
 */
package cn.com.pelribex.queue.model;

import cn.com.pelribex.queue.beans.response.GetMcInfoResponse;

public interface McInfoCallback {
    void onMcInfoSuccess(GetMcInfoResponse response);

    void onMcInfoFailed(String errMsg);

    void onMcInfoNetError();
}
