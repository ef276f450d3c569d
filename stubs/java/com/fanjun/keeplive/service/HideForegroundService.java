// Stand-in for KeepLive's HideForegroundService: the notification-hiding helper, here a plain service.
package com.fanjun.keeplive.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HideForegroundService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
