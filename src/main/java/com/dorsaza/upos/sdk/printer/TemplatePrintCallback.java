/*
 * Passes the printer service's result code to the template listener's onPrint on whatever thread
 * the service invokes the callback, since no Handler is involved here.
 */
package com.dorsaza.upos.sdk.printer;

import android.os.RemoteException;

import com.dorsaza.upos.sdk.utils.printer.OnPrintTemplateListener;
import com.dorsaza.upos.uapi.device.printer.PrinterCallbackBase;

class TemplatePrintCallback extends PrinterCallbackBase {

	private final OnPrintTemplateListener listener;
	final BitmapPrintListener outer;

	TemplatePrintCallback(BitmapPrintListener outer, OnPrintTemplateListener listener) {
		this.outer = outer;
		this.listener = listener;
	}

	@Override
	public void onPrintResult(int resultCode) throws RemoteException {
		listener.onPrint(resultCode);
	}
}
