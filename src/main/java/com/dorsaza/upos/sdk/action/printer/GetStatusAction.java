/*
 * Reads the printer's status from the service and leaves it in the inherited mRet field for the
 * caller to read after execute; on RemoteException mRet is left untouched and CallServiceException
 * is thrown.
 */
package com.dorsaza.upos.sdk.action.printer;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.system.UposServiceManager;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.uapi.device.printer.Printer;

public class GetStatusAction extends Action {

	private static final String TAG = "GetStatusAction";

	public GetStatusAction() {
	}

	@Override
	public void execute(String appId) throws CallServiceException {
		try {
			Printer printer = null;
			printer = UposServiceManager.getInstance().getService().getPrinter();
			mRet = printer.getStatus();
		} catch (RemoteException e) {
			Log.e(TAG, "getstatus with remote exception", e);
			throw new CallServiceException();
		}

	}
}
