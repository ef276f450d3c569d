/*
 * Queries whether the modem is connected and stores the service's answer in the inherited mRet
 * field, where the caller reads it after execute returns.
 */
package com.dorsaza.upos.sdk.action.modem;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.system.UposServiceManager;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.uapi.device.modem.Modem;

public class IsConnectedAction extends Action {
	private static final String TAG = "IsConnectedAction";

	public IsConnectedAction() {
	}

	@Override
	public void execute(String appId) throws CallServiceException {
		try {
			Modem dev;
			dev = UposServiceManager.getInstance().getService().getModem();
			// mRet changes only when the call succeeds; on RemoteException it keeps its previous
			// value.
			mRet = dev.isConnected();
		} catch (RemoteException e) {
			Log.e(TAG, "isConnected with remote exception", e);
			throw new CallServiceException();
		}
	}
}
