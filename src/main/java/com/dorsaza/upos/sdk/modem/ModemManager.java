/*
 * Client-side front for modem operations. Each public method first requires the shared service
 * manager to exist and be in the LOGINED state. It then builds one action object, executes it, and
 * casts the action's return value where there is one. initModem alone sets the inited flag that
 * every other method checks, so it must complete first; otherwise the other methods throw an
 * exception created through ActionLogger. Bad arguments throw a bare SdkException.
 */
package com.dorsaza.upos.sdk.modem;

import android.os.Bundle;
import android.util.Log;

import com.dorsaza.upos.sdk.PrinterTemplateFactory;
import com.dorsaza.upos.sdk.action.modem.ClearBufferAction;
import com.dorsaza.upos.sdk.action.modem.ConnectAction;
import com.dorsaza.upos.sdk.action.modem.DisconnectAction;
import com.dorsaza.upos.sdk.action.modem.InitModemAction;
import com.dorsaza.upos.sdk.action.modem.IsConnectedAction;
import com.dorsaza.upos.sdk.action.modem.RecvAction;
import com.dorsaza.upos.sdk.action.modem.SendAction;
import com.dorsaza.upos.sdk.action.system.ConnectionState;
import com.dorsaza.upos.sdk.action.system.UposServiceManager;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.sdk.exception.SdkException;

import support.outline.log.util.ActionLogger;

public class ModemManager implements PrinterTemplateFactory {

    private static final String logTag = "ModemManager";

    /**
     * Set only after InitModemAction.execute returns without throwing, and never reset, not even
     * by disconnect.
     */
    private boolean inited = false;

    public ModemManager() {
    }

    /**
     * Returns nothing: the outcome reaches the caller only through the listener's onConnectResult,
     * which is posted to the main looper by the adapter.
     */
    public void connect(DialParamEntity dialParam, OnModemDialListener listener) throws SdkException, CallServiceException {
        // Rejects both a missing service manager and any state other than LOGINED; the same guard
        // opens every public method in this class.
        if (((UposServiceManager.getInstance() == null) || (UposServiceManager.getInstance() != null && UposServiceManager.getInstance().getState() != ConnectionState.LOGINED))) {
            // Used for diagnosis only: the current main action and its status are logged before
            // the failure is thrown.
            if (ActionLogger.getMainAction(new StringBuilder("main action is "), " in ModemManager connect", logTag) != null){
                ActionLogger.logMainActionStatus(new StringBuilder("main action status is "), logTag);
            }
            SdkException sdkException = new SdkException();
            throw sdkException;
        }
        if (this.inited) {
            // Rejects a null parameter object or listener and a missing first phone number. It
            // also rejects an outside-line request without a number, e.g. needOutLine true with a
            // null outLineNumber.
            if (dialParam == null || listener == null || dialParam.getPhoneNumber1() == null || (dialParam.isNeedOutLine() && dialParam.getOutLineNumber() == null)) {
                Log.e(logTag, "dialParam is " + dialParam + ", listener is " + listener);
                throw new SdkException();
            }
            // The adapter, not the raw listener, goes to the action, so the callback is re-posted
            // onto the main thread.
            ConnectAction action = new ConnectAction(dialParam, new ModemDialListenerAdapter(listener));
            action.execute(null);
            return;
        }
        // Reached only while initModem has not completed; the exception is built by ActionLogger
        // rather than constructed here.
        throw ActionLogger.createException(logTag, "Modem is not inited");
    }

    /**
     * Does not clear the inited flag, so connect can be called again afterwards without another
     * initModem.
     */
    public void disconnect() throws SdkException, CallServiceException {
        if (((UposServiceManager.getInstance() == null) || (UposServiceManager.getInstance() != null && UposServiceManager.getInstance().getState() != ConnectionState.LOGINED))) {
            if (ActionLogger.getMainAction(new StringBuilder("main action is "), " in ModemManager disconnect", logTag) != null){
                ActionLogger.logMainActionStatus(new StringBuilder("main action status is "), logTag);
            }
            SdkException sdkException = new SdkException();
            throw sdkException;
        }
        if (this.inited) {
            new DisconnectAction().execute(null);
        } else {
            throw ActionLogger.createException(logTag, "Modem is not inited");
        }
    }

    public void initModem(Bundle bundle) throws SdkException, CallServiceException {
        if (((UposServiceManager.getInstance() == null) || (UposServiceManager.getInstance() != null && UposServiceManager.getInstance().getState() != ConnectionState.LOGINED))) {
            if (ActionLogger.getMainAction(new StringBuilder("main action is "), " in ModemManager initModem", logTag) != null){
                ActionLogger.logMainActionStatus(new StringBuilder("main action status is "), logTag);
            }
            SdkException sdkException = new SdkException();
            throw sdkException;
        }
        // execute runs before the flag is set, so if it throws, inited stays false and later calls
        // keep failing the init check. A repeated call simply runs the init action again.
        new InitModemAction(bundle).execute(null);
        this.inited = true;
    }

    public boolean isConnected() throws SdkException, CallServiceException {
        if (((UposServiceManager.getInstance() == null) || (UposServiceManager.getInstance() != null && UposServiceManager.getInstance().getState() != ConnectionState.LOGINED))) {
            if (ActionLogger.getMainAction(new StringBuilder("main action is "), " in ModemManager isConnected", logTag) != null){
                ActionLogger.logMainActionStatus(new StringBuilder("main action status is "), logTag);
            }
            SdkException sdkException = new SdkException();
            throw sdkException;
        }
        if (this.inited) {
            IsConnectedAction action = new IsConnectedAction();
            action.execute(null);
            // The cast assumes the action stored a Boolean as its result.
            return (Boolean) action.getRet();
        }
        throw ActionLogger.createException(logTag, "Modem is not inited");
    }

    /**
     * Passes the caller's buffer to RecvAction and returns the Integer the action stores. A null
     * buffer throws SdkException before any action is built.
     */
    public int recv(byte[] recvBufByte) throws SdkException, CallServiceException {
        if (((UposServiceManager.getInstance() == null) || (UposServiceManager.getInstance() != null && UposServiceManager.getInstance().getState() != ConnectionState.LOGINED))) {
            if (ActionLogger.getMainAction(new StringBuilder("main action is "), " in ModemManager recv", logTag) != null){
                ActionLogger.logMainActionStatus(new StringBuilder("main action status is "), logTag);
            }
            SdkException sdkException = new SdkException();
            throw sdkException;
        }
        if (this.inited) {
            if (recvBufByte != null) {
                RecvAction action = new RecvAction(recvBufByte);
                action.execute(null);
                return ((Integer) action.getRet());
            }
            throw new SdkException();
        }
        throw ActionLogger.createException(logTag, "Modem is not inited");
    }

    /**
     * Passes the data to SendAction and returns the Integer the action stores. A null buffer
     * throws SdkException before any action is built.
     */
    public int send(byte[] dataBuf) throws SdkException, CallServiceException {
        if (((UposServiceManager.getInstance() == null) || (UposServiceManager.getInstance() != null && UposServiceManager.getInstance().getState() != ConnectionState.LOGINED))) {
            if (ActionLogger.getMainAction(new StringBuilder("main action is "), " in ModemManager send", logTag) != null){
                ActionLogger.logMainActionStatus(new StringBuilder("main action status is "), logTag);
            }
            SdkException sdkException = new SdkException();
            throw sdkException;
        }
        if (this.inited) {
            if (dataBuf != null) {
                SendAction action = new SendAction(dataBuf);
                action.execute(null);
                return ((Integer) action.getRet());
            }
            throw new SdkException();
        }
        throw ActionLogger.createException(logTag, "Modem is not inited");
    }

    /**
     * Runs ClearBufferAction with no arguments under the same login and init checks as the other
     * methods.
     */
    public void clrBuffer() throws SdkException, CallServiceException {
        if (((UposServiceManager.getInstance() == null) || (UposServiceManager.getInstance() != null && UposServiceManager.getInstance().getState() != ConnectionState.LOGINED))) {
            if (ActionLogger.getMainAction(new StringBuilder("main action is "), " in ModemManager clrBuffer", logTag) != null){
                ActionLogger.logMainActionStatus(new StringBuilder("main action status is "), logTag);
            }
            SdkException sdkException = new SdkException();
            throw sdkException;
        }
        if (this.inited) {
            new ClearBufferAction().execute(null);
        } else {
            throw ActionLogger.createException(logTag, "Modem is not inited");
        }
    }



}
