/*
 * Sets the printer's gray level by placing one value in a new Bundle and sending it to the
 * printer's setConfig, the same service call SetConfigAction uses for arbitrary settings.
 */
package com.dorsaza.upos.sdk.action.printer;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.system.UposServiceManager;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.sdk.printer.GrayLevelEnum;
import com.dorsaza.upos.uapi.device.printer.Printer;

public class SetGrayAction extends Action {
	private static final String TAG = "SetGrayAction";
	private GrayLevelEnum grayLevel;

	public SetGrayAction(GrayLevelEnum grayLevel) {
		this.grayLevel = grayLevel;
	}

	@Override
	public void execute(String appId) throws CallServiceException {
		try {
			Printer printer = UposServiceManager.getInstance().getService().getPrinter();
			Bundle bundle = new Bundle();
			// The enum is converted with toInt and stored under the key graylevel as the bundle's
			// only entry; a null grayLevel throws NullPointerException here, which is outside the
			// RemoteException handler.
			bundle.putInt("graylevel", grayLevel.toInt());

			printer.setConfig(bundle);

		} catch (RemoteException e) {
			Log.e(TAG, "printer setconfig with remote exception", e);
			throw new CallServiceException();

		}
	}
}
