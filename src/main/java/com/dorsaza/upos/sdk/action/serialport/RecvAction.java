/*
 * Reads from a serial port of the UPOS service into a caller-supplied buffer, with a requested
 * length and timeout, all fixed at construction.
 */
package com.dorsaza.upos.sdk.action.serialport;

import android.os.RemoteException;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.system.UposServiceManager;
import com.dorsaza.upos.sdk.exception.CallServiceException;

import common.action.log.util.ActionLogger;

public class RecvAction extends Action {

    public static final String  ACTION_NAME = "RecvAction";

    private int                 port;
    private byte[] buffer;
    private int length;
    private long timeout;

    public RecvAction(byte[] buffer, int length, long timeout, int port) {
        this.buffer = buffer;
        this.length = length;
        this.timeout = timeout;
        this.port      = port;
    }

    @Override
    public void execute(String parameter) throws CallServiceException {
        try {
            // buffer, length and timeout are forwarded unchanged to recv on the port chosen by
            // port, and the return value lands in the inherited mRet. A RemoteException instead
            // becomes a CallServiceException.
            mRet = UposServiceManager.getInstance().getService().getSerialPort(port).recv(buffer, length, timeout);
        } catch (RemoteException e) {
            throw ActionLogger.callServiceException("RecvAction", "serialport recv with remote exception", e);
        }
    }
}
