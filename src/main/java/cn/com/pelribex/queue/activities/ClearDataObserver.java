/*
 * On every change of the observed value, shows a confirm-or-cancel prompt asking whether to clear
 * data. The value itself is ignored; ClearQueueListener is passed as the action and null as the
 * second handler.
 */
package cn.com.pelribex.queue.activities;

import android.arch.lifecycle.Observer;

public final class ClearDataObserver implements Observer {

    public final cn.com.pelribex.queue.activities.BaseTopActivity owner;

    @Override
    public final void onChanged(Object obj) {
        cn.com.pelribex.queue.activities.BaseTopActivity host = this.owner;
        host.showConfirmCancel("是否清除数据", new ClearQueueListener(host), null);
    }

    public ClearDataObserver(cn.com.pelribex.queue.activities.BaseTopActivity activity) {
        this.owner = activity;
    }
}
