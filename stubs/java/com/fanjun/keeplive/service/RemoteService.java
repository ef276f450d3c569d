// Stand-in for KeepLive's RemoteService: the partner service of the keep-alive pair, here a plain started service.
package com.fanjun.keeplive.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class RemoteService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
