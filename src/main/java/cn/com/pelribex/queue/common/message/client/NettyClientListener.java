/*
 * Callbacks that NettyClient delivers on the main thread through its posted tasks. onDisconnected
 * receives the client's closedByUser flag.
 */
package cn.com.pelribex.queue.common.message.client;

import cn.com.pelribex.queue.common.message.QueueMessage;

public interface NettyClientListener {

    void onReconnecting();

    void onConnecting();

    void onConnected();

    void onMessage(QueueMessage message);

    void onConnectFailed();

    void onDisconnected(boolean closedByUser);
}
