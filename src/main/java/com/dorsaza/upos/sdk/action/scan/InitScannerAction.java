/*
 * Passes a caller-supplied Bundle to the scanner of the bound UPOS service to initialise it. The
 * Bundle is captured at construction and forwarded on each execute. A RemoteException from the
 * service is rethrown as a CallServiceException built by ActionLogger under this action's name.
 */
package com.dorsaza.upos.sdk.action.scan;

import android.os.Bundle;
import android.os.RemoteException;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.system.UposServiceManager;
import com.dorsaza.upos.sdk.exception.CallServiceException;

import common.action.log.util.ActionLogger;

public class InitScannerAction extends Action {

    public static final String     ACTION_NAME     = "InitScannerAction";

    private Bundle                 bundle;

    public InitScannerAction(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public void execute(String parameter) throws CallServiceException {
        try {
            UposServiceManager.getInstance().getService().getScanner().initScanner(bundle);
        } catch (RemoteException e) {
             throw ActionLogger.callServiceException(ACTION_NAME, "initscanner with remote exception", e);
        }
    }
}
