/*
 * Advances the printer paper by the amount in a FeedCount, which carries a number and a unit that
 * the service receives as two separate ints.
 */
package com.dorsaza.upos.sdk.action.printer;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.system.UposServiceManager;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.sdk.printer.FeedCount;
import com.dorsaza.upos.uapi.device.printer.Printer;

public class FeedPaperAction extends Action {

	private static final String TAG = "FeedPaperAction";
	private FeedCount feedCount;

	public FeedPaperAction(FeedCount feedCount) {
		this.feedCount = feedCount;
	}

	@Override
	public void execute(String appId) throws CallServiceException {
		try {
			Printer printer = null;
			printer = UposServiceManager.getInstance().getService().getPrinter();
			// The unit enum is converted with toInt just before the call; a null feedCount or unit
			// throws NullPointerException here, which passes through because only RemoteException
			// is caught.
			printer.feedPaper(feedCount.getNum(), feedCount.getUnit().toInt());
		} catch (RemoteException e) {
			Log.e(TAG, "feedpaper with remote exception", e);
			throw new CallServiceException();
		}

	}
}
