/*
 * Wraps a dial listener so that each connect result is posted, as a dispatcher task, to a handler
 * on the main looper. The wrapped listener's callback therefore runs on the main thread.
 */
package com.dorsaza.upos.sdk.modem;

import android.os.Handler;
import android.os.Looper;

public class ModemDialListenerAdapter implements OnModemDialListener {

    OnModemDialListener listener;
    private Handler handler;

    public ModemDialListenerAdapter(OnModemDialListener l) {
        this.listener = l;
        this.handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onConnectResult(int result) {
        this.handler.post(new ConnectResultDispatcher(this, result));
    }
}
