/*
 * Carries one scan result code and data from the posting thread, and passes them to the owner's
 * wrapped listener when the main looper runs it.
 */
package com.dorsaza.upos.sdk.scanner;

/**
 * 将扫描回调结果转入主线程过程中的{@link Runnable}实现，
 * 参见{@link MainThreadScanListener#onScanResult(int, byte[])}
 * 方法的使用处。
 */
class ScanResultRunnable implements Runnable {

	private final int resultCode;
	private final byte[] data;

	ScanResultRunnable(MainThreadScanListener scanListener, int resultCode, byte[] data) {
		this.owner = scanListener;
		this.resultCode = resultCode;
		this.data = data;
	}

	final MainThreadScanListener owner;

	@Override
	public void run() {
		owner.listener.onScanResult(resultCode, data);
	}

}
