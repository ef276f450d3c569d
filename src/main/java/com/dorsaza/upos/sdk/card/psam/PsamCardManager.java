/*
 * Manages one PSAM card slot session through actions sent to the UPOS service. Every public method
 * first requires the UposServiceManager singleton to exist and report LOGINED, and throws
 * SdkException otherwise. init moves the state from QUITED to INITED and remembers the slot, but
 * only when the init action reports success. quit and exchange need INITED and act on that
 * remembered slot, and quit returns the state to QUITED. init, quit and exchange are synchronized
 * so the state check and the state change cannot interleave between threads; setConfig ignores the
 * state.
 */
package com.dorsaza.upos.sdk.card.psam;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.ParcelReady;
import com.dorsaza.upos.sdk.action.psam.PsamCardInitAction;
import com.dorsaza.upos.sdk.action.psam.PsamExchangeAction;
import com.dorsaza.upos.sdk.action.psam.PsamQuitAction;
import com.dorsaza.upos.sdk.action.psam.PsamSetConfigAction;
import com.dorsaza.upos.sdk.action.system.ConnectionState;
import com.dorsaza.upos.sdk.action.system.UposServiceManager;
import com.dorsaza.upos.sdk.card.cpu.Apdu;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.sdk.exception.SdkException;

import java.util.Map;

public class PsamCardManager implements ParcelReady {

    private static final String logTag = "PsamCardManager";

    /**
     * Starts as QUITED so the first init is allowed; only a successful init and a completed quit
     * change it.
     */
    private PsamCardState state = PsamCardState.QUITED;
    /**
     * Set only by a successful init and never cleared; quit and exchange use it, and the state
     * field decides whether it is current.
     */
    private PsamCard slot;

    /**
     * 初始化sam卡槽
     * @param psamCard
     * @param initData 初始化数据
     * @return 是否初始化成功
     * @throws SdkException
     * @throws CallServiceException
     */
    public synchronized boolean init(PsamCard psamCard, byte[] initData) throws SdkException, CallServiceException {
        // Connection gate repeated in each method: throws SdkException unless the singleton exists
        // and reports LOGINED, logging the singleton and its state first.
        if (UposServiceManager.getInstance() == null || UposServiceManager.getInstance() != null && UposServiceManager.getInstance().getState() != ConnectionState.LOGINED) {
            Log.e(logTag, "main action is " + UposServiceManager.getInstance() + " in " + logTag + " init");
            if(UposServiceManager.getInstance() != null)
                Log.e(logTag, "main action status is " + UposServiceManager.getInstance().getState());
            throw new SdkException();
        }
        // 检查该卡槽是否存在
        try {
            // A null from the service means the slot number does not exist; a RemoteException is
            // turned into SdkException so callers see one exception type.
            if(UposServiceManager.getInstance().getService().getCardSlot(psamCard.getSlotNo()) == null) {
                Log.e(logTag, "slot no " + psamCard + " with no card slot");
                throw new SdkException();
            }
        } catch (RemoteException e) {
            Log.e(logTag, "", e);
            throw new SdkException();
        }

        // This runs after the slot lookup, so a second init while INITED fails even for a valid
        // slot; the caller must quit first.
        if (state != PsamCardState.QUITED) {
            Log.e(logTag, "psam slot " + slot + " not quited");
            throw new SdkException();
        }
        PsamCardInitAction psamCardInitAction = new PsamCardInitAction(psamCard, initData);
        psamCardInitAction.execute(null);
        // The result is unboxed to boolean, so the init action must leave a non-null Boolean; on
        // false, state and slot keep their old values.
        boolean isSuccess = (boolean)psamCardInitAction.getRet();
        if (isSuccess){
            state = PsamCardState.INITED;
            slot = psamCard;
        }
        // 初始化失败不改变状态
        return isSuccess;
    }

    /**
     * 退出sam卡
     * @throws SdkException
     * @throws CallServiceException
     */
    public synchronized void quit() throws SdkException, CallServiceException {
        if (UposServiceManager.getInstance() == null || UposServiceManager.getInstance() != null && UposServiceManager.getInstance().getState() != ConnectionState.LOGINED) {
            Log.e(logTag, "main action is " + UposServiceManager.getInstance() + " in " + logTag + " quit");
            if(UposServiceManager.getInstance() != null)
                Log.e(logTag, "main action status is " + UposServiceManager.getInstance().getState());
            throw new SdkException();
        }
        if (state != PsamCardState.INITED) {
            Log.e(logTag, "psam card is not inited");
            throw new SdkException();
        }
        // The state becomes QUITED only after execute returns, so if execute throws, the state
        // stays INITED and quit can be called again.
        PsamQuitAction psamCardQuitAction = new PsamQuitAction(slot);
        psamCardQuitAction.execute(null);
        state = PsamCardState.QUITED;
    }

    /**
     * 执行apdu
     * @param apdu
     * @return 执行结果
     * @throws SdkException
     * @throws CallServiceException
     */
    public synchronized int exchange(Apdu apdu) throws SdkException, CallServiceException {
        if (UposServiceManager.getInstance() == null || UposServiceManager.getInstance() != null && UposServiceManager.getInstance().getState() != ConnectionState.LOGINED) {
            Log.e(logTag, "main action is " + UposServiceManager.getInstance() + " in " + logTag + " exchange");
            if(UposServiceManager.getInstance() != null)
                Log.e(logTag, "main action status is " + UposServiceManager.getInstance().getState());
            throw new SdkException();
        }
        if (state != PsamCardState.INITED) {
            Log.e(logTag, "psam card is not inited");
            throw new SdkException();
        }
        // The APDU goes to the slot remembered by init, and the action's result is unboxed to an
        // int.
        PsamExchangeAction psamCardExchangeAction = new PsamExchangeAction(slot, apdu);
        psamCardExchangeAction.execute(null);
        return (int) psamCardExchangeAction.getRet();
    }

    /**
     * 进行sam卡相关设置
     * @param param 配置参数
     * @return a boolean value to represent whether the set configuration action is successful or not
     */
    public boolean setConfig(final Map param) throws SdkException, CallServiceException {

        if (UposServiceManager.getInstance() == null || UposServiceManager.getInstance() != null && UposServiceManager.getInstance().getState() != ConnectionState.LOGINED) {
            Log.e(logTag, "main action is " + UposServiceManager.getInstance() + " in setConfig");
            if(UposServiceManager.getInstance() != null)
                Log.e(logTag, "main action status is " + UposServiceManager.getInstance().getState());
            throw new SdkException();
        }
        // A null map returns true without calling the service, but only after the connection gate
        // has passed.
        if (param == null) {
            Log.e(logTag, "options is null");
            return true;
        }
        // The action is built from the map as passed, and its result is unboxed to boolean.
        PsamSetConfigAction setConfigAction = new PsamSetConfigAction(param);
        setConfigAction.execute(null);
        return (boolean) setConfigAction.getRet();
    }
}
