/*
 * Wraps each printer operation in an action object after guarding it. Every public method first
 * requires UposServiceManager to exist and be in the LOGINED state. Every method except
 * initPrinter also requires that initPrinter has returned 0 on this same instance, and a failed
 * check logs and throws SdkException. Arguments are then validated, an action is built and
 * executed, and methods returning int unbox the action's result. The expected order is
 * initPrinter, then content and settings, then startPrint, whose result arrives on the main thread
 * through PrintResultForwarder.
 */
package com.dorsaza.upos.sdk.printer;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;

import com.dorsaza.upos.sdk.PrinterTemplateFactory;
import com.dorsaza.upos.sdk.action.printer.CutPaperAction;
import com.dorsaza.upos.sdk.action.printer.FeedPaperAction;
import com.dorsaza.upos.sdk.action.printer.GetStatusAction;
import com.dorsaza.upos.sdk.action.printer.InitPrinterAction;
import com.dorsaza.upos.sdk.action.printer.SetBitmapAction;
import com.dorsaza.upos.sdk.action.printer.SetConfigAction;
import com.dorsaza.upos.sdk.action.printer.SetGrayAction;
import com.dorsaza.upos.sdk.action.printer.SetPrnTextAction;
import com.dorsaza.upos.sdk.action.printer.SetPrnTplTextAction;
import com.dorsaza.upos.sdk.action.printer.SetReverseAction;
import com.dorsaza.upos.sdk.action.printer.StartPrintAction;
import com.dorsaza.upos.sdk.action.system.ConnectionState;
import com.dorsaza.upos.sdk.action.system.UposServiceManager;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.sdk.exception.SdkException;
import com.dorsaza.upos.sdk.printer.template.TemplateFactory;
import com.dorsaza.upos.sdk.printer.template.TemplateFactory.TemplateClass;
import com.dorsaza.upos.sdk.utils.printer.OnPrintTemplateListener;

public class PrinterManager implements PrinterTemplateFactory {

	private static final String LOG_TAG = "PrinterManager";

	/**
	 * Only a successful initPrinter sets this, and nothing here resets it, so it belongs to one
	 * instance: a new PrinterManager must initialize again even if another instance already has.
	 */
	private boolean printerInited = false;

	public void cutPaper() throws SdkException, CallServiceException {
		// getInstance is called again for each test and log; a null instance short-circuits the
		// state check and skips the second log.
		if (UposServiceManager.getInstance() == null
				|| UposServiceManager.getInstance().getState() != ConnectionState.LOGINED) {
			Log.e(LOG_TAG, "main action is " + UposServiceManager.getInstance() + " in PrinterManager cutPaper");
			if (UposServiceManager.getInstance() != null) {
				Log.e(LOG_TAG, "main action status is " + UposServiceManager.getInstance().getState());
			}
			// SdkException carries no message, so the reason appears only in the log.
			throw new SdkException();
		}

		// Stops device calls before initPrinter has succeeded on this manager.
		if (!printerInited) {
			Log.e(LOG_TAG, "Printer is not inited");
			throw new SdkException();
		}

		CutPaperAction action = new CutPaperAction();
		// execute receives null; any input travels in the action's constructor instead.
		action.execute(null);
	}

	public void feedPaper(FeedCount count) throws SdkException, CallServiceException {
		if (UposServiceManager.getInstance() == null
				|| UposServiceManager.getInstance().getState() != ConnectionState.LOGINED) {
			Log.e(LOG_TAG, "main action is " + UposServiceManager.getInstance() + " in PrinterManager feedPaper");
			if (UposServiceManager.getInstance() != null) {
				Log.e(LOG_TAG, "main action status is " + UposServiceManager.getInstance().getState());
			}
			throw new SdkException();
		}

		if (!printerInited) {
			Log.e(LOG_TAG, "Printer is not inited");
			throw new SdkException();
		}

		// Both the count and its unit must be present, and a count of zero then returns without
		// calling the device.
		if (null == count || null == count.getUnit()) {
			Log.e(LOG_TAG, "count is null or unit is null in feedPaper");
			throw new SdkException();
		}

		if(count.getNum() == 0)
			return;

		// FeedCount is passed whole, so the unit checked above travels with the number.
		FeedPaperAction action = new FeedPaperAction(count);
		action.execute(null);
	}

	public int getStatus() throws SdkException, CallServiceException {
		if (UposServiceManager.getInstance() == null
				|| UposServiceManager.getInstance().getState() != ConnectionState.LOGINED) {
			Log.e(LOG_TAG, "main action is " + UposServiceManager.getInstance() + " in PrinterManager getStatus");
			if (UposServiceManager.getInstance() != null) {
				Log.e(LOG_TAG, "main action status is " + UposServiceManager.getInstance().getState());
			}
			throw new SdkException();
		}

		if (!printerInited) {
			Log.e(LOG_TAG, "Printer is not inited");
			throw new SdkException();
		}

		GetStatusAction action = new GetStatusAction();
		action.execute(null);
		// Unboxing the action's result throws NullPointerException if the action left it null.
		return (Integer) action.getRet();
	}

	/**
	 * Skips the printerInited check because this is the call that sets it. A nonzero result leaves
	 * the flag as it was, so an earlier success still stands.
	 */
	public int initPrinter() throws SdkException, CallServiceException {
		if (UposServiceManager.getInstance() == null
				|| UposServiceManager.getInstance().getState() != ConnectionState.LOGINED) {
			Log.e(LOG_TAG, "main action is " + UposServiceManager.getInstance() + " in PrinterManager initPrinter");
			if (UposServiceManager.getInstance() != null) {
				Log.e(LOG_TAG, "main action status is " + UposServiceManager.getInstance().getState());
			}
			throw new SdkException();
		}

		InitPrinterAction action = new InitPrinterAction();
		action.execute(null);

		int ret = (Integer) action.getRet();
		if(ret == 0) {
			printerInited = true;
		}
		return ret;
	}

	/**
	 * Returns the action's integer result; a null bitmap is rejected before any service call.
	 */
	public int setBitmap(Bitmap bitmap) throws SdkException, CallServiceException {
		if (UposServiceManager.getInstance() == null
				|| UposServiceManager.getInstance().getState() != ConnectionState.LOGINED) {
			Log.e(LOG_TAG, "main action is " + UposServiceManager.getInstance() + " in PrinterManager setBitmap");
			if (UposServiceManager.getInstance() != null) {
				Log.e(LOG_TAG, "main action status is " + UposServiceManager.getInstance().getState());
			}
			throw new SdkException();
		}

		if (!printerInited) {
			Log.e(LOG_TAG, "Printer is not inited");
			throw new SdkException();
		}

		if (bitmap == null) {
			Log.e(LOG_TAG, "bitmap is null in setBitmap");
			throw new SdkException();
		}
		SetBitmapAction action = new SetBitmapAction(bitmap);
		action.execute(null);
		return (Integer) action.getRet();
	}

	public void setConfig(Bundle bundle) throws SdkException, CallServiceException {
		if (UposServiceManager.getInstance() == null
				|| UposServiceManager.getInstance().getState() != ConnectionState.LOGINED) {
			Log.e(LOG_TAG, "main action is " + UposServiceManager.getInstance() + " in PrinterManager setGray");
			if (UposServiceManager.getInstance() != null) {
				Log.e(LOG_TAG, "main action status is " + UposServiceManager.getInstance().getState());
			}
			throw new SdkException();
		}

		if (!printerInited) {
			Log.e(LOG_TAG, "Printer is not inited");
			throw new SdkException();
		}

		// An empty Bundle is rejected as well as a null one, so at least one key must be set.
		if (bundle == null || bundle.isEmpty()) {
			Log.e(LOG_TAG, "bundle is error");
			throw new SdkException();
		}
		// Beyond emptiness, the bundle's keys are not inspected here.
		SetConfigAction action = new SetConfigAction(bundle);
		action.execute(null);
	}


	/**
	 * Applies the given GrayLevelEnum through SetGrayAction; null throws SdkException.
	 */
	public void setGray(GrayLevelEnum level) throws SdkException, CallServiceException {
		if (UposServiceManager.getInstance() == null
				|| UposServiceManager.getInstance().getState() != ConnectionState.LOGINED) {
			Log.e(LOG_TAG, "main action is " + UposServiceManager.getInstance() + " in PrinterManager setGray");
			if (UposServiceManager.getInstance() != null) {
				Log.e(LOG_TAG, "main action status is " + UposServiceManager.getInstance().getState());
			}
			throw new SdkException();
		}

		if (!printerInited) {
			Log.e(LOG_TAG, "Printer is not inited");
			throw new SdkException();
		}

		if (level == null) {
			Log.e(LOG_TAG, "level is error");
			throw new SdkException();
		}
		SetGrayAction action = new SetGrayAction(level);
		action.execute(null);
	}


	public int setPrnText(String strText, FontConfig cf) throws CallServiceException, SdkException{
		if (UposServiceManager.getInstance() == null
				|| UposServiceManager.getInstance().getState() != ConnectionState.LOGINED) {
			Log.e(LOG_TAG, "main action is " + UposServiceManager.getInstance() + " in PrinterManager setPrnText");
			if (UposServiceManager.getInstance() != null) {
				Log.e(LOG_TAG, "main action status is " + UposServiceManager.getInstance().getState());
			}
			throw new SdkException();
		}

		if (!printerInited) {
			Log.e(LOG_TAG, "Printer is not inited");
			throw new SdkException();
		}

		if (strText == null) {
			Log.e(LOG_TAG, "text is null in setPrnText");
			throw new SdkException();
		}
		// A null font falls back to a FontConfig built with its defaults, so only the text is
		// required.
		if (cf == null) {
			cf = new FontConfig();
		}
		SetPrnTextAction action = new SetPrnTextAction(strText, cf);
		action.execute(null);
		return (Integer) action.getRet();
	}

	/**
	 * Renders the text to a bitmap with the JS template. BitmapPrintListener then prints that
	 * image directly through the service, doing its own printer init and config. The result
	 * reaches the caller through onPrint, not through startPrint.
	 */
	public void setPrnTextToBitmap(Context ctx, String strText, OnPrintTemplateListener listener) throws CallServiceException, SdkException {
		if (UposServiceManager.getInstance() == null
				|| UposServiceManager.getInstance().getState() != ConnectionState.LOGINED) {
			Log.e(LOG_TAG, "main action is " + UposServiceManager.getInstance() + " in PrinterManager setPrnText");
			if (UposServiceManager.getInstance() != null) {
				Log.e(LOG_TAG, "main action status is " + UposServiceManager.getInstance().getState());
			}
			throw new SdkException();
		}

		if (!printerInited) {
			Log.e(LOG_TAG, "Printer is not inited");
			throw new SdkException();
		}

		if (strText == null) {
			Log.e(LOG_TAG, "text is null in setPrnText");
			throw new SdkException();
		}

		TemplateFactory.createTemplate(TemplateClass.JS,ctx)
				.getBitmap(strText, null, 0,15,new BitmapPrintListener(this,listener));
	}

	/**
	 * Sends the text unchanged to SetPrnTplTextAction and returns its integer result; null text
	 * throws SdkException.
	 */
	public int setPrnTplText(String strText)
			throws CallServiceException, SdkException {
		if (UposServiceManager.getInstance() == null
				|| UposServiceManager.getInstance().getState() != ConnectionState.LOGINED) {
			Log.e(LOG_TAG, "main action is " + UposServiceManager.getInstance() + " in PrinterManager setPrnText");
			if (UposServiceManager.getInstance() != null) {
				Log.e(LOG_TAG, "main action status is " + UposServiceManager.getInstance().getState());
			}
			throw new SdkException();
		}

		if (!printerInited) {
			Log.e(LOG_TAG, "Printer is not inited");
			throw new SdkException();
		}

		if (strText == null) {
			Log.e(LOG_TAG, "text is null in setPrnText");
			throw new SdkException();
		}
		SetPrnTplTextAction action = new SetPrnTplTextAction(strText);
		action.execute(null);
		return (Integer) action.getRet();
	}

	/**
	 * Carries no setting, so each call sends the same SetReverseAction.
	 */
	public void setReverse() throws SdkException, CallServiceException{
		if (UposServiceManager.getInstance() == null
				|| UposServiceManager.getInstance().getState() != ConnectionState.LOGINED) {
			Log.e(LOG_TAG, "main action is " + UposServiceManager.getInstance() + " in PrinterManager setReverse");
			if (UposServiceManager.getInstance() != null) {
				Log.e(LOG_TAG, "main action status is " + UposServiceManager.getInstance().getState());
			}
			throw new SdkException();
		}

		if (!printerInited) {
			Log.e(LOG_TAG, "Printer is not inited");
			throw new SdkException();
		}

		SetReverseAction action = new SetReverseAction();
		action.execute(null);
	}

	public void startPrint(OnPrintResultListener listener) throws SdkException, CallServiceException {
		if (UposServiceManager.getInstance() == null
				|| UposServiceManager.getInstance().getState() != ConnectionState.LOGINED) {
			Log.e(LOG_TAG, "main action is " + UposServiceManager.getInstance() + " in PrinterManager startPrint");
			if (UposServiceManager.getInstance() != null) {
				Log.e(LOG_TAG, "main action status is " + UposServiceManager.getInstance().getState());
			}
			throw new SdkException();
		}

		if (!printerInited) {
			Log.e(LOG_TAG, "Printer is not inited");
			throw new SdkException();
		}

		// A listener is required because the print result is delivered only through it.
		if (listener == null) {
			Log.e(LOG_TAG, "Printer listener is null");
			throw new SdkException();
		}

		// The forwarder reposts the service's result so that the listener runs on the main looper.
		PrintResultForwarder forwarder = new PrintResultForwarder(listener);
		StartPrintAction action = new StartPrintAction(forwarder);
		action.execute(null);
	}
}
