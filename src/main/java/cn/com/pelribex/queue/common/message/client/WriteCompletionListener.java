/*
 * A future listener that send() attaches to each write-and-flush; when the write completes, it
 * logs the message body under the client's tag.
 */
package cn.com.pelribex.queue.common.message.client;

import cn.com.pelribex.queue.common.message.QueueMessage;
import cn.com.pelribex.queue.util.AppLogger;

import io.netty.util.concurrent.Future;
import io.netty.util.concurrent.GenericFutureListener;

/**
 * 消息写出完成后记录日志
 */
public final class WriteCompletionListener implements GenericFutureListener {
    public final NettyClient client;
    public final Object message;

    public WriteCompletionListener(NettyClient client, Object message) {
        this.client = client;
        this.message = message;
    }

    @Override
    public final void operationComplete(Future future) {
        Object message = this.message;

        // This cast means anything passed to send() must be a QueueMessage, or this throws when
        // the write completes.
        final QueueMessage msg = (QueueMessage) message;
        AppLogger.logWithTag(NettyClient.TAG, "NettyClient writeMessage success " + msg.getBody());
    }
}
