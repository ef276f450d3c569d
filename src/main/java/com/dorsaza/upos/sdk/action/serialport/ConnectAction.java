/*
 * Connects a serial port of the UPOS service, chosen by port number, using the address string
 * given at construction.
 */
package com.dorsaza.upos.sdk.action.serialport;

import android.os.RemoteException;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.system.UposServiceManager;
import com.dorsaza.upos.sdk.exception.CallServiceException;

import common.action.log.util.ActionLogger;

public class ConnectAction extends Action {

    public static final String ACTION_NAME = "ConnectAction";
    private String             address;
    private int                port;

    public ConnectAction(String address, int port) {
        this.address   = address;
        this.port      = port;
    }

    @Override
    public void execute(String parameter) throws CallServiceException {
        try {
            // The service's return value is kept in the inherited mRet so the caller can read it
            // after execute. A RemoteException leaves mRet unchanged and surfaces as a
            // CallServiceException.
            mRet = UposServiceManager.getInstance().getService().getSerialPort(port).connect(address);
        } catch (RemoteException e) {
            throw ActionLogger.callServiceException("ConnectAction", "serialport connect with remote exception", e);
        }
    }

}
