/*
 * Tells the printer service to cut the paper in one synchronous call; nothing is stored in mRet,
 * so the caller learns of failure only through the CallServiceException thrown when the service
 * call raises RemoteException.
 */
package com.dorsaza.upos.sdk.action.printer;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.system.UposServiceManager;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.uapi.device.printer.Printer;

public class CutPaperAction extends Action {

	private static final String TAG = "CutPaperAction";

	public CutPaperAction() {
	}

	@Override
	public void execute(String appId) throws CallServiceException {
		try {
			Printer printer = null;
			printer = UposServiceManager.getInstance().getService().getPrinter();
			printer.cutPaper();
		} catch (RemoteException e) {
			Log.e(TAG, "cutpaper with remote exception", e);
			throw new CallServiceException();
		}
	}
}
