/*
 * Starts an asynchronous magnetic stripe search, handing the reader a SwipeCardCallback that
 * reports through this action's listener and shared state. With a non-empty params map, the
 * "rnd_Val", "order_no" and "mkey_idx" values are copied into a Bundle and the bundle-taking
 * search is used; otherwise the plain search is started.
 */
package com.dorsaza.upos.sdk.action.card.slot;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.card.ReadCardAction;
import com.dorsaza.upos.sdk.action.system.UposServiceManager;
import com.dorsaza.upos.sdk.cardslot.OnCardInfoListener;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.uapi.device.reader.mag.IMagCardReader;

import java.util.Map;

public class ReadSwipeCardAction extends Action {
    private int timeout;
    OnCardInfoListener listener;
    ReadCardAction state;
    private Map params;
    private final String tag = "ReadSwipeCardAction";

    public ReadSwipeCardAction(int timeout, OnCardInfoListener listener, ReadCardAction state, Map params) {
        super();
        this.timeout = timeout;
        this.listener = listener;
        this.state = state;
        this.params = params;
    }


    @Override
    public void execute(String appContext) throws CallServiceException {
        try {
            IMagCardReader reader = UposServiceManager.getInstance().getService().getMagCardReader();
            SwipeCardCallback listenerWrapper = new SwipeCardCallback(this);
            // Any non-empty map takes this branch, so all three keys are read: values must be
            // Strings, and "mkey_idx" must parse as an integer, for example "3" becomes 3, or
            // parseInt throws NumberFormatException.
            if (params != null && params.size() > 0) {
                Bundle bundle = new Bundle();
                Log.d(tag, "RANDOMVAL:" + (String) params.get("rnd_Val"));
                bundle.putString("rnd_Val", (String) params.get("rnd_Val"));
                Log.d(tag, "ORDERNO:" + (String) params.get("order_no"));
                bundle.putString("order_no", (String) params.get("order_no"));
                Log.d(tag, "MKEYIDX:" + (String) params.get("mkey_idx") + " toint:" + Integer.parseInt((String) params.get("mkey_idx")));
                bundle.putInt("mkey_idx", Integer.parseInt((String) params.get("mkey_idx")));
                Log.d(tag, "mTimeout:" + timeout +
                        " listenerWrapper：" + listenerWrapper +
                        " bundle：" + bundle +
                        " reader:" + reader
                );
                reader.searchMagCardWithBundle(listenerWrapper, timeout, bundle);
            } else {
                reader.searchMagCard(listenerWrapper, timeout);
            }
            // Reached only after the search call returns; a RemoteException skips it.
            this.mRet = null;
        } catch (RemoteException remoteException) {
            Log.d(tag, "search swipe card with remote exception", remoteException);
            // The logged RemoteException is replaced by a CallServiceException that does not carry
            // it.
            throw new CallServiceException();
        }
    }
}
