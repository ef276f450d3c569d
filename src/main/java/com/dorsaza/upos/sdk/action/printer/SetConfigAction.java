/*
 * Applies a caller-supplied Bundle of printer settings through the service's setConfig call, but
 * only when the bundle has entries.
 */
package com.dorsaza.upos.sdk.action.printer;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.system.UposServiceManager;
import com.dorsaza.upos.sdk.exception.CallServiceException;

public class SetConfigAction extends Action {
	private static final String TAG = "SetConfigAction";
	private Bundle config;

	public SetConfigAction(Bundle config) {
		this.config = config;
	}

	@Override
	public void execute(String appId) throws CallServiceException {
		try {
			// A null or empty bundle skips the service call entirely and is only logged at debug
			// level, so execute returns normally with no change and no exception.
			if (config != null && !config.isEmpty()) {
				UposServiceManager.getInstance().getService().getPrinter().setConfig(config);
			} else {
				Log.d(TAG, "bundle is null");
			}
		} catch (RemoteException e) {
			Log.e(TAG, "printer setconfig with remote exception", e);
			throw new CallServiceException();
		}
	}
}
