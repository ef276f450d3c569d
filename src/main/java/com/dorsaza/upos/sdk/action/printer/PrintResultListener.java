/*
 * Printer callback that StartPrintAction creates for each startPrint call; it relays the print
 * result code unchanged to the caller's OnPrintResultListener when the service reports it.
 */
package com.dorsaza.upos.sdk.action.printer;

import android.os.RemoteException;

import com.dorsaza.upos.sdk.printer.OnPrintResultListener;
import com.dorsaza.upos.uapi.device.printer.PrinterCallbackBase;

class PrintResultListener extends PrinterCallbackBase {
	final StartPrintAction owner;
	private OnPrintResultListener listener;

	public PrintResultListener(StartPrintAction owner, OnPrintResultListener listener) {
		this.owner = owner;
		this.listener = listener;
	}

	@Override
	public void onPrintResult(int retCode) throws RemoteException {
		listener.onPrintResult(retCode);
	}
}
