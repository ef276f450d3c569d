package cn.com.pelribex.queue.push.manager;

import android.arch.lifecycle.LiveData;

import cn.com.pelribex.queue.common.message.MainThreadPoster;
import cn.com.pelribex.queue.common.message.QueueMessage;
import cn.com.pelribex.queue.model.room.AppDataBase;
import cn.com.pelribex.queue.netty.server.NettyServer;
import cn.com.pelribex.queue.push.bean.BasePushBean;
import cn.com.pelribex.queue.util.TvClientStore;

import com.google.gson.Gson;

import io.netty.channel.Channel;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * Pushes messages to the TV clients connected to NettyServer, each as one JSON frame. While
 * connected it also pushes the waiting info to all of them whenever the queue changes.
 */
public class PushClient {
    private static PushClient instance;
    private final QueueObserver queueObserver = new QueueObserver(this);
    /**
     * Non-null exactly while the queue is being watched. The next connect after disconnect fetches
     * a new LiveData.
     */
    private LiveData queueLiveData;

    public static synchronized PushClient getInstance() {
        if (instance == null) {
            instance = new PushClient();
        }
        return instance;
    }

    /**
     * A client has connected: the queue is watched from now on, and every client gets the
     * waiting info at once (LiveData hands its value to a new observer).
     */
    public void connect() {
        MainThreadPoster.getInstance().post(new Runnable() {
            @Override
            public void run() {
                // The first connection starts watching. LiveData then delivers its current value
                // once it is loaded, which pushes the info to every client.
                if (queueLiveData == null) {
                    queueLiveData = AppDataBase.getInstance().queueDao().observe();
                    queueLiveData.observeForever(queueObserver);
                } else {
                    // The queue is already being watched, so no new value would arrive. Calling
                    // the observer directly pushes the current info again for the new client.
                    queueObserver.onChanged(null);
                }
            }
        });
    }

    /**
     * LiveData only allows removeObserver on the main thread, so call this from there.
     */
    public void disconnect() {
        if (queueLiveData != null) {
            queueLiveData.removeObserver(queueObserver);
            queueLiveData = null;
        }
    }

    public void sendToAll(BasePushBean bean) {
        QueueMessage message = toMessage(bean);
        // Iterate over a copy, so a client connecting or dropping during the loop does not disturb
        // the iteration.
        for (Channel channel : new ArrayList<>(NettyServer.getInstance().getChannels())) {
            NettyServer.getInstance().writeMessage(message, channel);
        }
    }

    /**
     * send, sendMessage, broadcast and pushToAll all reach every client; none of them targets one
     * tv.
     */
    public void send(BasePushBean bean) {
        sendToAll(bean);
    }

    public void sendMessage(BasePushBean bean) {
        sendToAll(bean);
    }

    public void broadcast(BasePushBean bean) {
        sendToAll(bean);
    }

    public void pushToAll(BasePushBean bean) {
        sendToAll(bean);
    }

    /**
     * Sends to the connected clients at the address that TvClientStore keeps for this tv id;
     * nothing is sent for an id with no address.
     */
    public void sendTo(String tvId, BasePushBean bean) {
        // Matching is by IP only, so every connection from that host receives the message.
        String address = TvClientStore.getAddress(tvId);
        QueueMessage message = toMessage(bean);
        for (Channel channel : new ArrayList<>(NettyServer.getInstance().getChannels())) {
            // remoteAddress can be null for a channel that has already closed, and such a channel
            // is skipped.
            InetSocketAddress remote = (InetSocketAddress) channel.remoteAddress();
            if (remote != null && remote.getAddress().getHostAddress().equals(address)) {
                NettyServer.getInstance().writeMessage(message, channel);
            }
        }
    }

    /**
     * sendToClient and pushTo behave exactly like sendTo.
     */
    public void sendToClient(String tvId, BasePushBean bean) {
        sendTo(tvId, bean);
    }

    public void pushTo(String tvId, BasePushBean bean) {
        sendTo(tvId, bean);
    }

    /**
     * The frame size is the body's UTF-8 byte count, which MessageEncoder writes as the length.
     */
    private static QueueMessage toMessage(BasePushBean bean) {
        QueueMessage message = new QueueMessage();
        message.setBody(new Gson().toJson(bean));
        // The size counts bytes, not chars. For example, "排队" is 2 chars but 6 bytes in UTF-8.
        message.setMessageSize(message.getBody().getBytes(StandardCharsets.UTF_8).length);
        return message;
    }

    /**
     * A client that asked for something: replies go to its session (its tv id).
     */
    class ClientHolder {
        final PushClient outer = PushClient.this;
        String session;
    }
}
