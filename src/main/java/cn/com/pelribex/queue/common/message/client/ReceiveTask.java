/*
 * A main-thread Runnable that hands one decoded QueueMessage to the client's listener, logging it
 * at error level first. The listener is read when the task runs, so if none is set then, the
 * message is dropped.
 */
package cn.com.pelribex.queue.common.message.client;

import android.util.Log;

import cn.com.pelribex.queue.common.message.QueueMessage;

/**
 * 分发接收到的消息
 */
public final class ReceiveTask implements Runnable {
    public final NettyClient client;
    public final QueueMessage message;

    public ReceiveTask(NettyClient client, QueueMessage message) {
        this.client = client;
        this.message = message;
    }

    @Override
    public final void run() {
        NettyClient client = this.client;
        QueueMessage message = this.message;
        if (null != client.listener) {
            Log.e(NettyClient.TAG, "*NettyClient接收消息:[" + message.toString() + "]");
            client.listener.onMessage(message);
        }
    }
}
