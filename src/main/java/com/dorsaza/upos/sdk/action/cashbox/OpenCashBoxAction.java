/*
 * Asks the UPOS service's cash box to open and hands it the wrapped listener, so the open result
 * reaches the caller later through that callback instead of being returned or stored in mRet. A
 * RemoteException from the service call becomes CallServiceException.
 */
package com.dorsaza.upos.sdk.action.cashbox;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.system.UposServiceManager;
import com.dorsaza.upos.sdk.exception.CallServiceException;

public class OpenCashBoxAction extends Action {
	private static final String TAG = "OpenCashBoxAction";

	private CashBoxListenerImpl listener;

	public OpenCashBoxAction(CashBoxListenerImpl listener){
		this.listener = listener;
	}

	@Override
	public void execute(String appId) throws CallServiceException {
		try {
			Log.d(TAG, "OpenCashBoxAction start");
			UposServiceManager.getInstance().getService().getCashBox().open(listener);
		} catch (RemoteException e) {
			e.printStackTrace();
			throw new CallServiceException();
		}
	}
}
