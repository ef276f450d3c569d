/*
 * Turns the result of an IC or contactless card search into a CardInfoEntity and passes it to the
 * listener of the owning ReadInsertCardAction. It first waits on the monitor of the shared
 * ReadCardAction state, then acts only if that state is START_LISTENER, switching it to LISTENED
 * so a later callback that sees LISTENED returns without reporting. The card type comes from the
 * "CardType" string in the result bundle, and the card number from the optional "m1_sn" bytes.
 */
package com.dorsaza.upos.sdk.action.card.slot;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.card.ReadState;
import com.dorsaza.upos.sdk.action.system.UposServiceManager;
import com.dorsaza.upos.sdk.cardslot.CardInfoEntity;
import com.dorsaza.upos.sdk.cardslot.CardSlotTypeEnum;
import com.dorsaza.upos.sdk.cardslot.CardTypeEnum;
import com.dorsaza.upos.sdk.utils.common.ByteUtils;
import com.dorsaza.upos.uapi.device.reader.icc.IIccCardReader;
import com.dorsaza.upos.uapi.device.reader.icc.OnSearchIccCardListenerStub;

class InsertCardCallback extends OnSearchIccCardListenerStub {
    private IIccCardReader reader;
    private CardSlotTypeEnum slotType;
    final ReadInsertCardAction owner;
    public InsertCardCallback(ReadInsertCardAction owner, IIccCardReader reader, CardSlotTypeEnum slotType ) {
        super();
        this.owner = owner;
        this.reader = reader;
        this.slotType = slotType;
    }

    @Override
    public void onSearch( final int retVal, final Bundle cardInfo ) throws RemoteException
    {
        Log.d("ReadInsertCardAction", "sync wait init done");
        // waits until the caller has finished setting up the read state
        synchronized( owner.state ) {
            Log.d("ReadInsertCardAction", "sync init done");
        }
        // Any other state means reading was not started or a result was already handled, so
        // nothing is reported.
        if (owner.state.state != ReadState.START_LISTENER) {
            Log.d("ReadInsertCardAction", "callback not inited or called");
            return;
        }
        owner.state.state = ReadState.LISTENED;
        // Stores the reader that produced this result in the UposServiceManager singleton.
        UposServiceManager.getInstance().setReader( reader );
        CardInfoEntity cardInfoEntity = new CardInfoEntity();
        CardTypeEnum cardTypeEnum = null;
        // A missing bundle or missing "CardType" entry is reported as FALL_BACK.
        if( cardInfo == null || cardInfo.getString("CardType") == null )
            cardTypeEnum = CardTypeEnum.FALL_BACK;
        else {
            // The string is compared with each enum constant's toString; a string matching none of
            // them leaves cardTypeEnum null, and that null is stored as the enter type.
            if (cardInfo.getString("CardType").equals(CardTypeEnum.AT24CXX.toString()))
                cardTypeEnum = CardTypeEnum.AT24CXX;
            else if (cardInfo.getString("CardType").equals(CardTypeEnum.AT88SC102.toString()))
                cardTypeEnum = CardTypeEnum.AT88SC102;
            else if (cardInfo.getString("CardType").equals(CardTypeEnum.AT88SC1604.toString()))
                cardTypeEnum = CardTypeEnum.AT88SC1604;
            else if (cardInfo.getString("CardType").equals(CardTypeEnum.AT88SC1608.toString()))
                cardTypeEnum = CardTypeEnum.AT88SC1608;
            else if (cardInfo.getString("CardType").equals(CardTypeEnum.CPUCARD.toString()))
                cardTypeEnum = CardTypeEnum.CPUCARD;
            else if (cardInfo.getString("CardType").equals(CardTypeEnum.FALL_BACK.toString()))
                cardTypeEnum = CardTypeEnum.FALL_BACK;
            else if (cardInfo.getString("CardType").equals(CardTypeEnum.FELICA.toString()))
                cardTypeEnum = CardTypeEnum.FELICA;
            else if (cardInfo.getString("CardType").equals(CardTypeEnum.M1CARD.toString()))
                cardTypeEnum = CardTypeEnum.M1CARD;
            else if (cardInfo.getString("CardType").equals(CardTypeEnum.SLE44X2.toString()))
                cardTypeEnum = CardTypeEnum.SLE44X2;
            else if (cardInfo.getString("CardType").equals(CardTypeEnum.SLE44X8.toString()))
                cardTypeEnum = CardTypeEnum.SLE44X8;
        }
        // The serial bytes are converted with ByteUtils.ascii2Str whenever present, whatever card
        // type was matched.
        if (cardInfo != null && cardInfo.getByteArray("m1_sn") != null) {
            cardInfoEntity.setCardNo(ByteUtils.ascii2Str(cardInfo.getByteArray("m1_sn")));
        }
        cardInfoEntity.setActuralEnterType( cardTypeEnum );
        cardInfoEntity.setmSlotType( slotType );
        // retVal is forwarded unchanged, so the listener gets the status code alongside the entity
        // even when it signals failure.
        owner.listener.onCardInfo( retVal, cardInfoEntity );
    }
};
