/*
 * Keeps one WebSocket push connection alive and hands its messages to PushMessageHandler. start2
 * queues a connect task and starts a polling thread; every 10 seconds that thread takes at most
 * one queued task and posts it to the given Handler, where a PushSocketClient is built for url and
 * connected. A 20-second heartbeat treats any message received since the previous tick as proof of
 * life; if none arrived, it closes the client, reports a close and queues a reconnect. Socket
 * events come back through the ConnectCallback methods, and onClose maps the close code to a
 * ConnectionListener call. The connect task reads url when it runs, so setUrl must be called
 * before then, and stop ends polling, heartbeat and the client.
 */
package cn.com.pelribex.queue.push.connect;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.NonNull;

import cn.com.pelribex.queue.push.ConnectionStateTracker;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;

/**
 * 用于管理WebSocket长连接及消息接收
 **/
@Deprecated
public class ConnectManager implements ConnectCallback {

    private Context context;
    private Handler handler;
    private ConnectionListener listener;
    private String url;
    private PushSocketClient client;
    /**
     * Pending connect tasks. PollingThread takes one per 10-second cycle, ensureConnected keeps at
     * most one waiting, and onOpen clears them.
     */
    private Queue<Runnable> messageQueue;
    /**
     * Loop flag for PollingThread and gate for onClose reporting; stop clears it.
     */
    private boolean running;
    private PushMessageHandler messageHandler;
    private Subscription heartbeatSubscription;
    /**
     * Set by every incoming message and cleared by each heartbeat tick that finds it set; a tick
     * that finds it false forces a reconnect.
     */
    private boolean pongReceived = false;

    public ConnectManager(Context context, Handler handler, @NonNull ConnectionListener listener) {
        this.context = context;
        this.handler = handler;
        this.listener = listener;
        messageQueue = new ConcurrentLinkedQueue<>();
        // running starts true so the polling thread keeps looping once start2 launches it.
        running = true;
        messageHandler = new PushMessageHandler();
    }

    /**
     * 建立或重建WebSocket连接
     **/
    private void ensureConnected() {
        // A single queued task means a connect is already pending, so nothing more is added.
        if (messageQueue.size() == 1) {
            return;
        }
        // When there is no open client, a backlog of two or more tasks is dropped, so the queue
        // ends up holding exactly one connect task; an open client leaves the queue untouched.
        if (client == null || !client.isOpen()) {
            if (messageQueue.size() > 1) {
                messageQueue.clear();
            }
            messageQueue.offer(new ConnectTask());
        }
    }

    @Override
    public void onOpen() {
        ConnectionStateTracker.getInstance().updateState("PushService-ConnectManager", "onOpen");
        // Drops any connect task still waiting, since the connection it would make already exists.
        messageQueue.clear();
        if (listener != null) {
            listener.onConnectSuccess();
        }
    }

    /**
     * 接收服务端推送
     **/
    @Override
    public void onMessage(String message) {
        // Any message counts as a heartbeat reply for the next tick, not only a dedicated pong.
        pongReceived = true;
        messageHandler.dispatchMessage(message);
    }

    /**
     * 监听WebSocket连接状态
     **/
    @Override
    public void onClose(int code, String reason, boolean remote) {
        // The closed client is shut and dropped first, so that a later connect task builds a fresh
        // one and isOpen checks see no stale client.
        if (client != null) {
            client.close();
            client = null;
        }
        // After stop no listener is told, so a deliberate shutdown is not reported as a failure.
        if (!running) {
            return;
        }
        // 1000 is the WebSocket normal-closure code and is reported as a plain close.
        if (code == 1000) {
            ConnectionStateTracker.getInstance().updateState("PushService-ConnectManager", "onClose CloseFrame.NORMAL");
            listener.onConnectClose();
        } else if (code == -1 && reason != null &&
                reason.contains("ENETUNREACH")) {
            // A code of -1 whose reason names ENETUNREACH is reported as no network route; every
            // other code, including a -1 with another reason, goes to onOtherErrors.
            ConnectionStateTracker.getInstance().updateState("PushService-ConnectManager", "onClose network is unreachable");
            listener.onNetworkUnreachable();
        } else {
            ConnectionStateTracker.getInstance().updateState("PushService-ConnectManager", "onClose timeout or other error");
            listener.onOtherErrors();
        }
    }

    @Override
    public void onError() {
    }

    /**
     * 设置监听器
     **/
    public void setMessageListener(PushMessageHandler.MessageListener listener) {
        messageHandler.setListener(listener);
    }

    /**
     * 设置服务器地址
     **/
    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * 建立WebSocket连接
     **/
    private class ConnectTask implements Runnable {

        /**
         * Runs on the Handler's thread. It builds a new client for the current url, then connects
         * it, so the client's own Handler is bound to that same thread.
         */
        @Override
        public void run() {
            createClient(ConnectManager.this);
            connectClient(ConnectManager.this);
        }

    }

    /**
     * 创建WebSocket客户端对象
     **/
    static void createClient(ConnectManager connectManager) {
        // On a malformed url the client field keeps its previous value and the error is only
        // printed, so connectClient may then find no client and do nothing.
        try {
            connectManager.client = new PushSocketClient(new URI(connectManager.url));
            ConnectionStateTracker.getInstance().updateState("PushService-ConnectManager", "createNewClient" + connectManager.url);
            connectManager.client.setConnectionLostTimeout(8000);
            // Registering this manager routes the socket's events back into its callback methods.
            connectManager.client.setCallback(connectManager);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    static void connectClient(ConnectManager connectManager) {
        // A missing client or one already open is skipped. If starting the connection throws, the
        // client is closed and dropped, so the next connect task starts over.
        if (connectManager.client != null && !connectManager.client.isOpen()) {
            try {
                connectManager.client.connect();
            } catch (Exception e) {
                connectManager.client.close();
                connectManager.client = null;
                e.printStackTrace();
            }
        }
    }

    /**
     * WebSocket轮询消息队列的线程，适用于开启长连接
     **/
    private class PollingThread extends Thread {

        @Override
        public void run() {
            // Each cycle hands at most one queued task to the Handler and then sleeps 10 seconds,
            // so a queued reconnect can wait up to about 10 seconds before it runs.
            while (running) {
                try {
                    Runnable runnable = messageQueue.poll();
                    if (runnable != null) {
                        handler.post(runnable);
                    }
                    Thread.sleep(10000L);
                } catch (InterruptedException e) {
                    // An interrupt is only printed; the loop keeps going while running is true.
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 停止心跳检测及连接线程，关闭当前连接
     **/
    public void stop() {
        // Clearing running ends the polling loop after its current sleep and makes onClose skip
        // all listener calls.
        running = false;
        if (heartbeatSubscription != null) {
            heartbeatSubscription.unsubscribe();
        }
        if (client != null) {
            client.close();
            client = null;
        }
    }

    /**
     * 开启心跳检测及连接线程
     **/
    public void start2() {
        // Every 20 seconds a tick checks whether any message arrived since the previous tick. For
        // example, if traffic arrives at 5 s, the 20 s tick reports success and clears the flag;
        // if nothing more arrives, the 40 s tick reconnects.
        heartbeatSubscription = Observable.interval(20, TimeUnit.SECONDS)
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ConnectionStateTracker.getInstance().updateState("PushService-ConnectManager", "心跳检测出现异常" + e.getMessage());
                    }

                    @Override
                    public void onNext(Object along) {
                        if (pongReceived) {
                            //收到服务器心跳
                            pongReceived = false;
                            if (listener != null) {
                                // A connection that showed traffic is reported as successful again
                                // on each such tick.
                                listener.onConnectSuccess();
                            }

                        } else {
                            //未收到服务器心跳，重连
                            if (client != null) {
                                // With no traffic in the last interval the client is closed and
                                // dropped here, before a new connect is queued.
                                client.close();
                                client = null;
                            }
                            if (listener != null) {
                                listener.onConnectClose();
                            }
                            // Queues a reconnect task unless one is already pending.
                            ensureConnected();
                        }
                    }
                });
        // The first connect task is queued before the polling thread starts, so that thread's
        // first poll picks it up straight away instead of after a 10-second sleep.
        ensureConnected();
        new PollingThread().start();

    }

    /**
     * 监听WebSocket连接状态
     **/
    public interface ConnectionListener {

        void onNetworkUnreachable();

        void onOtherErrors();

        void onConnectClose();

        void onConnectSuccess();
    }

}
