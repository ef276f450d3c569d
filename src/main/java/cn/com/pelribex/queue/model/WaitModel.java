/*
 * Holds a single lazily created instance and hands out wait-info Observables built on
 * WaitInfoSource.
 */
package cn.com.pelribex.queue.model;

import cn.com.pelribex.queue.push.bean.PushWaitinfoBean;
import cn.com.pelribex.queue.util.PreferenceStore;

import io.reactivex.Observable;

import java.util.List;

public class WaitModel {
    boolean isTableTypeFlag;

    public static WaitModel getInstance() {
        return WaitModelHolder.instance;
    }

    private static class WaitModelHolder {
        private static WaitModel instance = new WaitModel();
    }

    private WaitModel() {
        // Read only once, when the holder class first creates the instance, so this instance never
        // sees later preference changes.
        this.isTableTypeFlag = PreferenceStore.isTableTypeFlag();
    }

    public Observable<List<PushWaitinfoBean>> getWaitInfo() {
        return Observable.create(new WaitInfoSource(this));
    }


}
