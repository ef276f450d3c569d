/*
 * Reports a 200 reply with an empty body to the request's listener as failure code -3, running on
 * the Handler's thread.
 */
package cn.com.pelribex.queue.net;

class EmptyBodyTask implements Runnable {

    final ResponseCallback callback;

    EmptyBodyTask(ResponseCallback responseCallback) {
        callback = responseCallback;
    }

    @Override
    public void run() {
        callback.listener.onResponseFailed(
                callback.request,
                -3,//返回数据为空
                "\u8fd4\u56de\u6570\u636e\u4e3a\u7a7a");
    }

}
