/*
 * Singleton that owns the binding to the UPOS service and the shared state read by the card and
 * system actions: the service interface, the current card reader and the connection state.
 * getInstance returns null until init runs. Login and logout are triggered through execute with
 * those command names. Binding hands control to UposServiceConnection and then LoginRunnable,
 * which fill in service and state asynchronously, so getService can still return null right after
 * login.
 */
package com.dorsaza.upos.sdk.action.system;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.system.OnServiceStatusListener;
import com.dorsaza.upos.uapi.device.reader.icc.IIccCardReader;
import com.dorsaza.upos.uapi.service.IUposService;

/**
 * 功   能: 管理Uposservice的服务连接，充当中间件角色
 *
 */
public class UposServiceManager extends Action {
    /**
     * init replaces this on every call; the previous instance is dropped without being unbound.
     */
    private static UposServiceManager instance;
    private Context context;
    /**
     * Package-private so UposServiceConnection can store the bound interface.
     */
    IUposService service;
    private IIccCardReader reader;
    private ServiceConnection connection = new UposServiceConnection(this);
    private static final String TAG = "MainAction";
    private static final String SERVICE_ACTION = "com.dorsaza.upos.uservice";
    /**
     * Written by this class, UposServiceConnection and LoginRunnable from different threads.
     */
    ConnectionState state;
    Bundle loginBundle;
    OnServiceStatusListener statusListener;
    /**
     * True only between a successful bindService and the matching unbindService, so unbindService
     * runs only on a bound connection.
     */
    private boolean bound = false;
    String account;


    private UposServiceManager(Context context, Bundle bundle, String account, OnServiceStatusListener listener) {
        this.loginBundle = bundle;
        this.account = account;
        statusListener = listener;
        this.context = context;
    }

    public static UposServiceManager getInstance() {
        return instance;
    }

    private void bindUposService() {
        // The state stays LOGINING until LoginRunnable, a disconnect or a failed bind changes it.
        state = ConnectionState.LOGINING;
        Intent i = new Intent(SERVICE_ACTION);
        i.putExtra("device", 1);
        i.setPackage("com.dorsaza.upos.uapi");
        if (connection == null) {
            connection = new UposServiceConnection(this);
        }
        // A false result means the binding was not made, so the failure is reported here with the
        // same code 1 used for a failed login.
        bound = context.bindService(i, connection, Context.BIND_AUTO_CREATE);
        if (!bound) {
            state = ConnectionState.LOGOUTED;
            if (statusListener != null) {
                statusListener.onStatus(1);
            }
        }
    }

    private void logoutService() {
        state = ConnectionState.LOGOUTING;
        try {
            if (service != null) {
                service.logout();
            }
            // If logout throws a RemoteException, the unbind is skipped, the state stays LOGOUTING
            // and bound stays true.
            state = ConnectionState.LOGOUTED;
            if (bound) {
                context.unbindService(connection);
                bound = false;
                // The connection is dropped after unbinding; a later login on this instance
                // creates a new one before binding.
                connection = null;
            }
        } catch (RemoteException e) {
            Log.e(TAG, "logout with remote exception", e);
        }

    }

    @Override
    public void execute(String TAG) {
        // Any other command is ignored, and a null command throws NullPointerException.
        if (TAG.equals("login")) {
            bindUposService();
        } else if (TAG.equals("logout")) {
            logoutService();
        }

    }

    public static void init(Context mContext, Bundle bundle, String account, OnServiceStatusListener listener) {
        instance = null;
        instance = new UposServiceManager(mContext, bundle, account, listener);
    }

    public IUposService getService() {
        return this.service;
    }

    public ConnectionState getState() {
        return this.state;
    }

    public IIccCardReader getReader() {
        return this.reader;
    }

    /**
     * Card actions read the reader through getReader, and IcQuitAction resets it to null.
     */
    public void setReader(IIccCardReader reader) {
        this.reader = reader;
    }

}
