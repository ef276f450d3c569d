// Stand-in for KeepLive's LocalService: a sticky started service (no keep-alive tricks); its end calls KeepAliveConfig.stopListener.
package com.fanjun.keeplive.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import lib.keepalive.core.KeepAliveConfig;

public class LocalService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (KeepAliveConfig.stopListener != null) {
            KeepAliveConfig.stopListener.onStop();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
