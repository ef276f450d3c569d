/*
 * Clears the modem buffer through the UPOS service in one synchronous call, taking no parameters
 * and leaving mRet unchanged.
 */
package com.dorsaza.upos.sdk.action.modem;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.system.UposServiceManager;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.uapi.device.modem.Modem;

public class ClearBufferAction extends Action {
	private static final String TAG = "ClrBufferAction";
	
	public ClearBufferAction() {
	}

	@Override
	public void execute(String appId) throws CallServiceException {
		try {
			Modem dev;
			dev = UposServiceManager.getInstance().getService().getModem();
			dev.clearBuffer();
		} catch (RemoteException e) {
			// The RemoteException is logged with its stack trace, then replaced by a
			// CallServiceException that carries no cause, so the original error is kept only in
			// the log.
			Log.e(TAG, "clrBuffer with remote exception", e);
			throw new CallServiceException();
		}
	}
}
