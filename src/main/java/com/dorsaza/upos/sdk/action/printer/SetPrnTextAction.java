/*
 * Appends text to the printer with a font size and bold flag taken from a FontConfig, and stores
 * the return value of appendPrnStr in mRet for the caller.
 */
package com.dorsaza.upos.sdk.action.printer;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.system.UposServiceManager;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.sdk.printer.FontConfig;
import com.dorsaza.upos.uapi.device.printer.Printer;

public class SetPrnTextAction extends Action {
	private static final String TAG = "SetPrnTextAction";

	private FontConfig fontConfig;
	private String text;

	public SetPrnTextAction(String text, FontConfig fontConfig) {
		this.text = text;
		this.fontConfig = fontConfig;
	}

	@Override
	public void execute(String appId) throws CallServiceException {

		try {
			Printer printer = null;
			printer = UposServiceManager.getInstance().getService().getPrinter();
			// FontConfig supplies two enums converted here, size through toInt and bold through
			// toBool, to match the int and boolean parameters of appendPrnStr. A null fontConfig,
			// size or bold throws NullPointerException, which this method does not catch.
			mRet = printer.appendPrnStr(text, fontConfig.getSize().toInt(), fontConfig.getBold().toBool());
			
		} catch (RemoteException e) {
			Log.e(TAG, "appendprnstr with remote exception", e);
			throw new CallServiceException();
		}
	}
}
