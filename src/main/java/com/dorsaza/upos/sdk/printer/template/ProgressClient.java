/*
 * Logs the content height when the WebView reports 100% progress; it has no effect on the print
 * flow, which PageLoadClient and PrinterHandler drive.
 */
package com.dorsaza.upos.sdk.printer.template;

import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ProgressClient extends WebChromeClient {
	final AbsPrinterTemplate	template;

	ProgressClient(AbsPrinterTemplate template) {
		this.template = template;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		if (newProgress == 100) {
			Log.d("AbsPrinterTemplate",
					"onProgressChanged(), progress = 100%");
			Log.d("AbsPrinterTemplate", "onProgressChanged(), Content.height="
					+ view.getContentHeight());
		}
	}
}
