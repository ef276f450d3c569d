/*
 * Starts, configures and stops card reads on sets of slots through UPOS service actions. Every
 * public method first requires the UposServiceManager singleton to exist and report LOGINED.
 * readCard checks the listener and slots and that the slots suit the card types. It then records
 * the slots in openedSlots, wraps the listener so results arrive on the main thread, and keeps the
 * ReadCardAction in readAction. setConfig refuses while that action exists and is not LISTENED.
 * stopRead clears readAction and stops every slot recorded so far.
 */
package com.dorsaza.upos.sdk.cardslot;

import android.util.Log;

import com.dorsaza.upos.sdk.ParcelReady;
import com.dorsaza.upos.sdk.action.card.CheckIcCardInsertAction;
import com.dorsaza.upos.sdk.action.card.ReadCardAction;
import com.dorsaza.upos.sdk.action.card.ReadState;
import com.dorsaza.upos.sdk.action.card.SetSlotConfigAction;
import com.dorsaza.upos.sdk.action.card.StopReadAction;
import com.dorsaza.upos.sdk.action.system.ConnectionState;
import com.dorsaza.upos.sdk.action.system.UposServiceManager;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.sdk.exception.SdkException;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class CardSlotManager implements ParcelReady {

    private static final String logTag = "CardManager";

    /**
     * Only ever grows: each readCard adds its slots and nothing removes them, so stopRead passes
     * every slot opened since this manager was created.
     */
    private Set openedSlots = new HashSet();

    /**
     * Kept so setConfig can read its state; it is null before the first readCard and after
     * stopRead.
     */
    private ReadCardAction readAction;

    /**
     * 判断持卡槽类型和持卡类型是否兼容
     * @param slotTypeSet
     * @param cardTypeSet
     * @return
     */
    private boolean isSlotCompatible(Set<CardSlotTypeEnum> slotTypeSet, Set cardTypeSet){
        // 如果读卡类型为null，需要包含刷卡槽
        if (cardTypeSet == null){
            // 未加入刷卡槽
            if (!slotTypeSet.contains(CardSlotTypeEnum.SWIPE)){
                return false;
            }
            return true;
        }
        // The first card type that is not MAG_CARD decides the result: any ICC1, ICC2, ICC3 or RF
        // slot makes it true. For example, cards {M1CARD} with slots {RF} gives true, and with
        // slots {SWIPE} gives false.
        Iterator<CardTypeEnum> iterator = cardTypeSet.iterator();
        while(iterator.hasNext()){
            CardTypeEnum nextCardType = iterator.next();
            // 读磁卡以外的卡要检查卡槽类型是否兼容
            if (nextCardType != CardTypeEnum.MAG_CARD){
                return slotTypeSet.contains(CardSlotTypeEnum.ICC1) || slotTypeSet.contains(CardSlotTypeEnum.ICC2)|| slotTypeSet.contains(CardSlotTypeEnum.ICC3)
                        || slotTypeSet.contains(CardSlotTypeEnum.RF);
            }
            // 降级无法读卡
            if (nextCardType == CardTypeEnum.FALL_BACK){
                return false;
            }
        }
        // Reached only when every card type is MAG_CARD or the set is empty; then the slots must
        // be exactly {SWIPE}. For example, {SWIPE} gives true and {SWIPE, RF} gives false.
        if(slotTypeSet.size() <= 1 && slotTypeSet.contains(CardSlotTypeEnum.SWIPE)) {
            return true;
        }
        return false;
    }

    /**
     * 检查插入的IC卡是否存在
     * @return
     * @throws SdkException
     */
    public boolean checkIcCardExist() throws SdkException, CallServiceException {
        if (UposServiceManager.getInstance() == null || UposServiceManager.getInstance() != null && UposServiceManager.getInstance().getState() != ConnectionState.LOGINED) {
            Log.e(logTag, "main action is " + UposServiceManager.getInstance() + " in isIcCardInsert");
            if(UposServiceManager.getInstance() != null)
                Log.e(logTag, "main action status is " + UposServiceManager.getInstance().getState());
            throw new SdkException();
        }
        // Runs the insert-check action and unboxes its result, so the action must leave a non-null
        // Boolean.
        CheckIcCardInsertAction checkIcCardInsertAction = new CheckIcCardInsertAction();
        checkIcCardInsertAction.execute(null);
        return (boolean)checkIcCardInsertAction.getRet();
    }

    /**
     * 检测磁卡和 IC 卡
     * @param slotSet 需要检测卡的卡座类型（参考CardSlotTypeEnum）
     * @param cardSet 需要检测卡的类型（参考CardTypeEnum）
     * @param timeout 检测的超时时间
     * @param listener 检测结果的监听器
     * @param param 传入的扩展参数
     * @return 读卡操作返回的集合
     * @throws SdkException
     */
    public Set readCard(Set slotSet, Set cardSet, int timeout, OnCardInfoListener listener, Map param) throws SdkException, CallServiceException {
        if (UposServiceManager.getInstance() == null || UposServiceManager.getInstance() != null && UposServiceManager.getInstance().getState() != ConnectionState.LOGINED) {
            Log.e(logTag, "main action is " + UposServiceManager.getInstance() + " in readCard");
            if(UposServiceManager.getInstance() != null)
                Log.e(logTag, "main action status is " + UposServiceManager.getInstance().getState());
            throw new SdkException();
        }
        // A missing listener, an empty or null slot set, or an incompatible slot set fails before
        // any state changes.
        if (listener == null || slotSet == null || slotSet.size() <= 0 || !isSlotCompatible(slotSet, cardSet)){
            // 卡片类型和卡槽不兼容漏传回调
            throw new SdkException();
        }
        // The slots are recorded before the action runs, so they stay in openedSlots for stopRead
        // even if execute throws.
        openedSlots.addAll(slotSet);
        // The service's callbacks go to the wrapper, which posts each result to the main looper
        // before the caller's listener sees it.
        OnCardInfoListener onCardInfoListener = new MainThreadCardInfoListener(listener);
        readAction = new ReadCardAction(slotSet, cardSet, timeout, onCardInfoListener, param);
        readAction.execute(null);
        return (Set)readAction.getRet();
    }

    /**
     * 进行读刷卡设备的相关配置
     * @param param 配置参数
     * @throws SdkException
     */
    public boolean setConfig(Map param) throws SdkException, CallServiceException {
        if (UposServiceManager.getInstance() == null || UposServiceManager.getInstance() != null && UposServiceManager.getInstance().getState() != ConnectionState.LOGINED) {
            Log.e(logTag, "main action is " + UposServiceManager.getInstance() + " in setConfig");
            if(UposServiceManager.getInstance() != null)
                Log.e(logTag, "main action status is " + UposServiceManager.getInstance().getState());
            throw new SdkException();
        }
        if (param == null){
            Log.e(logTag, "options is null");
            return true;
        }
        // No configuration is sent while a read is in progress and not in the LISTENED state;
        // after stopRead, readAction is null and this check passes.
        if (readAction != null && readAction.state != ReadState.LISTENED){
            Log.e(logTag, "read card status is " + readAction.state);
            return false;
        }
        SetSlotConfigAction setSlotConfigAction = new SetSlotConfigAction(param);
        setSlotConfigAction.execute(null);
        return (boolean) setSlotConfigAction.getRet();
    }


    /**
     * 终止所有读卡操作
     * @throws SdkException
     */
    public void stopRead() throws SdkException, CallServiceException {
        if (UposServiceManager.getInstance() == null || UposServiceManager.getInstance() != null && UposServiceManager.getInstance().getState() != ConnectionState.LOGINED) {
            Log.e(logTag, "main action is " + UposServiceManager.getInstance() + " in stopRead");
            if(UposServiceManager.getInstance() != null)
                Log.e(logTag, "main action status is " + UposServiceManager.getInstance().getState());
            throw new SdkException();
        }
        // readAction is cleared before the stop action runs, so setConfig is no longer blocked
        // even if execute then throws.
        readAction = null;
        StopReadAction stopReadAction = new StopReadAction(openedSlots);
        stopReadAction.execute(null);
    }
}
