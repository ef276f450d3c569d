/*
 * Runs the service login on its own thread once the binding is up. It then reports the result code
 * to the manager's status listener and sets the manager's connection state. It reads and writes
 * the manager's package-private fields directly.
 */
package com.dorsaza.upos.sdk.action.system;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

/**
 * 功   能: Login任务线程
 */
class LoginRunnable implements Runnable {
    final UposServiceConnection connection;

    LoginRunnable(UposServiceConnection conn) {
        connection = conn;
    }

    @Override
    public void run() {
        int ret;
        try {
            if (connection.manager.loginBundle == null) {
                // An empty bundle replaces a null one so the service never receives null; it is
                // stored on the manager and reused by later logins.
                connection.manager.loginBundle = new Bundle();
            }
            ret = connection.manager.service.login(connection.manager.loginBundle, connection.manager.account);
        } catch (RemoteException e) {
            // A RemoteException is treated as the failure code 1.
            ret = 1;
            Log.e("MainAction", "login with remote exception", e);
        }
        if (connection.manager.statusListener != null) {
            connection.manager.statusListener.onStatus(ret);
        }
        // Only 1 counts as failure, so any other code, such as 0 or -2, marks the manager LOGINED.
        // The listener is called before the state changes.
        if (ret != 1)
            connection.manager.state = ConnectionState.LOGINED;
        else
            connection.manager.state = ConnectionState.LOGOUTED;
    }
}
