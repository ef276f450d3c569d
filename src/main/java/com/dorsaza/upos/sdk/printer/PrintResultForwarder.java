/*
 * Moves print results onto the main thread by posting each result to a Handler on the main looper,
 * where PrintResultPoster calls the wrapped listener.
 */
package com.dorsaza.upos.sdk.printer;

import android.os.Handler;
import android.os.Looper;

public class PrintResultForwarder implements OnPrintResultListener {
	OnPrintResultListener listener;
	private Handler handler;

	public PrintResultForwarder(OnPrintResultListener listener) {
		this.listener = listener;
		handler = new Handler(Looper.getMainLooper());
	}

	@Override
	public void onPrintResult(int code) {
		handler.post(new PrintResultPoster(this, code));
	}
}
