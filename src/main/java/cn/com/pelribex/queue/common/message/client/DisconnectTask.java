/*
 * A Runnable posted to the main thread that logs and calls onConnectFailed on the client's
 * listener, and does nothing if no listener is set. NettyClient posts it when connect attempts
 * keep failing.
 */
package cn.com.pelribex.queue.common.message.client;

import cn.com.pelribex.queue.util.AppLogger;

/**
 * 通知连接失败
 */
public final class DisconnectTask implements Runnable {
    public final NettyClient client;

    public DisconnectTask(NettyClient client) {
        this.client = client;
    }

    @Override
    public final void run() {
        NettyClient client = this.client;
        if (null != client.listener) {
            AppLogger.logWithTag(NettyClient.TAG, "********" + "NettyClient 客户端连接失败" + "********");
            client.listener.onConnectFailed();
        }
    }
}
