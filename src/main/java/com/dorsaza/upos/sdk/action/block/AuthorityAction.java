/*
 * Checks a key against an M1 card block through the remote service, using the reader that
 * UposServiceManager currently holds. The service's return value becomes this action's result. A
 * RemoteException is logged and rethrown as CallServiceException.
 */
package com.dorsaza.upos.sdk.action.block;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.system.UposServiceManager;
import com.dorsaza.upos.sdk.card.m1.AuthEntity;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.uapi.device.reader.icc.IIccCardReader;

/**
 * 密码验证
 */
public class AuthorityAction extends Action {
    private static final String TAG = "AuthorityAction";
    private AuthEntity authEntity;

    public AuthorityAction(AuthEntity authEntity) {
        this.authEntity = authEntity;
    }

    @Override
    public void execute(String obj) throws CallServiceException {
        try {
            IIccCardReader reader = UposServiceManager.getInstance().getReader();
            // The serial number string is turned into bytes with the platform default charset
            // before the call.
            mRet = UposServiceManager.getInstance().getService().getM1Card(reader).authenticate(authEntity.getKeyType().toInt(), authEntity.getBlkNo(), authEntity.getPwd(), authEntity.getSerialNo().getBytes());
        } catch (RemoteException e) {
            Log.d(TAG, "authority with remote exception", e);
            throw new CallServiceException();
        }
    }
}
