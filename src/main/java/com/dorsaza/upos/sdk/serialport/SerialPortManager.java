package com.dorsaza.upos.sdk.serialport;

import android.util.Log;

import com.dorsaza.upos.sdk.PrinterTemplateFactory;
import com.dorsaza.upos.sdk.action.serialport.ClrBufferAction;
import com.dorsaza.upos.sdk.action.serialport.ConnectAction;
import com.dorsaza.upos.sdk.action.serialport.DisconnectAction;
import com.dorsaza.upos.sdk.action.serialport.RecvAction;
import com.dorsaza.upos.sdk.action.serialport.SendAction;
import com.dorsaza.upos.sdk.action.system.ConnectionState;
import com.dorsaza.upos.sdk.action.system.UposServiceManager;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.sdk.exception.SdkException;

public class SerialPortManager implements PrinterTemplateFactory {

    public static final String TAG = "SerialPortManager";

    /**
     * -1 means init has not succeeded yet; every port operation refuses to run while it is still
     * -1.
     */
    private int portId = -1;

    /**
     * @param port SerialPortEnum
     * @description initialize serialport
     */
    public void init(SerialPortEnum port) throws SdkException {
        // Judge the serice if alive
        if (UposServiceManager.getInstance() != null) {
            // The service must be both present and logged in; any other state fails before the
            // port is touched.
            if (UposServiceManager.getInstance().getState() != ConnectionState.LOGINED) {
                Log.e(TAG, "main action is " + UposServiceManager.getInstance() + " in SerialPortManager init");
                Log.e(TAG, "main action status is " + UposServiceManager.getInstance().getState());
                throw new SdkException();
            }
        } else {
            Log.e(TAG, "main action is " + UposServiceManager.getInstance() + " in SerialPortManager init");
            throw new SdkException();
        }
        if (port == null)
            throw new SdkException();
        // Only reached after the service check and a non-null port, so a failed init leaves any
        // earlier port id in place.
        portId = port.toInt();
    }

    /**
     * @param appName String
     * @return The return value for int type. See the definition of the return
     *          value This function connects the serial port.
     */
    public int connect(String appName) throws SdkException, CallServiceException {
        // Judge the serice if alive
        if (UposServiceManager.getInstance() != null) {
            if (UposServiceManager.getInstance().getState() != ConnectionState.LOGINED) {
                Log.e(TAG, "main action is " + UposServiceManager.getInstance() + " in SerialPortManager connect");
                Log.e(TAG, "main action status is " + UposServiceManager.getInstance().getState());
                throw new SdkException();
            }
        } else {
            Log.e(TAG, "main action is " + UposServiceManager.getInstance() + " in SerialPortManager connect");
            throw new SdkException();
        }
        // Guards against connecting before init, since -1 is never a valid port id to pass on.
        if (portId == -1) {
            throw new SdkException();
        }
        // The action is built per call and runs synchronously; its result is read only after
        // execute returns.
        ConnectAction action = new ConnectAction(appName, portId);
        action.execute(null);
        // The action's result is narrowed to int, so the service's status code is passed back to
        // the caller unchanged.
        return (int) action.getRet();
    }

    /**
     * @return The return value for int type. See the definition of the return
     *          value This function disconnect the serial port.
     */
    public int disconnect() throws SdkException, CallServiceException {
        // Judge the serice if alive
        if (UposServiceManager.getInstance() != null) {
            if (UposServiceManager.getInstance().getState() != ConnectionState.LOGINED) {
                Log.e(TAG, "main action is " + UposServiceManager.getInstance() + " in SerialPortManager disconnect");
                Log.e(TAG, "main action status is " + UposServiceManager.getInstance().getState());
                throw new SdkException();
            }
        } else {
            Log.e(TAG, "main action is " + UposServiceManager.getInstance() + " in SerialPortManager disconnect");
            throw new SdkException();
        }
        if (portId == -1) {
            throw new SdkException();
        }

        DisconnectAction action = new DisconnectAction(portId);
        action.execute(null);
        return (int) action.getRet();
    }

    /**
     * @param buf  byte[] Output buffer
     * @param len  int max length to read
     * @param mSec long timeout
     * @return The return value for int type, and this function read data
     * from serial post.
     */
    public int recv(byte[] buf, int len, long mSec) throws SdkException, CallServiceException {
        // Judge the serice if alive
        if (UposServiceManager.getInstance() != null) {
            if (UposServiceManager.getInstance().getState() != ConnectionState.LOGINED) {
                Log.e(TAG, "main action is " + UposServiceManager.getInstance() + " in SerialPortManager recv");
                Log.e(TAG, "main action status is " + UposServiceManager.getInstance().getState());
                throw new SdkException();
            }
        } else {
            Log.e(TAG, "main action is " + UposServiceManager.getInstance() + " in SerialPortManager recv");
            throw new SdkException();
        }
        // len must fit inside buf, so len equal to buf.length is allowed and len 0 passes through
        // to the service. Example: a 16-byte buffer accepts len 0 to 16 and rejects 17.
        if (portId == -1 || buf == null || len < 0 || buf.length < len) {
            throw new SdkException();
        }

        // mSec is passed through without a range check, so how zero or negative timeouts behave
        // depends on the service.
        RecvAction action = new RecvAction(buf, len, mSec, portId);
        action.execute(null);
        return (int) action.getRet();
    }

    /**
     * @param buf byte[] Input buffer
     * @param len int Number of bytes to write.
     * @return The return value for int type, and this function send data to
     * serial post.
     */
    public int send(byte[] buf, int len) throws CallServiceException, SdkException {
        // Judge the serice if alive
        if (UposServiceManager.getInstance() != null) {
            if (UposServiceManager.getInstance().getState() != ConnectionState.LOGINED) {
                Log.e(TAG, "main action is " + UposServiceManager.getInstance() + " in SerialPortManager send");
                Log.e(TAG, "main action status is " + UposServiceManager.getInstance().getState());
                throw new SdkException();
            }
        } else {
            Log.e(TAG, "main action is " + UposServiceManager.getInstance() + " in SerialPortManager send");
            throw new SdkException();
        }
        // Same bounds rule as recv: a null buffer, a negative length or a length past the buffer's
        // end is rejected here rather than in the service.
        if (portId == -1 || buf == null || len < 0 || buf.length < len) {
            throw new SdkException();
        }

        SendAction action = new SendAction(buf, len, portId);
        action.execute(null);
        return (int) action.getRet();
    }

    /**
     * This function clear the serial port buffer.
     */
    public void clrBuffer() throws SdkException, CallServiceException {
        // Judge the serice if alive
        if (UposServiceManager.getInstance() != null) {
            if (UposServiceManager.getInstance().getState() != ConnectionState.LOGINED) {
                Log.e(TAG, "main action is " + UposServiceManager.getInstance() + " in SerialPortManager clrBuffer");
                Log.e(TAG, "main action status is " + UposServiceManager.getInstance().getState());
                throw new SdkException();
            }
        } else {
            Log.e(TAG, "main action is " + UposServiceManager.getInstance() + " in SerialPortManager clrBuffer");
            throw new SdkException();
        }
        if (portId == -1) {
            throw new SdkException();
        }

        // Unlike the other operations this returns nothing, so a failure can surface only as an
        // exception.
        ClrBufferAction action = new ClrBufferAction(portId);
        action.execute(null);
    }

}
