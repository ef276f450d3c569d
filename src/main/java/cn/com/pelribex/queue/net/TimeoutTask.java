/*
 * Reports a socket timeout to the listener as code -1, which sendRequest sends to showError like a
 * connection error.
 */
package cn.com.pelribex.queue.net;

class TimeoutTask implements Runnable {

    final ResponseCallback callback;

    TimeoutTask(ResponseCallback responseCallback) {
        callback = responseCallback;
    }

    @Override
    public void run() {
        callback.listener.onResponseFailed(
                callback.request,
                -1,//链接超时
                "\u94fe\u63a5\u8d85\u65f6");
    }

}
