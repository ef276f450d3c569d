/*
 * Runs a singleton TCP server on Netty that hands each decoded QueueMessage and each connect or
 * disconnect to one NettyServerListener. start stores the context, listener and port, then builds
 * fresh boss and worker loops and binds, blocking until the bind completes. Each accepted
 * connection gets an idle-state handler, the decoder, the encoder and a ServerHandler, and the
 * ServerHandler routes events back to the outer instance. The running flag joins start, stop and
 * reconnectIfUnwritable: start does nothing while it is true, and stop clears it so a later start
 * can rebind.
 */
package cn.com.pelribex.queue.netty.server;

import android.content.Context;

import cn.com.pelribex.queue.common.message.MessageDecoder;
import cn.com.pelribex.queue.common.message.MessageEncoder;
import cn.com.pelribex.queue.common.message.QueueMessage;
import cn.com.pelribex.queue.util.AppLogger;

import io.netty.bootstrap.ServerBootstrap;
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
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.handler.timeout.IdleStateHandler;
import io.netty.util.concurrent.Future;
import io.netty.util.concurrent.GenericFutureListener;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class NettyServer {
    private static NettyServer INSTANCE = new NettyServer();
    EventLoopGroup bossGroup;
    EventLoopGroup workerGroup;
    private ServerBootstrap bootstrap;
    private MessageDecoder frameHandler;
    private MessageEncoder messageHandler;
    private ServerHandler serverHandler;
    private NettyServerListener listener;
    private Context context;
    private IdleStateHandler idleStateHandler;
    /**
     * Set true only after a successful bind and cleared by stop; being volatile, a write on one
     * thread is seen by other threads.
     */
    private volatile boolean running = false;

    private NettyServer() {
    }

    private int port;
    /**
     * The bind result of the last successful start; reconnectIfUnwritable reads its channel to
     * judge the listening socket's state.
     */
    private ChannelFuture bindFuture;
    final ArrayList<Channel> channels = new ArrayList<>();

    /**
     * Inner class so its callbacks can reach the outer server's listener and its shared handler
     * fields.
     */
    public class ServerHandler extends SimpleChannelInboundHandler {

        @Override
        public void channelActive(ChannelHandlerContext ctx) throws Exception {
            super.channelActive(ctx);
            notifyConnected(ctx.channel());
        }

        @Override
        public void channelInactive(ChannelHandlerContext ctx) throws Exception {
            super.channelInactive(ctx);
            // Tears down the pipeline before reporting, so the listener's onDisconnected sees a
            // channel that is already closing.
            closeChannel(ctx);
            notifyConnectFailed(ctx.channel());
        }

        @Override
        protected void channelRead0(ChannelHandlerContext ctx, Object msg) throws Exception {
            // The cast expects every inbound object to be a QueueMessage; any other type throws
            // ClassCastException, which Netty routes to exceptionCaught.
            QueueMessage message = (QueueMessage) msg;
            Channel channel = ctx.channel();
            dispatchMessage(NettyServer.this, message, channel);
        }

        @Override
        public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) throws Exception {
            // The super call passes the exception on down the pipeline before this handler closes
            // the connection.
            super.exceptionCaught(ctx, cause);
            closeChannel(ctx);
            if (cause != null) {
                cause.printStackTrace();
            }
        }

        @Override
        public void userEventTriggered(ChannelHandlerContext ctx, Object evt) throws Exception {
            // Idle events from the IdleStateHandler are only passed on here, so an idle timeout by
            // itself closes nothing.
            super.userEventTriggered(ctx, evt);
        }
    }


    public static NettyServer getInstance() {
        return INSTANCE;
    }

    /**
     * Copied into a local so the null check and the channel reads use the same future, even if
     * start replaces bindFuture meanwhile.
     */
    public void reconnectIfUnwritable() {
        final ChannelFuture channelFuture = bindFuture;
        boolean writable = channelFuture != null && channelFuture.channel() != null && channelFuture.channel().isWritable();
        if (running && !writable) {
            // stop must run first: it clears running, and without that start would return at once
            // and nothing would rebind.
            stop();
            start(context, listener, port);
        }
    }

    public void stop() {
        try {
            if (bossGroup != null) {
                bossGroup.shutdownGracefully();
            }
            if (workerGroup != null) {
                workerGroup.shutdownGracefully();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        running = false;
    }

    public ArrayList<Channel> getChannels() {
        return channels;
    }

    /**
     * The arguments are stored before the running check, so a call made while the server is up
     * still swaps in the new listener, context and port without rebinding.
     */
    public void start(final Context context, NettyServerListener listener, int port)  {
        this.port = port;
        this.context = context;
        this.listener = listener;
        try {
            if (this.running) {
                return;
            }
            AppLogger.logMessage("********NettyServer 服务启动********");
            if (bossGroup != null) {
                bossGroup.shutdownGracefully();
            }
            if (workerGroup != null) {
                workerGroup.shutdownGracefully();
            }
            stop();
            bossGroup = new NioEventLoopGroup();
            workerGroup = new NioEventLoopGroup();

            bootstrap = new ServerBootstrap();
            bootstrap.group(bossGroup, workerGroup);
            bootstrap.channel(NioServerSocketChannel.class);
            bootstrap.option(ChannelOption.TCP_NODELAY, false);
            bootstrap.option(ChannelOption.SO_KEEPALIVE, true);
            bootstrap.childHandler(new ServerChannelInitializer());
            // sync() blocks the caller until the bind finishes and throws on failure, so a taken
            // port reaches the catch below and leaves running false.
            bindFuture = bootstrap.bind(port).sync();
            if (bindFuture.isSuccess()) {
                running = true;
                // The future is already done here, so Netty calls the listener at once and it logs
                // the start result.
                bindFuture.addListener(ServerStartListener.INSTANCE);
            }
        } catch (Exception exception) {
            AppLogger.logMessage(new StringBuilder("NettyServer 服务异常:").append(exception.getMessage()).toString());
            exception.printStackTrace();
        }
    }

    public class ServerChannelInitializer extends ChannelInitializer {
        @Override
        protected void initChannel(Channel channel) throws Exception {
            // The initializer runs once per accepted connection, so every connection gets new
            // handler objects, which are also stored in the outer fields.
            ChannelPipeline pipeline = ((SocketChannel) channel).pipeline();
            frameHandler = new MessageDecoder();
            messageHandler = new MessageEncoder();
            serverHandler = new ServerHandler();
            // Reader idle after 9 seconds and writer idle after 90 seconds; the all-idle check is
            // off with 0.
            idleStateHandler = new IdleStateHandler(9, 90, 0, TimeUnit.SECONDS);

            // Inbound data passes the idle handler, then the decoder, then ServerHandler; the
            // encoder handles only outbound writes.
            pipeline.addLast(idleStateHandler);
            pipeline.addLast(frameHandler);
            pipeline.addLast(messageHandler);
            pipeline.addLast(serverHandler);
        }
    }

    private void closeChannel(ChannelHandlerContext ctx) {
        try {
            Channel channel = ctx.channel();
            try {
                // Each remove throws if that handler is not in this pipeline; the inner catch logs
                // it and still lets the close go ahead.
                channel.pipeline().remove(frameHandler);
                channel.pipeline().remove(serverHandler);
                channel.pipeline().remove(messageHandler);
                channel.pipeline().remove(idleStateHandler);
            } catch (Exception e) {
                e.printStackTrace();
            }
            channel.close();
            ctx.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void notifyConnected(Channel channel) {
        if (listener != null) {
            AppLogger.logMessage("********NettyServer 连接成功********");
            listener.onConnected(channel);
        }
    }

    private void notifyConnectFailed(Channel channel) {
        if (listener != null) {
            AppLogger.logMessage("********NettyServer 连接失败********");
            listener.onDisconnected(channel);
        }
    }

    public void writeMessage(Object msg, final Channel channel) {
        // A channel that is null, closed or inactive makes this a no-op, so the message is dropped
        // without any error reaching the caller.
        if (channel != null && channel.isOpen() && channel.isActive()) {
            ChannelFuture future = channel.writeAndFlush(msg);
            future.addListener(new GenericFutureListener<Future<? super Void>>() {
                @Override
                public void operationComplete(Future<? super Void> future) {
                    AppLogger.logMessage(new StringBuilder("writeMessage success[")
                            .append(channel.remoteAddress().toString()).append("]").toString());
                }
            });
        }
    }

    /**
     * When no listener is set, the message is discarded without being logged.
     */
    private static void dispatchMessage(NettyServer server, QueueMessage request, Channel channel) {
        NettyServerListener mListener = server.listener;
        if (mListener != null) {
            AppLogger.logMessage(new StringBuilder("Netty服务端接收消息：").append(request.toString()).toString());
            mListener.onMessage(request, channel);
        }
    }

}
