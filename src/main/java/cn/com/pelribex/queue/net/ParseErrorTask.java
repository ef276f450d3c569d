/*
 * Reports a reply body that could not be parsed into the request's response class, using failure
 * code -3, the same code as the empty-body case.
 */
package cn.com.pelribex.queue.net;

class ParseErrorTask implements Runnable {

    final ResponseCallback callback;

    ParseErrorTask(ResponseCallback responseCallback) {
        callback = responseCallback;
    }

    @Override
    public void run() {
        callback.listener.onResponseFailed(
                callback.request,
                -3,//返回数据解析错误
                "\u8fd4\u56de\u6570\u636e\u89e3\u6790\u9519\u8bef");
    }

}
