/*
 * Drives a CPU card through the UPOS service. init runs IcCardInitAction with an ATR buffer and
 * slot type and marks the card INITED on success, exchange sends an APDU through IcExchangeAction,
 * and quit runs IcQuitAction and marks the card QUITED. The private state field links these calls:
 * exchange refuses to run unless init has succeeded since the last quit. Each public method first
 * requires the service manager to exist, to be LOGINED and to have a reader, then runs its action
 * and returns the action's result.
 */
package com.dorsaza.upos.sdk.card.cpu;

import android.util.Log;

import com.dorsaza.upos.sdk.PrinterTemplateFactory;
import com.dorsaza.upos.sdk.action.iccard.IcCardInitAction;
import com.dorsaza.upos.sdk.action.iccard.IcExchangeAction;
import com.dorsaza.upos.sdk.action.iccard.IcQuitAction;
import com.dorsaza.upos.sdk.action.system.ConnectionState;
import com.dorsaza.upos.sdk.action.system.UposServiceManager;
import com.dorsaza.upos.sdk.cardslot.CardSlotTypeEnum;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.sdk.exception.SdkException;

import common.action.log.util.ActionLogger;

/**
 * cpu卡管理类
 */
public class CpuCardManager implements PrinterTemplateFactory {
    private static final String TAG = "IcCardManager";
    /**
     * Starts as QUITED, so exchange fails until init returns true; only init and quit write it.
     */
    private CpuCardState state = CpuCardState.QUITED;

    public CpuCardManager() {

    }

    /**
     * APDU 指令交换
     *
     * @param cmdApdu APDU 指令
     * @return 交换结果
     */
    public int exchange(Apdu cmdApdu) throws SdkException, CallServiceException {
        // The service must exist and be logged in. The status line is logged only when
        // logMainAction returns non-null, and then a bare SdkException is thrown.
        if (UposServiceManager.getInstance() == null ||
                (UposServiceManager.getInstance() != null && UposServiceManager.getInstance().getState() != ConnectionState.LOGINED)) {
            if (ActionLogger.logMainAction(new StringBuilder("main action is "), " in IcCardManager exchange", TAG) != null) {
                ActionLogger.logMainActionStatus(new StringBuilder("main action status is "), TAG);
            }
            throw new SdkException();
        }

        if (UposServiceManager.getInstance().getReader() == null) {
            throw ActionLogger.sdkException(TAG, "failed to get reader when exchange cpu card");
        }

        if (state != CpuCardState.INITED) {
            throw ActionLogger.sdkException(TAG, "ic card is not inited");
        }

        IcExchangeAction action = new IcExchangeAction(cmdApdu);
        action.execute(null);

        // The action's stored result is unboxed as an Integer and returned as-is, without
        // interpretation here.
        return (Integer) action.getRet();
    }

    /**
     * init card
     * @return success or not
     * @throws SdkException
     */
    public synchronized boolean init(byte[] atr, CardSlotTypeEnum slotType) throws SdkException, CallServiceException {
        if (UposServiceManager.getInstance() == null ||
                (UposServiceManager.getInstance() != null && UposServiceManager.getInstance().getState() != ConnectionState.LOGINED)) {
            Log.e(TAG, "main action is " + UposServiceManager.getInstance() + " in IcCardManager init");
            if (UposServiceManager.getInstance() != null) {
                Log.e(TAG, "main action status is " + UposServiceManager.getInstance().getState());
            }
            throw new SdkException();
        }

        if (UposServiceManager.getInstance().getReader() == null) {
            Log.e(TAG, "failed to get reader when init cpu card");
            throw new SdkException();
        }
        // A null or empty atr is replaced by a new 512-byte array, so the action always receives a
        // buffer; for example, init(null, slot) passes a fresh 512-byte array.
        if(atr== null || atr.length<=0){
            atr= new byte[512];
        }
        IcCardInitAction action = new IcCardInitAction(atr, slotType);
        action.execute(null);

        boolean ret = (Boolean) action.getRet();

        // A false result leaves state unchanged, so a card already INITED stays INITED and a
        // QUITED one still blocks exchange.
        if (ret) {
            state = CpuCardState.INITED;
        }

        return ret;
    }

    /**
     * quit card
     * @throws SdkException
     */
    public synchronized void quit() throws SdkException, CallServiceException {
        if (UposServiceManager.getInstance() == null ||
                (UposServiceManager.getInstance() != null && UposServiceManager.getInstance().getState() != ConnectionState.LOGINED)) {
            Log.e(TAG, "main action is " + UposServiceManager.getInstance() + " in IcCardManager quit");
            if (UposServiceManager.getInstance() != null) {
                Log.e(TAG, "main action status is " + UposServiceManager.getInstance().getState());
            }
            throw new SdkException();
        }

        if (UposServiceManager.getInstance().getReader() == null) {
            Log.e(TAG, "failed to get reader when quit cpu card");
            throw new SdkException();
        }

        IcQuitAction action = new IcQuitAction();
        action.execute(null);

        // state is reset only after IcQuitAction returns; if execute throws CallServiceException,
        // the state stays as it was.
        state = CpuCardState.QUITED;
    }

}
