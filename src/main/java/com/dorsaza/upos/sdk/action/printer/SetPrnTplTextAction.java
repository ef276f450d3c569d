/*
 * Hands a template text string to the printer service's setPrnTplText call and keeps its return
 * value in mRet. Unlike SetPrnTextAction it passes no font settings, only the string.
 */
package com.dorsaza.upos.sdk.action.printer;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.system.UposServiceManager;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.uapi.device.printer.Printer;

public class SetPrnTplTextAction extends Action {
	private static final String TAG = "setPrnTplTextAction";
	private String  text;

	public SetPrnTplTextAction(String text) {
		this.text = text;
	}

	@Override
	public void execute(String appId) throws CallServiceException {

		try {
			Printer printer = null;
			printer = UposServiceManager.getInstance().getService().getPrinter();
			// mRet is written only if the call returns; on RemoteException it keeps its earlier
			// value.
			mRet = printer.setPrnTplText(text);
		} catch (RemoteException e) {
			Log.e(TAG, "appendprnstr with remote exception", e);
			throw new CallServiceException();
		}
	}
}
