/*
 * Passes a caller-supplied Bundle of modem settings to the service's initModem call. The bundle is
 * stored at construction and sent as it is, with no check for null or empty, unlike
 * SetConfigAction. A RemoteException is logged and becomes CallServiceException.
 */
package com.dorsaza.upos.sdk.action.modem;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.system.UposServiceManager;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.uapi.device.modem.Modem;

public class InitModemAction extends Action {
	private static final String TAG = "InitModemAction";
	private Bundle bundle;

	public InitModemAction(Bundle bundle) {
		this.bundle = bundle;
	}

	@Override
	public void execute(String appId) throws CallServiceException {
		try {
			Modem dev;
			dev = UposServiceManager.getInstance().getService().getModem();
			dev.initModem(bundle);
		} catch (RemoteException e) {
			Log.e(TAG, "initmodem with remote exception", e);
			throw new CallServiceException();
		}
	}
}
