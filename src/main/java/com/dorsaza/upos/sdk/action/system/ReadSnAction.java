/*
 * Reads the serial number from the service's device-information bundle under the key "sn" and
 * returns it as a String in mRet.
 */
package com.dorsaza.upos.sdk.action.system;

import android.os.RemoteException;

import shared.action.error.util.ActionLogger;
import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.exception.CallServiceException;

/**
 * 功   能: 获取SN号。
 */
public class ReadSnAction extends Action {
    private static final String TAG = "ReadSNAction";

    @Override
    public void execute(String cmd) throws CallServiceException {
        String sn;

        try {
            // A missing "sn" entry yields a null serial number.
            sn = (String) UposServiceManager.getInstance().getService().getDeviceInfo().get("sn");
            mRet = sn;
        } catch (RemoteException e) {
            throw ActionLogger.wrapException(TAG, "getdevinfo with remote exception", e);
        }
    }
}
