/*
 * Asks the scanner of the bound UPOS service to stop scanning and takes no arguments. A
 * RemoteException from the call is logged and rethrown by ActionLogger as a CallServiceException
 * under the action name.
 */
package com.dorsaza.upos.sdk.action.scan;

import android.os.RemoteException;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.system.UposServiceManager;
import com.dorsaza.upos.sdk.exception.CallServiceException;

import common.action.log.util.ActionLogger;

public class StopScanAction extends Action {

    public static final String ACTION_NAME = "StopScanAction";

    @Override
    public void execute(String parameter) throws CallServiceException {
        try {
            UposServiceManager.getInstance().getService().getScanner().stopScan();
        } catch (RemoteException e) {
            throw ActionLogger.callServiceException("StopScanAction", "stopscan with remote exception", e);
        }
    }
}
