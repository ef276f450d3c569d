/*
 * Routes scanner init, start and stop either to service actions or to a camera-based InnerScanner,
 * with the path chosen in initScanner. Every call first requires a UposServiceManager instance in
 * LOGINED state; otherwise it logs the action status and throws SdkException. Listeners passed to
 * startScan are wrapped so that results arrive on the main thread. initContext must come before an
 * initScanner call that picks the inner path, because that path hands the stored context to
 * InnerScanner.
 */
package com.dorsaza.upos.sdk.scanner;

import android.content.Context;
import android.os.Bundle;

import com.dorsaza.upos.sdk.PrinterTemplateFactory;
import com.dorsaza.upos.sdk.action.scan.InitScannerAction;
import com.dorsaza.upos.sdk.action.scan.StartScanAction;
import com.dorsaza.upos.sdk.action.scan.StopScanAction;
import com.dorsaza.upos.sdk.action.system.ConnectionState;
import com.dorsaza.upos.sdk.action.system.UposServiceManager;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.sdk.exception.SdkException;
import com.dorsaza.upos.sdk.scanner.innerscanner.InnerScanner;

import common.sdk.log.util.ActionLogger;

public class ScannerManager implements PrinterTemplateFactory {
	private Context context = null;
	public static final String TAG = "ScannerManager";

	private InnerScanner innerScanner = null;
	/**
	 * Volatile so that the path chosen by initScanner is seen by startScan and stopScan on other
	 * threads.
	 */
	private volatile boolean useInnerScanner = false;

	public void initContext(Context context) {
		this.context = context;
	}

	public ScannerManager() {
	}

	public void initScanner(Bundle param)
			throws SdkException, CallServiceException {
		// Effectively true only when the service manager exists and its state is LOGINED.
		if ((UposServiceManager.getInstance() != null)
				&& ((UposServiceManager.getInstance() == null) || (UposServiceManager
						.getInstance().getState() == ConnectionState.LOGINED))) {
			useInnerScanner = false;
			// useFrontCcd defaults to true: a missing key or true keeps the service scanner, and
			// only an explicit false selects the inner scanner.
			useInnerScanner = !param.getBoolean("useFrontCcd", true);
			if (!useInnerScanner) {
				new InitScannerAction(param).execute(null);
			} else {
				// One InnerScanner is kept and reinitialised on each later initScanner.
				if(innerScanner == null)
				{
					innerScanner = new InnerScanner();
				}
				innerScanner.initScannerContext(context);
				innerScanner.initScannerParam(param);
			}
		} else {
			if (ActionLogger.logMainAction(new StringBuilder("main action is "),
					" in ScannerManager initScanner", TAG) != null)
				ActionLogger.logMainActionStatus(
						new StringBuilder("main action status is "), TAG);
			throw new SdkException();
		}
	}

	public void startScan(int timeout, OnScanListener listener)
			throws SdkException, CallServiceException {
		if ((UposServiceManager.getInstance() != null)
				&& ((UposServiceManager.getInstance() == null) || (UposServiceManager
						.getInstance().getState() == ConnectionState.LOGINED))) {
			if (listener != null) {
				MainThreadScanListener mainScanListener = new MainThreadScanListener(
						listener);
				if (!useInnerScanner) {
					new StartScanAction(timeout, mainScanListener).execute(null);
				} else {
					if(innerScanner == null)
					{
						throw ActionLogger.newLogException(TAG, "innerScanner is null");
					}
					// Fails when a scan is already running, because InnerScanner allows one
					// session at a time.
					if (!innerScanner.startScanner(timeout, mainScanListener)) {
						throw ActionLogger.newLogException(TAG,
								"innerScanner start failed");
					}
				}
			} else {
				// A null listener is rejected because results would have nowhere to go.
				throw new SdkException();
			}
		} else {
			if (ActionLogger.logMainAction(new StringBuilder("main action is "),
					" in ScannerManager startScan", TAG) != null)
				ActionLogger.logMainActionStatus(
						new StringBuilder("main action status is "), TAG);
			throw new SdkException();
		}
	}

	public void stopScan() throws SdkException, CallServiceException {
		if ((UposServiceManager.getInstance() != null)
				&& ((UposServiceManager.getInstance() == null) || (UposServiceManager
						.getInstance().getState() == ConnectionState.LOGINED))) {
			if (!useInnerScanner) {
				new StopScanAction().execute(null);
			} else {
				if(innerScanner == null)
				{
					throw ActionLogger.newLogException(TAG, "innerScanner is null");
				}
				innerScanner.stopScanner();
			}
		} else {
			if (ActionLogger.logMainAction(new StringBuilder("main action is "),
					" in ScannerManager stopScan", TAG) != null)
				ActionLogger.logMainActionStatus(
						new StringBuilder("main action status is "), TAG);
			throw new SdkException();
		}
	}
}
