/*
 * Wraps an OnScanListener so that each scan result is reposted to the main looper and delivered
 * there.
 */
package com.dorsaza.upos.sdk.scanner;

import android.os.Handler;
import android.os.Looper;

/**
 * 用以将扫描回调结果由SDK子线程转入主线程 ，
 * 参见 该类在{@link ScannerManager#startScan(int, OnScanListener)}方法中的使用
 */
public class MainThreadScanListener implements OnScanListener {

	OnScanListener listener;
	private Handler mainHandler;
	
	public MainThreadScanListener(OnScanListener listener)
	{
		this.listener = listener;
		mainHandler = new Handler(Looper.getMainLooper());
	}

	@Override
	public void onScanResult(int error, byte[] bytes) {
		// Returns at once; the wrapped listener is called later on the main thread.
		mainHandler.post(new ScanResultRunnable(this, error, bytes));
	}

}
