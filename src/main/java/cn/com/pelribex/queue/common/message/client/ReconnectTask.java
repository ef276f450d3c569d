/*
 * A main-thread Runnable that logs and calls onReconnecting on the client's listener. It does not
 * call connect() itself and does nothing when no listener is set.
 */
package cn.com.pelribex.queue.common.message.client;

import cn.com.pelribex.queue.util.AppLogger;

/**
 * 通知重新连接
 */
public final class ReconnectTask implements Runnable {
    public final NettyClient client;

    public ReconnectTask(NettyClient client) {
        this.client = client;
    }

    @Override
    public final void run() {
        NettyClient client = this.client;
        if (null != client.listener) {
            AppLogger.logWithTag(NettyClient.TAG, "********" + "NettyClient 客户端重新连接" + "********");
            client.listener.onReconnecting();
        }
    }
}
