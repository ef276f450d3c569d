/*
 * Turns a magnetic stripe read result into a CardInfoEntity for the listener of the owning
 * ReadSwipeCardAction. Like the IC callback, it waits on the shared state's monitor, acts only
 * while the state is START_LISTENER and moves it to LISTENED. The entity is always tagged
 * MAG_CARD, and track data with its LRC results is copied only when retVal is 0.
 */
package com.dorsaza.upos.sdk.action.card.slot;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.card.ReadState;
import com.dorsaza.upos.sdk.cardslot.CardInfoEntity;
import com.dorsaza.upos.sdk.cardslot.CardTypeEnum;
import com.dorsaza.upos.sdk.cardslot.LrcEnum;
import com.dorsaza.upos.uapi.device.reader.mag.MagCardInfoEntity;
import com.dorsaza.upos.uapi.device.reader.mag.OnSearchMagCardListenerStub;

class SwipeCardCallback extends OnSearchMagCardListenerStub
{
    final ReadSwipeCardAction owner;

    SwipeCardCallback(ReadSwipeCardAction owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onCardRead( int retVal, final MagCardInfoEntity magCardInfoEntity ) throws RemoteException
    {

        Log.d("ReadSwipeCardAction", "sync wait init done");
        // waits until the caller has finished setting up the read state
        synchronized( owner.state ) {
            Log.d("ReadSwipeCardAction", "sync init done");
        }
        Log.d("ReadSwipeCardAction", "status is " + owner.state.state);
        // Any other state means reading was not started or a result was already handled, so
        // nothing is reported.
        if (owner.state.state != ReadState.START_LISTENER) {
            Log.d("ReadSwipeCardAction", "callback not inited or called");
            return;
        }
        owner.state.state = ReadState.LISTENED;
        CardInfoEntity cardInfoEntity = new CardInfoEntity();
        cardInfoEntity.setActuralEnterType(CardTypeEnum.MAG_CARD);
        // On a non-zero retVal magCardInfoEntity is never read, and the listener gets an entity
        // holding only the enter type.
        if( retVal == 0 ) {
            cardInfoEntity.setTk1(magCardInfoEntity.getTk1());
            cardInfoEntity.setTk1ValidResult(toLrcEnum(magCardInfoEntity.getTk1ValidResult()));
            cardInfoEntity.setTk2(magCardInfoEntity.getTk2());
            cardInfoEntity.setTk2ValidResult(toLrcEnum(magCardInfoEntity.getTk2ValidResult()));
            cardInfoEntity.setTk3(magCardInfoEntity.getTk3());
            cardInfoEntity.setTk3ValidResult(toLrcEnum(magCardInfoEntity.getTk3ValidResult()));
        }
        owner.listener.onCardInfo( retVal, cardInfoEntity );
    }

    /**
     * Maps the reader's check codes 0, 1 and 2 to PASS, NOT_PASS and NOT_VERIFY; any other code,
     * such as 5, yields null, which is stored as that track's result.
     */
    private LrcEnum toLrcEnum( int lrcCheck ) {
        switch( lrcCheck ) {
            case 0:
                return LrcEnum.PASS;
            case 1:
                return LrcEnum.NOT_PASS;
            case 2:
                return LrcEnum.NOT_VERIFY;
        }
        return null;
    }
};
