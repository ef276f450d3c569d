/*
 * Runs on the template's handler thread and waits for the loaded page to have a size before
 * starting the BitmapPrinter job.
 */
package com.dorsaza.upos.sdk.printer.template;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

class PrinterHandler extends Handler {
	final AbsPrinterTemplate	template;

	PrinterHandler(AbsPrinterTemplate template) {
		this.template = template;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == AbsPrinterTemplate.checkMessage) {
			int contentWidth = template.webView.getWidth();
			int contentHeight = template.webView.getContentHeight();
			// getContentHeight is in CSS pixels, so it is scaled by density, e.g. 400 at density
			// 1.5 gives 600.
			int scaledHeight = (int) (contentHeight * template.density);
			Log.d("AbsPrinterTemplate", "contentWidth is " + contentWidth
					+ " content height is " + contentHeight + ", retry time is "
					+ template.retryCount);
			if (contentHeight <= 0 || contentWidth <= 0) {
				// stop retries when 5 retries has been made
				if (template.retryCount >= 5) {
					contentHeight = 1;
					contentWidth = 1;
					scaledHeight = (int) (contentHeight * template.density);
				} else {
					template.handler
							.sendEmptyMessageDelayed(AbsPrinterTemplate.checkMessage, template.retryDelay);
					template.retryCount++;
					return;
				}
			}
			// Reset so the next page starts its retries from zero.
			template.retryCount = 0;
			template.printer.setSize(contentWidth, scaledHeight);
			template.printer.runAsync();
		}
	}
}
