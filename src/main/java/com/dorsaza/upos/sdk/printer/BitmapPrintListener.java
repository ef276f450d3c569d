/*
 * Prints a rendered bitmap straight through the printer service. It initializes the printer,
 * applies a fixed gray level and reverse setting, appends the image and starts printing.
 * TemplatePrintCallback then reports the result.
 */
package com.dorsaza.upos.sdk.printer;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.RemoteException;

import com.dorsaza.upos.sdk.action.system.UposServiceManager;
import com.dorsaza.upos.sdk.printer.template.OnBitmapListener;
import com.dorsaza.upos.sdk.utils.printer.OnPrintTemplateListener;
import com.dorsaza.upos.uapi.device.printer.Printer;

class BitmapPrintListener implements OnBitmapListener {

	private final OnPrintTemplateListener listener;
	final PrinterManager manager;

	BitmapPrintListener(PrinterManager manager, OnPrintTemplateListener listener) {
		this.manager = manager;
		this.listener = listener;
	}

	@Override
	public void onGetBitmap(Bitmap bitmap) {
		Bundle bundle = new Bundle();
		bundle.putInt("graylevel", 50);
		bundle.putBoolean("reverse", true);

		try {
			Printer printer = UposServiceManager.getInstance().getService()
					.getPrinter();
			printer.initPrinter();
			printer.setConfig(bundle);
			printer.appendImage(bitmap);

			TemplatePrintCallback callback = new TemplatePrintCallback(this, listener);

			printer.startPrint(callback);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
}
