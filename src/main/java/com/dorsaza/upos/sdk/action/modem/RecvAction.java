/*
 * Passes the caller's byte array to the modem's recv call and stores the service's return value in
 * mRet for the caller to read after execute returns.
 */
package com.dorsaza.upos.sdk.action.modem;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.system.UposServiceManager;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.uapi.device.modem.Modem;

public class RecvAction extends Action {
	private static final String TAG = "InitModemAction";
	/**
	 * Held by reference, not copied, so the array object the caller passed in is the one given to
	 * recv.
	 */
	private byte[] data;

	public RecvAction(byte[] data) {
		this.data = data;
	}

	@Override
	public void execute(String appId) throws CallServiceException {
		try {
			Modem dev;
			dev = UposServiceManager.getInstance().getService().getModem();
			mRet = dev.recv(data);
		} catch (RemoteException e) {
			Log.e(TAG, "recv with remote exception", e);
			throw new CallServiceException();
		}
	}
}
