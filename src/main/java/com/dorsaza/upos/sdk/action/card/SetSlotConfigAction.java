/*
 * Applies per-slot configuration bundles: each contact or RF entry runs a SetIccConfigAction, and
 * a SWIPE entry runs a SetSwipeConfigAction. The result starts true and turns false if any ICC or
 * RF setting reports false.
 */
package com.dorsaza.upos.sdk.action.card;

import android.os.Bundle;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.card.slot.SetIccConfigAction;
import com.dorsaza.upos.sdk.action.card.slot.SetSwipeConfigAction;
import com.dorsaza.upos.sdk.cardslot.CardSlotTypeEnum;
import com.dorsaza.upos.sdk.exception.CallServiceException;

import java.util.Map;

/**
 * 设置卡槽配置
 */

public class SetSlotConfigAction extends Action {
    private Map<CardSlotTypeEnum, Bundle> configs;


    public SetSlotConfigAction(Map<CardSlotTypeEnum, Bundle> configs) {
        this.configs = configs;
    }

    @Override
    public void execute(String obj) throws CallServiceException {
        //默认成功
        mRet = true;
        for (Map.Entry<CardSlotTypeEnum, Bundle> entry : configs.entrySet()) {
            switch (entry.getKey()) {
                case ICC1:
                case ICC2:
                case ICC3:
                case RF:
                    SetIccConfigAction iccAction = new SetIccConfigAction((entry.getKey()), entry.getValue());
                    iccAction.execute(null);
                    // A failure does not stop the loop, so the later slots are still configured.
                    if (!(boolean) iccAction.getRet()) mRet = false;
                    break;
                case SWIPE:
                    SetSwipeConfigAction setSwipeConfigAction = new SetSwipeConfigAction(entry.getValue());
                    // The swipe action's result is never read, so it cannot make the overall
                    // result false.
                    setSwipeConfigAction.execute(null);
                    break;
                default:
                    break;
            }
        }
    }
}
