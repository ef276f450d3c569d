/*
 * A Runnable that, when run, hands one stored connect result to the listener wrapped by the given
 * adapter, which posts it onto the main looper.
 */
package com.dorsaza.upos.sdk.modem;

class ConnectResultDispatcher implements Runnable{
    private final int result;
    final ModemDialListenerAdapter adapter;

    ConnectResultDispatcher(ModemDialListenerAdapter adapter, int result) {
        this.adapter = adapter;
        this.result = result;
    }

    @Override
    public void run() {
        this.adapter.listener.onConnectResult(this.result);
    }
}
