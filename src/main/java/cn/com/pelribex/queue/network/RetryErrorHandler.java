package cn.com.pelribex.queue.network;

import e.a.C.Function;
import e.a.Observable;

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
			c.i.a.d_2.a("get error, it will try after " + owner.RETRY_DELAY + " millisecond, retry count " + owner.retryCount);
			return Observable.timer(owner.RETRY_DELAY, TimeUnit.MILLISECONDS);
		}
		return Observable.error(throwable);
	}
}
