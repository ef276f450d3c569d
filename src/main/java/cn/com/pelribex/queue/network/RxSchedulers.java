/*
 * Supplies one shared transformer that subscribes upstream work on the IO scheduler and delivers
 * results on the Android main thread; the raw type lets ioToMain return it for any element type.
 */
package cn.com.pelribex.queue.network;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class RxSchedulers {
    private static final ObservableTransformer SCHEDULERS = new ObservableTransformer() {
        @Override
        public ObservableSource apply(Observable upstream) {
            return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        }
    };

    public static <T> ObservableTransformer<T, T> ioToMain() {
        return SCHEDULERS;
    }
}
