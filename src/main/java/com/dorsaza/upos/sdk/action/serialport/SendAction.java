/*
 * Sends a byte array to a serial port of the UPOS service; the data, the length to send and the
 * port number are fixed at construction.
 */
package com.dorsaza.upos.sdk.action.serialport;

import android.os.RemoteException;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.system.UposServiceManager;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.uapi.device.serialport.SerialPort;

import common.action.log.util.ActionLogger;

public class SendAction extends Action {

    public static final String  ACTION_NAME = "SendAction";
    private byte[] data;
    private int length;
    private int                 port;

    public SendAction(byte[] data, int length,  int port) {
        this.data = data;
        this.length= length;
        this.port      = port;
    }

    @Override
    public void execute(String parameter) throws CallServiceException {
        try {
            SerialPort ser = UposServiceManager.getInstance().getService().getSerialPort(port);
            // A null or empty array skips the send entirely, so nothing is thrown and mRet keeps
            // whatever value it already had. Otherwise length is forwarded as given.
            if(data!=null && data.length>0) {
                mRet = ser.send(data, length);
            }
        } catch (RemoteException e) {
             throw ActionLogger.callServiceException("SendAction", "seralport send with remote exception", e);
        }
    }
}
