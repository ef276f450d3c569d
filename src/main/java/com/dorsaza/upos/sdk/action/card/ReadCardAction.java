/*
 * Starts card searching on several slots at once. Execute builds one sub-action per requested
 * slot: contact and RF slots use ReadInsertCardAction, and SWIPE uses ReadSwipeCardAction, each
 * given the same timeout, listener and this action. It then runs them in list order. The result is
 * the set of slot types that the sub-actions return, and state moves from LISTENED to START_ACTION
 * to START_LISTENER.
 */
package com.dorsaza.upos.sdk.action.card;

import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.card.slot.ReadInsertCardAction;
import com.dorsaza.upos.sdk.action.card.slot.ReadSwipeCardAction;
import com.dorsaza.upos.sdk.cardslot.CardSlotTypeEnum;
import com.dorsaza.upos.sdk.cardslot.CardTypeEnum;
import com.dorsaza.upos.sdk.cardslot.OnCardInfoListener;
import com.dorsaza.upos.sdk.exception.CallServiceException;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * 寻卡动作组合
 */

public class ReadCardAction extends Action {
    private static final String TAG = "ReadCardAction";

    private Set slots;
    private int timeout;
    private Set cardTypes;
    private OnCardInfoListener listener;
    public ReadState state = ReadState.LISTENED;
    private Map bundles;


    public ReadCardAction(Set slots, Set cardTypeSet, int timeout, OnCardInfoListener listener, Map bundles) {
        this.slots = slots;
        this.timeout = timeout;
        this.listener = listener;
        this.cardTypes = cardTypeSet;
        this.bundles = bundles;
    }

    @Override
    public void execute(String obj) throws CallServiceException {
        state = ReadState.START_ACTION;
        ArrayList<Action> cActions = new ArrayList();
        for (Iterator iterator = slots.iterator(); iterator.hasNext(); ) {
            CardSlotTypeEnum cardSlotType = (CardSlotTypeEnum) iterator.next();
            Action action = null;
            switch (cardSlotType) {
                case ICC1:
                case ICC2:
                case ICC3:
                case RF:
                    try {
                        // This removes from the caller's own set, so magnetic cards are dropped
                        // for every later sub-action too. An unmodifiable set throws, which is
                        // only logged and leaves MAG_CARD in place.
                        cardTypes.remove(CardTypeEnum.MAG_CARD);
                    } catch (UnsupportedOperationException e) {
                        Log.e(TAG, String.valueOf(e.getMessage()));
                    }
                    action = new ReadInsertCardAction(timeout, listener, cardSlotType, cardTypes, this);
                    break;
                case SWIPE:
                    action = new ReadSwipeCardAction(timeout, listener, this,bundles);
                    break;
                default:
                    break;
            }
            if (action == null) continue;
            cActions.add(action);
        }

        // The monitor is held while every sub-action runs and until state becomes START_LISTENER,
        // so code that synchronizes on this action sees either none or all of it.
        synchronized (this) {
            HashSet retList = new HashSet();
            for (Action action : cActions) {
                action.execute(null);
                // The cast assumes each sub-action's result is a CardSlotTypeEnum or null. Null
                // results are skipped, and repeated slots collapse into one entry of the set.
                CardSlotTypeEnum slotType = ((CardSlotTypeEnum) action.getRet());
                if (slotType != null) {
                    retList.add(slotType);
                }
            }
            mRet = retList;
            state = ReadState.START_LISTENER;
        }
    }
}
