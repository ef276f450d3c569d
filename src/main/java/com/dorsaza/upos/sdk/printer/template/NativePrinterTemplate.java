/*
 * Treats the content string as a template file name and loads baseUrl + name + ".html", with the
 * JSON data URL-encoded into a data query parameter when present.
 */
package com.dorsaza.upos.sdk.printer.template;

import android.content.Context;
import android.util.Log;

import java.net.URLEncoder;

import org.json.JSONObject;

public class NativePrinterTemplate extends AbsPrinterTemplate {
	private static final String TAG = "NativePrinterTemplate";
	private static String baseUrl = "file:///android_asset/templates/";

	public NativePrinterTemplate(Context context) {
		super(context);
	}

	/***
	 * 加载内容，设置打印参数
	 * 
	 * @param template
	 *            模板名字，文件名字
	 */
	@Override
	protected void loadContent(String template, JSONObject data) {
		StringBuilder sb = new StringBuilder();
		if (data != null) {
			// E.g. {"a":1} becomes ?data=%7B%22a%22%3A1%7D; null data loads the page with no
			// query.
			String dataStr = "?data=" + URLEncoder.encode(data.toString());
			sb.append(dataStr);
		}
		String path = baseUrl + URLEncoder.encode(template) + ".html" + sb;
		Log.d(TAG, "url: " + path);
		webView.loadUrl(path);
	}

	public static void setBaseUrl(String url) {
		baseUrl = url;
	}

}
