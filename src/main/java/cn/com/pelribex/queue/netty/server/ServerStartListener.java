/*
 * Singleton bind-completion listener that logs whether the server started, based only on the
 * future's success flag. It holds no state, so one shared instance serves every start call.
 */
package cn.com.pelribex.queue.netty.server;

import cn.com.pelribex.queue.util.AppLogger;

import io.netty.util.concurrent.Future;
import io.netty.util.concurrent.GenericFutureListener;

/**
 * 服务启动的回调监听
 */
public final class ServerStartListener implements GenericFutureListener {
    public static final ServerStartListener INSTANCE = new ServerStartListener();

    private ServerStartListener()  {}

    @Override
    public final void operationComplete(final Future future) {
        boolean success = future.isSuccess();
        if (success) {
            AppLogger.logMessage("********NettyServer 服务启动成功********");
        } else {
            AppLogger.logMessage("********NettyServer 服务启动失败********");
        }
    }
}
