/*
 * Client connection listener that ignores messages and every state change except a failed connect
 * or a reconnect notice; on either of those it restarts the connection.
 */
package cn.com.pelribex.queue.activities;

import cn.com.pelribex.queue.common.message.QueueMessage;
import cn.com.pelribex.queue.common.message.client.NettyClient;
import cn.com.pelribex.queue.common.message.client.NettyClientListener;
import cn.com.pelribex.queue.netty.server.NettyServer;

class PlayerListenerAdapter implements NettyClientListener {

    final BaseTopActivity.ClientConnector owner;

    PlayerListenerAdapter(BaseTopActivity.ClientConnector owner) {
        this.owner = owner;
    }

    @Override
    public void onMessage(QueueMessage message) {

    }

    @Override
    public void onConnecting() {

    }

    @Override
    public void onConnected() {

    }

    @Override
    public void onDisconnected(boolean manual) {

    }

    @Override
    public void onConnectFailed() {
        // First asks the server side to reconnect if it cannot write, then starts a fresh client
        // connection attempt.
        NettyServer.getInstance().reconnectIfUnwritable();
        NettyClient.getInstance().connect();
    }

    @Override
    public void onReconnecting() {
        // Uses the same recovery as a failed connect, so each reconnect notice triggers another
        // connect call on the shared client instance.
        NettyServer.getInstance().reconnectIfUnwritable();
        NettyClient.getInstance().connect();
    }
}
