/*
 * Callback contract through which the server reports each received message, and each connection or
 * disconnection.
 */
package cn.com.pelribex.queue.netty.server;

import cn.com.pelribex.queue.common.message.QueueMessage;

import io.netty.channel.Channel;

public interface NettyServerListener {
    void onMessage(QueueMessage message, Channel channel);

    void onConnected(Channel channel);

    void onDisconnected(Channel channel);
}
