/*
 * Ends the modem connection with one synchronous service call and no listener, so success means
 * only that the call returned without a RemoteException, which is otherwise rethrown as
 * CallServiceException.
 */
package com.dorsaza.upos.sdk.action.modem;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.system.UposServiceManager;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.uapi.device.modem.Modem;

public class DisconnectAction extends Action {
	private static final String TAG = "DisconnectAction";

	public DisconnectAction() {
	}

	@Override
	public void execute(String appId) throws CallServiceException {
		try {
			Modem dev;
			dev = UposServiceManager.getInstance().getService().getModem();
			dev.disconnect();
		} catch (RemoteException e) {
			Log.e(TAG, "disconnect with remote exception", e);
			throw new CallServiceException();
		}
	}
}
