/*
 * An RxJava Observer that ignores subscription, items and completion, and only prints the stack
 * trace of any error it receives.
 */
package cn.com.pelribex.queue.util;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class StackTraceObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(T t) {

    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onComplete() {

    }
}
