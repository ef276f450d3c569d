/*
 * Asks the service to authenticate the terminal with the key given at construction. The result is
 * returned in mRet as a one-entry map under "AUTHDATA".
 */
package com.dorsaza.upos.sdk.action.system;

import android.os.Bundle;
import android.os.RemoteException;

import shared.action.error.util.ActionLogger;
import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.exception.CallServiceException;

import java.util.HashMap;
import java.util.Map;

/**
 * 功   能: 终端认证
 *
 */
public class AuthDeviceAction extends Action {
    private static final String TAG = "AuthDeviceAction";

    private String authKey=null;

    public AuthDeviceAction(String key) {
        this.authKey = key;

    }

    @Override
    public void execute(String cmd) throws CallServiceException {
        Bundle bundle;
        try {
            bundle = UposServiceManager.getInstance().getService().authDevice(authKey);
            if (bundle == null) {
                // A null bundle returns without this call setting mRet.
                return;
            }
            Map<String, String> map = new HashMap<>();
            String sData =bundle.getString("AUTHDATA");
            // A missing AUTHDATA entry becomes an empty string, so the key is present whenever a
            // bundle came back.
            if(sData == null) sData = "";
            map.put("AUTHDATA", sData);
            mRet = map;
        } catch (RemoteException e) {
            throw ActionLogger.wrapException(TAG, "AuthDeviceAction with remote exception", e);
        }
    }
}
