/*
 * Keeps one Netty TCP connection to a configured host and port, and reports its lifecycle to a
 * single NettyClientListener on the main thread. start() builds a fresh event loop and Bootstrap,
 * and connect() must come after it. After each attempt completes, connect() schedules itself again
 * 3 seconds later through the main-thread poster; once connected, that check only reports
 * onConnected. The pipeline frames messages with MessageDecoder and MessageEncoder, sends a ping
 * after 90 seconds without writes, and hands each decoded QueueMessage to the listener through
 * ReceiveTask. The volatile connected and connecting flags are shared by Netty threads and the
 * main thread, and they stop duplicate connects.
 */
package cn.com.pelribex.queue.common.message.client;

import android.support.annotation.NonNull;

import cn.com.pelribex.queue.common.message.MainThreadPoster;
import cn.com.pelribex.queue.common.message.MessageDecoder;
import cn.com.pelribex.queue.common.message.MessageEncoder;
import cn.com.pelribex.queue.common.message.QueueMessage;
import cn.com.pelribex.queue.util.AppLogger;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;
import io.netty.channel.ChannelPipeline;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.handler.timeout.IdleState;
import io.netty.handler.timeout.IdleStateEvent;
import io.netty.handler.timeout.IdleStateHandler;
import io.netty.util.concurrent.Future;
import io.netty.util.concurrent.FutureListener;

import java.util.concurrent.TimeUnit;

/**
 * tcp通信客户端
 */

public class NettyClient {

    /**
     * Package-private so the task classes log under the same tag.
     */
    static final String TAG = "NettyClient";
    /**
     * Created eagerly when the class loads; getInstance always returns this one object.
     */
    private static final NettyClient instance = new NettyClient();
    /**
     * A single shared Runnable lets removeCallbacks in connect's listener cancel a pending retry
     * before posting the next one, so at most one of these is queued.
     */
    private final Runnable reconnectTask = this::connect;
    private Bootstrap bootstrap;
    /**
     * Set true on a successful connect future and in channelActive, and cleared on channel
     * inactive or on an exception.
     */
    private volatile boolean connected = false;
    /**
     * True only from the call to bootstrap.connect until that future completes, or until an
     * exception or an inactive channel clears it.
     */
    private volatile boolean connecting = false;
    private EventLoopGroup workerGroup;
    /**
     * Assigned when a connect future succeeds; send and isConnected read it.
     */
    private Channel channel;
    /**
     * Saved in channelActive so a later start() can close it.
     */
    private ChannelHandlerContext channelContext;
    /**
     * start() and each successful connect set this false. While it is false, channelInactive posts
     * a reconnecting notice, and disconnect passes its value to onDisconnected.
     */
    private volatile boolean closedByUser = false;


    /**
     * Package-private so the posted tasks can read it. It may be null, and every use checks for
     * that first.
     */
    NettyClientListener listener;

    /**
     * These four handler references come from the latest initChannel call, and closeChannel
     * removes them from the channel's pipeline.
     */
    private IdleStateHandler idleStateHandler;
    private MessageDecoder decoder;
    private MessageEncoder encoder;
    private ClientInboundHandler inboundHandler;

    /**
     * Counts failed connect attempts in a row. start, handleConnected and disconnect reset it to
     * 0.
     */
    private int retryCount = 0;

    private NettyClient() {
    }

    private void runOnMain(Runnable runnable) {
        MainThreadPoster.getInstance().post(runnable);
    }

    /**
     * The message reaches the listener on the main thread, not on the Netty event loop that
     * decoded it.
     */
    static void dispatchMessage(NettyClient client, QueueMessage message) {
        client.runOnMain(new ReceiveTask(client, message));
    }

    /**
     * This only reports the disconnect on the main thread; closing the channel is done by
     * closeChannel.
     */
    static void disconnectAsync(NettyClient client) {
        client.runOnMain(() -> client.disconnect());
    }

    static void notifyConnectFailed(NettyClient client) {
        client.runOnMain(new DisconnectTask(client));
    }

    public static NettyClient getInstance() {
        return instance;
    }

    /**
     * Resets the retry count and reports onDisconnected with the current closedByUser value. It
     * does not close any channel itself.
     */
    public void disconnect() {
        retryCount = 0;
        if (null != listener) {
            AppLogger.logWithTag(TAG, "********" + "NettyClient 客户端断开连接"
                    + "********" + closedByUser + "[注释：true主动断开，false程序执行]");
            listener.onDisconnected(closedByUser);
        }
    }

    /**
     * 在主线程通知已连接
     */
    public void notifyConnected() {
        runOnMain(this::handleConnected);
    }

    /**
     * This runs on the main thread through notifyConnected, and clears the retry count so later
     * failures start again from zero.
     */
    public void handleConnected() {
        retryCount = 0;
        if (null != listener) {
            AppLogger.logWithTag(TAG, "********" + "NettyClient 客户端已连接"
                    + "********");
            listener.onConnected();
        }
    }

    /**
     * The message is dropped silently unless the channel exists, is open and is active. Each write
     * gets a WriteCompletionListener that logs once the write completes.
     */
    public void send(Object message) {
        if (channel != null && channel.isOpen() && channel.isActive()) {
            channel.writeAndFlush(message).addListener(new WriteCompletionListener(this, message));
        }
    }

    /**
     * Tells the listener onConnecting on every call, including calls that return early below.
     */
    public void connect() {
        try {
            if (null != listener) {
                AppLogger.logWithTag(TAG, "********" + "NettyClient 客户端开始连接" + "********");
                listener.onConnecting();
            }
            // If start() has not run, or a connect is already done or in progress, this returns
            // without connecting, and reports connected only when already connected.
            if (null == bootstrap
                    || connected
                    || connecting) {
                AppLogger.logWithTag(TAG, TAG + "连接中...");
                if (connected && null != listener) {
                    listener.onConnected();
                }
                return;
            }

            // Set before the asynchronous connect starts, so any call that arrives while it is
            // pending returns early.
            connecting = true;

            ChannelFuture connectFuture = bootstrap.connect();

            connectFuture.addListener(new FutureListener() {
                @Override
                public void operationComplete(Future future) throws Exception {
                    // Cleared first in both outcomes, so the rescheduled connect() is not blocked
                    // by a stale flag.
                    connecting = false;
                    if (future.isSuccess()) {
                        // The listener is typed on the plain Future, so the captured connectFuture
                        // is cast to reach its channel.
                        channel = ((ChannelFuture) connectFuture).channel();
                        closedByUser = false;
                        connected = true;
                    } else {
                        connected = false;
                        retryCount++;
                        // Failures 1 to 5 fall through and reschedule. On the sixth failure in a
                        // row retryCount becomes 6, which is greater than 5, so DisconnectTask is
                        // posted and nothing more is scheduled.
                        if (retryCount > 5) {
                            notifyConnectFailed(NettyClient.this);
                            return;
                        }
                    }
                    /* 3秒后再次执行连接检查 */
                    MainThreadPoster.getInstance().removeCallbacks(reconnectTask);
                    MainThreadPoster.getInstance().postDelayed(reconnectTask, 3000);
                }
            });

        } catch (Exception e) {
            // Clears the flag so an exception during setup does not block later connect() calls.
            connecting = false;
            AppLogger.logWithTag(TAG, "NettyClient 连接异常:" + e.getMessage());
            e.printStackTrace();
        }
    }


    /**
     * Replaces the listener and resets the counters. If the client is already connected, it only
     * reports onConnected again and keeps the current connection. Otherwise it closes the old
     * loop, channel and context, then builds a new Bootstrap; connect() must be called afterwards
     * to open the socket.
     */
    public void start(@NonNull String mInetHost, int mInetPort, NettyClientListener listener) {
        retryCount = 0;
        this.listener = listener;

        closedByUser = false;

        AppLogger.logWithTag(TAG, "********" + "NettyClient 客户端启动" + "********");
        AppLogger.logWithTag(TAG, "********" + "NettyClient ip" + (mInetHost));
        AppLogger.logWithTag(TAG, "********" + "NettyClient port" + (mInetPort));

        try {

            if (connected) {
                notifyConnected();
                return;
            }

            if (workerGroup != null) {
                workerGroup.shutdownGracefully();
            }

            closedByUser = false;
            connected = false;
            connecting = false;

            try {
                if (workerGroup != null) {
                    workerGroup.shutdownGracefully();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (channel != null) {
                    channel.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (channelContext != null) {
                    channelContext.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // A new group is created on each rebuild because the previous one was shut down above.
            workerGroup = new NioEventLoopGroup();
            bootstrap = new Bootstrap();

            bootstrap.group(workerGroup);
            bootstrap.channel(NioSocketChannel.class);

            // With TCP_NODELAY set to false, Nagle's algorithm stays on, so small writes such as
            // the ping may be coalesced.
            bootstrap.option(ChannelOption.TCP_NODELAY, false);
            bootstrap.option(ChannelOption.SO_KEEPALIVE, true);
            bootstrap.remoteAddress(mInetHost, mInetPort);

            // The initializer runs for each new channel, so every connection gets fresh decoder,
            // encoder and handler instances.
            bootstrap.handler(new ClientChannelInitializer());

        } catch (Exception e) {
            AppLogger.logWithTag(TAG, "NettyClient 客户端异常:" + e.getMessage());
            e.printStackTrace();
        }
    }

    public boolean isConnected() {
        // The && short-circuit means channel is read only when the connected flag is true.
        return connected && channel.isActive();
    }

    /**
     * All four removals share one try, so if one throws the rest are skipped, but the close below
     * still runs.
     */
    private void closeChannel(ChannelHandlerContext ctx) {
        try {
            channel.pipeline().remove(decoder);
            channel.pipeline().remove(inboundHandler);
            channel.pipeline().remove(encoder);
            channel.pipeline().remove(idleStateHandler);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            ctx.channel().close();
            ctx.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Installs the pipeline on each new channel and stores the handler instances on the outer
     * client.
     */
    public class ClientChannelInitializer extends ChannelInitializer {

        @Override
        protected void initChannel(Channel ch) throws Exception {
            ChannelPipeline ph = ((SocketChannel) ch).pipeline();

            decoder = new MessageDecoder();
            encoder = new MessageEncoder();
            inboundHandler = new ClientInboundHandler();

            // The arguments (0, 90, 0) disable the reader-idle and all-idle checks and fire a
            // WRITER_IDLE event after 90 seconds with no writes.
            idleStateHandler = new IdleStateHandler(0, 90, 0, TimeUnit.SECONDS);
            ph.addLast(idleStateHandler);// 写空闲90秒触发心跳

            // Inbound bytes pass through the idle handler and the decoder before reaching
            // inboundHandler. The encoder only acts on outbound writes.
            ph.addLast(decoder); /* 消息编解码 */
            ph.addLast(encoder);
            ph.addLast(inboundHandler); /* 消息解析过后的处理 */
        }
    }

    public class ClientInboundHandler extends SimpleChannelInboundHandler {

        public ClientInboundHandler() {
            super();
        }

        @Override
        public void channelActive(ChannelHandlerContext ctx) throws Exception {
            super.channelActive(ctx);
            // This sets the flag as well as the connect listener, whichever runs first.
            connected = true;
            notifyConnected();

            channelContext = ctx;
        }

        @Override
        public void channelInactive(ChannelHandlerContext ctx) throws Exception {
            super.channelInactive(ctx);

            /* 在pipeline中移除自定义的handler */
            closeChannel(ctx);

            // Clearing both flags lets the next connect() go ahead instead of returning early.
            connected = false;
            connecting = false;

            disconnectAsync(NettyClient.this);

            // The reconnect notice is posted only when closedByUser is false; it is a fresh
            // ReconnectTask, not the shared reconnectTask.
            if (!closedByUser) {
                ReconnectTask reconnectTask = new ReconnectTask(NettyClient.this);
                MainThreadPoster.getInstance().postDelayed(reconnectTask, 3000);
            }
        }

        @Override
        protected void channelRead0(ChannelHandlerContext channelHandlerContext, Object o) throws Exception {
            /* 处理接收到的消息 */
            QueueMessage message = (QueueMessage) o;
            // Decoded objects are always QueueMessage because MessageDecoder is the only decoder
            // in this pipeline.
            dispatchMessage(NettyClient.this, message);
        }

        /**
         * 超时机制控制，超时事件
         */
        @Override
        public void userEventTriggered(ChannelHandlerContext ctx, Object evt) throws Exception {
            super.userEventTriggered(ctx, evt);
            // Only WRITER_IDLE can fire, since the handler enables no other idle check.
            if (evt instanceof IdleStateEvent) {//在IdleStateHandler中写读超时事件的代码
                IdleState state = ((IdleStateEvent) evt).state();
                switch (state) {
                    /* for read */
                    case READER_IDLE:
                        break;
                    /* for write */
                    case WRITER_IDLE:
                        QueueMessage message = new QueueMessage();
                        message.setBody("ping");
                        // The size is 4, since "ping" is ASCII and takes 4 bytes in UTF-8,
                        // matching what the encoder writes.
                        message.setMessageSize("ping".getBytes().length);
                        send(message);//定时发送心跳检测消息
                        break;
                    /* for all */
                    case ALL_IDLE:
                        break;
                    default:
                        break;
                }
            }
        }

        @Override
        public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) throws Exception {
            super.exceptionCaught(ctx, cause);
            // Closing the channel here also makes Netty call channelInactive for it.
            closeChannel(ctx);
            if (cause != null) {
                AppLogger.logWithTag(TAG, cause.getMessage());
                cause.printStackTrace();
            }

            // The flag is cleared before the notices are posted, so isConnected already reports
            // false when the listener hears of the disconnect.
            connected = false;
            // Clears connecting, so a later connect() is not blocked.
            connecting = false;

            // Reports disconnected right after an error, then posts a reconnecting notice 3 seconds
            // later.
            disconnectAsync(NettyClient.this);
            ReconnectTask reconnectTask = new ReconnectTask(NettyClient.this);
            MainThreadPoster.getInstance().postDelayed(reconnectTask, 3000);

        }
    }

}
