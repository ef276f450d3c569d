/*
 * Resets the printer through the service's initPrinter call, whose result is not used.
 */
package com.dorsaza.upos.sdk.action.printer;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.system.UposServiceManager;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.uapi.device.printer.Printer;

public class InitPrinterAction extends Action {

	private static final String TAG = "InitPrinterAction";

	public InitPrinterAction() {
	}

	@Override
	public void execute(String appId) throws CallServiceException {
		try {
			Printer printer = null;
			printer = UposServiceManager.getInstance().getService().getPrinter();
			printer.initPrinter();
			// mRet is set to 0 only after initPrinter returns normally, so a caller reading it
			// sees 0 on success; a RemoteException skips this line.
			mRet = 0;
		} catch (RemoteException e) {
			Log.e(TAG, "initprinter with remote exception", e);
			throw new CallServiceException();
		}
	}
}
