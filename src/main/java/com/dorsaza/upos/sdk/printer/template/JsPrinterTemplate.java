/*
 * Loads the given HTML string straight into the WebView, with basePath as base URL so relative
 * links resolve under it; the data argument is ignored.
 */
package com.dorsaza.upos.sdk.printer.template;

import android.content.Context;

import org.json.JSONObject;

public class JsPrinterTemplate extends AbsPrinterTemplate {

	private static String basePath = "file:///android_asset/www/";

	public JsPrinterTemplate(Context context) {
		super(context);
	}

	public static void setBasePath(String path) {
		basePath = path;
	}

	@Override
	protected void loadContent(String contents, JSONObject data) {
		webView.loadDataWithBaseURL(basePath, contents, "text/html", "utf-8",
				null);
	}

}
