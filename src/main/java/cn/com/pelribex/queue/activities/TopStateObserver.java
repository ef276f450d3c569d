package cn.com.pelribex.queue.activities;

import android.arch.lifecycle.Observer;

/**
 * Passes the offline flag to showOfflineMode. A true value switches the header to offline mode.
 */
public final class TopStateObserver implements Observer {
    public final cn.com.pelribex.queue.activities.BaseTopActivity owner;

    @Override
    public final void onChanged(Object obj) {
        cn.com.pelribex.queue.activities.BaseTopActivity host = this.owner;
        // The cast assumes the LiveData carries a Boolean. A null value would fail when it is
        // unboxed.
        Boolean value = (Boolean) obj;
        host.showOfflineMode(value);
    }

    public TopStateObserver(cn.com.pelribex.queue.activities.BaseTopActivity activity) {
        this.owner = activity;
    }
}
