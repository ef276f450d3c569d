/*
 * Passes a Bitmap to the printer service's appendImage call and stores the return value in mRet
 * for the caller. The bitmap is held from construction and sent without a null check.
 */
package com.dorsaza.upos.sdk.action.printer;

import android.graphics.Bitmap;
import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.system.UposServiceManager;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.uapi.device.printer.Printer;

public class SetBitmapAction extends Action {
	private static final String TAG = "SetBitmapAction";
	private Bitmap bitmap;

	public SetBitmapAction(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	@Override
	public void execute(String appId) throws CallServiceException {
		try {
			Printer printer = null;
			printer = UposServiceManager.getInstance().getService().getPrinter();
			// mRet changes only if appendImage returns; a RemoteException leaves the earlier value
			// and becomes CallServiceException.
			mRet = printer.appendImage(bitmap);

		} catch (RemoteException e) {
			Log.e(TAG, "appendImage with remote exception", e);
			throw new CallServiceException();

		}
	}
}
