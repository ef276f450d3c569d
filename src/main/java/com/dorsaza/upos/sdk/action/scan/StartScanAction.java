/*
 * Starts a scan on the UPOS service scanner using the scan mode and listener given at
 * construction.
 */
package com.dorsaza.upos.sdk.action.scan;

import android.os.RemoteException;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.system.UposServiceManager;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.sdk.scanner.OnScanListener;

import common.action.log.util.ActionLogger;

public class StartScanAction extends Action {

    public static final String ACTION_NAME = "StartScanAction";
    private OnScanListener    listener;

    private int               scanMode;

    public StartScanAction(int scanMode, OnScanListener listener) {
        this.scanMode = scanMode;
        this.listener = listener;
    }

    @Override
    public void execute(String parameter) throws CallServiceException {
        try {
            // A fresh ScanCallback is built on each execute, so the service reports results
            // through it to the stored listener. A RemoteException becomes a CallServiceException
            // tagged with this action's name.
            ScanCallback callback = new ScanCallback(this, this.listener);
            UposServiceManager.getInstance().getService().getScanner().startScan(this.scanMode, callback);
        } catch (RemoteException e) {
            throw ActionLogger.callServiceException(ACTION_NAME, "startscan with remote exception", e);
        }
    }

}
