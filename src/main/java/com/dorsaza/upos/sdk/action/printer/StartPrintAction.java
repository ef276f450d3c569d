/*
 * Starts printing on the printer service without returning the outcome; the result comes later
 * when the service calls the PrintResultListener built here, which forwards the result code to the
 * caller's OnPrintResultListener.
 */
package com.dorsaza.upos.sdk.action.printer;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.system.UposServiceManager;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.sdk.printer.OnPrintResultListener;
import com.dorsaza.upos.uapi.device.printer.Printer;

public class StartPrintAction extends Action {

	private static final String TAG = "StartPrintAction";

	private OnPrintResultListener listener;

	public StartPrintAction(OnPrintResultListener listener) {
		this.listener = listener;
	}

	@Override
	public void execute(String appId) throws CallServiceException {
		try {
			Printer printer = null;
			printer = UposServiceManager.getInstance().getService().getPrinter();
			// A new PrintResultListener is made for each call with this action as owner; only a
			// RemoteException from startPrint itself becomes CallServiceException, while print
			// results reported later go to the listener.
			printer.startPrint(new PrintResultListener(this, listener));

		} catch (RemoteException e) {
			Log.e(TAG, "startprint with remote exception", e);
			throw new CallServiceException();
		}
	}
}
