/*
 * Sends call-number requests in the background. Each overload builds CallNumberRequest objects
 * from the stored mcId, a serial number and an optional table number, emits them through an RxJava
 * Observable, and passes each one to a mapper via flatMap. The chain is subscribed on the IO
 * scheduler, so both methods return at once and no result comes back to the caller; the chain ends
 * in a StackTraceObserver.
 */
package cn.com.pelribex.queue.model;

import android.text.TextUtils;

import cn.com.pelribex.queue.beans.QueueBean;
import cn.com.pelribex.queue.beans.request.CallNumberRequest;
import cn.com.pelribex.queue.util.PreferenceStore;
import cn.com.pelribex.queue.util.StackTraceObserver;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

public class CallNumberModel {
    /**
     * Emits one request per bean, with the bean id as offlineserialno. An empty list emits nothing
     * and only completes.
     */
    public void callNumber(List<QueueBean> beans, String table) {
        Observable.create(new ObservableOnSubscribe<CallNumberRequest>() {
            @Override
            public void subscribe(ObservableEmitter<CallNumberRequest> emitter) throws Exception {
                CallNumberRequest request = new CallNumberRequest();
                for (QueueBean bean : beans) {
                    // parseInt runs inside subscribe, so a non-numeric mcId throws there, and
                    // Observable.create sends the exception to the observer's onError instead of
                    // to the caller.
                    request.mcid = Integer.parseInt(PreferenceStore.getMcId());
                    request.offlineserialno = bean.getId();
                    if (!TextUtils.isEmpty(table)) {
                        request.tabNum = table;
                    }
                    emitter.onNext(request);
                }
                emitter.onComplete();
            }
        }).flatMap(CallNumberMapper.instance)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new StackTraceObserver());
    }

    public void callNumber(String offlineserialno, String table) {
        Observable.create(new ObservableOnSubscribe<CallNumberRequest>() {
            @Override
            public void subscribe(ObservableEmitter<CallNumberRequest> emitter) throws Exception {
                CallNumberRequest request = new CallNumberRequest();
                request.mcid = Integer.valueOf(PreferenceStore.getMcId());
                request.offlineserialno = offlineserialno;
                // With a null or empty table, tabNum is left at whatever value the request starts
                // with.
                if (!TextUtils.isEmpty(table)) {
                    request.tabNum = table;
                }
                emitter.onNext(request);
                emitter.onComplete();
            }
        }).flatMap(CallNumberRequestMapper.instance)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new StackTraceObserver());
    }
}
