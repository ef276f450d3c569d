/*
 * Sends the printer's setConfig a new Bundle whose only entry is the boolean key reverse set to
 * true. The class has no fields and only the default constructor, so every execute sends this same
 * setting and no path here sends false.
 */
package com.dorsaza.upos.sdk.action.printer;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.system.UposServiceManager;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.uapi.device.printer.Printer;

public class SetReverseAction extends Action {

	private static final String TAG = "SetReverseAction";

	@Override
	public void execute(String appId) throws CallServiceException {
		try {
			Printer printer = UposServiceManager.getInstance().getService().getPrinter();

			Bundle bundle = new Bundle();
			bundle.putBoolean("reverse", true);

			printer.setConfig(bundle);

		} catch (RemoteException e) {
			Log.e(TAG, "printer setconfig with remote exception", e);
			throw new CallServiceException();
		}

	}
}
