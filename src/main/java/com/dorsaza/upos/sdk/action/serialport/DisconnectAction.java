/*
 * Disconnects the serial port of the UPOS service selected by the port number given at
 * construction.
 */
package com.dorsaza.upos.sdk.action.serialport;

import android.os.RemoteException;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.system.UposServiceManager;
import com.dorsaza.upos.sdk.exception.CallServiceException;

import common.action.log.util.ActionLogger;

public class DisconnectAction extends Action {

    public static final String ACTION_NAME = "DisconnectAction";
    private int                port;

    public DisconnectAction(int port) {
        this.port      = port;
    }

    @Override
    public void execute(String parameter) throws CallServiceException {
        try {
            // Stores the service's disconnect result in the inherited mRet for the caller. On a
            // RemoteException, mRet is not written and a CallServiceException from ActionLogger is
            // thrown instead.
            mRet = UposServiceManager.getInstance().getService().getSerialPort(port).disconnect();
        } catch (RemoteException e) {
            throw ActionLogger.callServiceException("DisconnectAction", "serialport disconnect with remote exception", e);
        }
    }

}
