/*
 * Reports whether a card is present on the reader held by UposServiceManager. When no reader is
 * set it answers false without any remote call.
 */
package com.dorsaza.upos.sdk.action.card;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.system.UposServiceManager;
import com.dorsaza.upos.sdk.exception.CallServiceException;

/**
 * 检测接触卡状态
 */

public class CheckIcCardInsertAction extends Action {
    private static final String TAG = "CheckIcCardInsertAction";

    @Override
    public void execute(String obj) throws CallServiceException {
        if (UposServiceManager.getInstance().getReader() == null) {
            mRet = false;
            return;
        }
        try {
            // The reader is fetched again here, and the result is whatever its check call returns.
            mRet = UposServiceManager.getInstance().getReader().check();
        } catch (RemoteException e) {
            Log.d(TAG, "iccardexists with remote exception", e);
            throw new CallServiceException();
        }
    }
}
