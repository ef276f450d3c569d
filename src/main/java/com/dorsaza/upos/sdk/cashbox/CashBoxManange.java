/*
 * Opens the cash drawer through a service action after two checks. The UposServiceManager
 * singleton must exist and report LOGINED, and the listener must not be null; failing either check
 * throws SdkException. The listener is handed to OpenCashBoxAction, and this class keeps no state
 * between calls.
 */
package com.dorsaza.upos.sdk.cashbox;

import android.util.Log;

import com.dorsaza.upos.sdk.ParcelReady;
import com.dorsaza.upos.sdk.action.cashbox.CashBoxListenerImpl;
import com.dorsaza.upos.sdk.action.cashbox.OpenCashBoxAction;
import com.dorsaza.upos.sdk.action.system.ConnectionState;
import com.dorsaza.upos.sdk.action.system.UposServiceManager;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.sdk.exception.SdkException;

/**
 * 功    能： 钱箱模块管理类
 */
public class CashBoxManange implements ParcelReady {

    /**
     * Uses the simple class name, CashBoxManange, as the log tag.
     */
    private final static String logTag = CashBoxManange.class.getSimpleName();

    /**
     * 功能：打开钱箱
     * @param listener 打开钱箱的回调
     * @throws CallServiceException
     * @throws SdkException
     */
    public void openCashBox (CashBoxListenerImpl listener) throws SdkException, CallServiceException {
        try {
            if (UposServiceManager.getInstance() == null || UposServiceManager.getInstance() != null && UposServiceManager.getInstance().getState() != ConnectionState.LOGINED) {
                Log.e(logTag, "main action is " + UposServiceManager.getInstance() + " in " + logTag + " openCashBox");
                if(UposServiceManager.getInstance() != null)
                    Log.e(logTag, "main action status is " + UposServiceManager.getInstance().getState());
                throw new SdkException();
            }
            if (listener == null){
                Log.e(logTag, "listener is null");
                throw new SdkException();
            }
            OpenCashBoxAction openCashBoxAction = new OpenCashBoxAction(listener);
            openCashBoxAction.execute(null);
        } catch (CallServiceException e) {
            e.printStackTrace();
        }
    }
}
