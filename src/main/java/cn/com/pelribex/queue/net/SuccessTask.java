/*
 * Delivers a parsed response to the listener with its originating request; the returnCode is
 * checked by the listener, not here.
 */
package cn.com.pelribex.queue.net;

import cn.com.pelribex.queue.beans.BaseResponse;

class SuccessTask implements Runnable {

    final ResponseCallback callback;

    final BaseResponse response;

    SuccessTask(ResponseCallback responseCallback, BaseResponse response) {
        callback = responseCallback;
        this.response = response;
    }

    @Override
    public void run() {
        callback.listener.onResponseSuccess(
                callback.request,
                response);
    }

}
