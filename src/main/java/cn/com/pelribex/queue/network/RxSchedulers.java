package cn.com.pelribex.queue.network;

import e.a.H.Schedulers;
import e.a.Observable;
import e.a.ObservableSource;
import e.a.ObservableTransformer;
import e.a.z.b.AndroidSchedulers;

public class RxSchedulers {
    private static final ObservableTransformer SCHEDULERS = new ObservableTransformer() {
        @Override
        public ObservableSource apply(Observable upstream) {
            return upstream.subscribeOn(Schedulers.b()).observeOn(AndroidSchedulers.mainThread());
        }
    };

    public static <T> ObservableTransformer<T, T> ioToMain() {
        return SCHEDULERS;
    }
}
