/*
 * Receives the result of a call-number request: the parsed success response, a server error
 * message, or a network failure.
 */
package cn.com.pelribex.queue.model;

import cn.com.pelribex.queue.beans.response.CallNumberResponse;

public interface CallNumberCallback {
    void onCallNumberSuccess(CallNumberResponse response);

    void onCallNumberFailed(String errMsg);

    void onCallNumberNetError();
}
