/*
 * Flat-maps a stream of errors through RetryErrorHandler, which reads RETRY_DELAY and increments
 * retryCount on this instance, so the count spans every error this instance handles.
 */
package cn.com.pelribex.queue.network;

import io.reactivex.functions.Function;
import io.reactivex.Observable;

public class RetryTransformer implements Function {
    //重试机制，最大尝试次数3，重试间隔15s
    final int RETRY_DELAY = 15 * 1000;
    int retryCount = 0;

    public RetryTransformer(int times, int delay) {

    }

    @Override
    public Object apply(Object o) throws Exception {
        return ((Observable) o).flatMap(new RetryErrorHandler(this));
    }
}
