/*
 * Shows each received string in a confirm dialog bound to CloseClickListener, which finishes the
 * top activity when it is triggered. A non-String value throws ClassCastException.
 */
package cn.com.pelribex.queue.activities;

import android.arch.lifecycle.Observer;

public final class MessageObserver implements Observer {
    public final cn.com.pelribex.queue.activities.BaseTopActivity owner;

    @Override
    public final void onChanged(Object obj) {
        cn.com.pelribex.queue.activities.BaseTopActivity host = this.owner;
        String str = (String) obj;
        host.showConfirm(str, new CloseClickListener(host));

    }

    public MessageObserver(cn.com.pelribex.queue.activities.BaseTopActivity activity) {
        this.owner = activity;
    }
}
