/*
 * Sends a caller-supplied byte array over the modem and stores the return value of send in mRet,
 * which the caller reads after execute returns.
 */
package com.dorsaza.upos.sdk.action.modem;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.system.UposServiceManager;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.uapi.device.modem.Modem;

public class SendAction extends Action {

	private static final String TAG = "SendAction";
	/**
	 * Stored by reference at construction, so any change the caller makes to the array before
	 * execute runs is what gets sent.
	 */
	private byte[] data;

	public SendAction(byte[] data) {
		this.data = data;
	}

	@Override
	public void execute(String appId) throws CallServiceException {
		try {
			Modem dev;
			dev = UposServiceManager.getInstance().getService().getModem();
			mRet = dev.send(data);
		} catch (RemoteException e) {
			Log.e(TAG, "send with remote exception", e);
			throw new CallServiceException();
		}
	}

}
