/*
 * Forwards a non-200 HTTP reply to the listener, using the status code and reason phrase as the
 * failure code and message.
 */
package cn.com.pelribex.queue.net;

import okhttp3.Response;

class HttpErrorTask implements Runnable {

    final ResponseCallback callback;

    final Response response;

    HttpErrorTask(ResponseCallback responseCallback, Response response) {
        callback = responseCallback;
        this.response = response;
    }

    @Override
    public void run() {
        callback.listener.onResponseFailed(
                callback.request,
                response.code(),
                response.message());
    }

}
