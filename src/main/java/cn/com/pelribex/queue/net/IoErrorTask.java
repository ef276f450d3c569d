/*
 * Reports an I/O failure that is not a socket timeout to the listener as code 0 with the exception
 * message, which sendRequest sends to showError.
 */
package cn.com.pelribex.queue.net;

import java.io.IOException;

class IoErrorTask implements Runnable {

    final ResponseCallback callback;

    final IOException ioException;

    IoErrorTask(ResponseCallback responseCallback, IOException e) {
        this.callback = responseCallback;
        this.ioException = e;
    }

    @Override
    public void run() {
        callback.listener.onResponseFailed(
                callback.request,
                0,//链接失败
                ioException.getMessage());
    }

}
