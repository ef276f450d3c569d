/*
 * Decides, for each error passed in, whether to retry: IllegalArgumentException is re-emitted at
 * once, the first three other errors become a 15000 ms timer that signals a retry, and later ones
 * are re-emitted as errors.
 */
package cn.com.pelribex.queue.network;

import io.reactivex.functions.Function;
import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

class RetryErrorHandler implements Function {
	final RetryTransformer owner;

	RetryErrorHandler(RetryTransformer owner) {
		this.owner = owner;
	}

	@Override
	public Object apply(Object o) throws Exception {
		Throwable throwable = (Throwable) o;
		if (throwable instanceof IllegalArgumentException) {
			return Observable.error(throwable);
		}
		if (++owner.retryCount <= 3) {
			com.orhanobut.logger.Logger.d("get error, it will try after " + owner.RETRY_DELAY + " millisecond, retry count " + owner.retryCount);
			return Observable.timer(owner.RETRY_DELAY, TimeUnit.MILLISECONDS);
		}
		return Observable.error(throwable);
	}
}
