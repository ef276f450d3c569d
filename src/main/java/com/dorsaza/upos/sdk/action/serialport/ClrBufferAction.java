/*
 * Clears the buffer of one serial port of the UPOS service, chosen by the port number given at
 * construction. Only a RemoteException is caught, and ActionLogger turns it into a
 * CallServiceException, so callers handle a single checked type.
 */
package com.dorsaza.upos.sdk.action.serialport;

import android.os.RemoteException;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.system.UposServiceManager;
import com.dorsaza.upos.sdk.exception.CallServiceException;

import common.action.log.util.ActionLogger;

public class ClrBufferAction extends Action {

    public static final String  ACTION_NAME = "ClrBufferAction";
    private int                 port;

    public ClrBufferAction(int port) {
        this.port = port;
    }

    @Override
    public void execute(String parameter) throws CallServiceException {
        try {
            UposServiceManager.getInstance().getService().getSerialPort(port).clrBuffer();
        } catch (RemoteException e) {
            throw ActionLogger.callServiceException("ClrBufferAction", "clrbuffer with remote exception", e);
        }
    }
}
