/*
 * Adapts a cash-box service callback to the caller's CashBoxResultListener, logging each open
 * result code and then passing it on unchanged.
 */
package com.dorsaza.upos.sdk.action.cashbox;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.uapi.device.cashbox.CashBoxCallbackBase;
import com.dorsaza.upos.uapi.device.cashbox.CashBoxResultListener;

public class CashBoxListenerImpl extends CashBoxCallbackBase
{

	private static final String TAG = "OnCashBoxListenerImpl";

	private CashBoxResultListener listener;

	public CashBoxListenerImpl(CashBoxResultListener listener) {
		this.listener = listener;
	}

	@Override
	public void onOpenResult(final int retCode) throws RemoteException {
		Log.d(TAG, "onOpenResult retCode:" + retCode);
		// The same retCode is forwarded as received; a null listener given to the constructor
		// makes this line throw NullPointerException.
		listener.onOpenResult(retCode);
	}
}
