/*
 * Carries one result code to the main thread and hands it to the forwarder's listener there.
 */
package com.dorsaza.upos.sdk.printer;

class PrintResultPoster implements Runnable {

	private final int resultCode;
	final PrintResultForwarder outer;

	PrintResultPoster(PrintResultForwarder outer, int code) {
		this.outer = outer;
		this.resultCode = code;
	}

	@Override
	public void run() {
		outer.listener.onPrintResult(resultCode);
	}
}
