/*
 * Receives the Android binding callbacks for the service. On connect it stores the service
 * interface on the manager and starts a LoginRunnable thread, so login runs off the callback
 * thread. On disconnect it reports status 1 and marks the manager LOGOUTED.
 */
package com.dorsaza.upos.sdk.action.system;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.dorsaza.upos.uapi.service.UposServiceStub;

/**
 * 功   能:  Service连接
 */
class UposServiceConnection implements ServiceConnection {
    UposServiceManager manager;

    UposServiceConnection(UposServiceManager manager) {
        this.manager = manager;
    }

    @Override
    public void onServiceConnected(ComponentName params, IBinder binder) {
        // The service must be stored before the thread starts, because LoginRunnable calls it at
        // once.
        manager.service = UposServiceStub.asInterface(binder);
        Thread t = new Thread(new LoginRunnable(this));
        t.start();

    }

    @Override
    public void onServiceDisconnected(ComponentName params) {
        if (manager.statusListener != null) {
            manager.statusListener.onStatus(1);
        }
        manager.state = ConnectionState.LOGOUTED;
    }

}
