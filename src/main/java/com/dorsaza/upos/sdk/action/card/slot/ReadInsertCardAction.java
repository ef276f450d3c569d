/*
 * Starts an asynchronous search for an IC or contactless card on the reader chosen by slot type,
 * giving the reader an InsertCardCallback that later reports through this action's listener. The
 * listener and shared ReadCardAction state are package-visible so that callback can reach them.
 * execute only starts the search: mRet stays null once searching has begun, holds the slot type
 * when the service returns no reader, and stays null for unsupported slots.
 */
package com.dorsaza.upos.sdk.action.card.slot;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.card.ReadCardAction;
import com.dorsaza.upos.sdk.action.system.UposServiceManager;
import com.dorsaza.upos.sdk.cardslot.CardSlotTypeEnum;
import com.dorsaza.upos.sdk.cardslot.CardTypeEnum;
import com.dorsaza.upos.sdk.cardslot.OnCardInfoListener;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.uapi.device.reader.icc.IIccCardReader;

import java.util.Set;

public class ReadInsertCardAction extends Action
{
    private int timeout;
    OnCardInfoListener listener;
    /**
     * Shared read state; the callback synchronizes on it and checks and updates its state field,
     * so it must be the same instance the caller uses to set START_LISTENER.
     */
    ReadCardAction state;
    private CardSlotTypeEnum slotType;
    private String[] cardTypes;
    private final String tag = "ReadInsertCardAction";

    public ReadInsertCardAction( int timeout, OnCardInfoListener listener, CardSlotTypeEnum slotType, Set cardtypes, ReadCardAction state ) {
        super();
        this.timeout = timeout;
        this.listener = listener;
        this.state = state;
        this.slotType = slotType;
        // cardtypes is a raw Set expected to hold CardTypeEnum values, each stored as its
        // toString; for example {CPUCARD, M1CARD} becomes a two-element array in the set's
        // iteration order, and any other element type fails the cast inside the loop.
        this.cardTypes = new String[cardtypes.size()];
        int i = 0;
        for(CardTypeEnum cardtype:(Set<CardTypeEnum>)cardtypes) {
            this.cardTypes[i++] = cardtype.toString();
        }
    }


    @Override
    public void execute(String appContext) throws CallServiceException
    {
        try
        {
            // Cleared so a result from an earlier run does not remain.
            this.mRet = null;
            IIccCardReader reader = null;
            // Slots map to reader indexes ICC1 to 1, ICC2 to 2, ICC3 to 3 and RF to 7.
            switch ( slotType ) {
                case ICC1:
                    reader = UposServiceManager.getInstance().getService().getIccCardReader( 1 );
                    // When the service has no reader at that index, no search starts and mRet is
                    // set to the slot type instead.
                    if( reader != null )
                        reader.searchCard(new InsertCardCallback(this, reader, slotType), timeout, cardTypes);
                    else
                        this.mRet = slotType;
                    break;
                case ICC2:
                    reader = UposServiceManager.getInstance().getService().getIccCardReader( 2 );
                    if( reader != null )
                        reader.searchCard(new InsertCardCallback(this, reader, slotType), timeout, cardTypes);
                    else
                        this.mRet = slotType;
                    break;
                case ICC3:
                    reader = UposServiceManager.getInstance().getService().getIccCardReader( 3 );
                    if( reader != null )
                        reader.searchCard(new InsertCardCallback(this, reader, slotType), timeout, cardTypes);
                    else
                        this.mRet = slotType;
                    break;
                case RF:
                    reader = UposServiceManager.getInstance().getService().getIccCardReader( 7 );
                    if( reader != null )
                        reader.searchCard(new InsertCardCallback(this, reader, slotType), timeout, cardTypes);
                    else
                        this.mRet = slotType;
                    break;
                default:
                    // Other slot types start no search and leave mRet null.
                    Log.e(tag, "error ic slot type : " + slotType);
                    return;
            }
        }
        catch (RemoteException remoteException)
        {
            Log.d(tag, "searchcard with remote exception", remoteException);
            // The RemoteException is only logged; the thrown CallServiceException does not carry
            // it.
            throw new CallServiceException();
        }
    }
}
