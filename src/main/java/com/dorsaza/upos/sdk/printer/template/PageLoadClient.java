/*
 * Starts the size check once the WebView reports the page finished: it posts checkMessage to the
 * template's handler after retryDelay, and PrinterHandler retries if the content has no size yet.
 */
package com.dorsaza.upos.sdk.printer.template;

import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class PageLoadClient extends WebViewClient {
	final AbsPrinterTemplate	template;

	PageLoadClient(AbsPrinterTemplate template) {
		this.template = template;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		Log.d("AbsPrinterTemplate", "onPageFinished() ========");
		Log.d("AbsPrinterTemplate", "onPageFinished(), Content.height="
				+ view.getContentHeight());
		template.handler.sendEmptyMessageDelayed(AbsPrinterTemplate.checkMessage,
				template.retryDelay);
	}
}
