/*
 * Applies a configuration Bundle to the IC or contactless reader chosen by slot type by passing it
 * to that reader's start method and storing the returned value in mRet. mRet begins as false, so
 * it stays false when the service has no reader at that index or the slot type is unsupported.
 */
package com.dorsaza.upos.sdk.action.card.slot;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import common.util.log.service.ActionLogger;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.system.UposServiceManager;
import com.dorsaza.upos.sdk.cardslot.CardSlotTypeEnum;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.uapi.device.reader.icc.IIccCardReader;

public class SetIccConfigAction extends Action
{

    private Bundle config;
    private static final String TAG = "SetIccConfigAction";
    private CardSlotTypeEnum slotType;

    public SetIccConfigAction(CardSlotTypeEnum slotType, Bundle config)
	{
        super();
        this.config = config;
        this.slotType = slotType;
    }

	@Override
	public void execute(String appContext) throws CallServiceException {
        IIccCardReader reader = null;
        try {
            this.mRet = false;
            // Same slot mapping as the card search: ICC1 to 1, ICC2 to 2, ICC3 to 3 and RF to 7.
            switch( slotType ) {
                case ICC1:
                    reader = UposServiceManager.getInstance().getService().getIccCardReader( 1 );
                    // A null reader raises no error; mRet simply keeps false.
                    if( null != reader )
                        this.mRet = reader.start( config );
                    break;
                case ICC2:
                    reader = UposServiceManager.getInstance().getService().getIccCardReader( 2 );
                    if( null != reader )
                        this.mRet = reader.start( config );
                    break;
                case ICC3:
                    reader = UposServiceManager.getInstance().getService().getIccCardReader( 3 );
                    if( null != reader )
                        this.mRet = reader.start( config );
                    break;
                case RF:
                    reader = UposServiceManager.getInstance().getService().getIccCardReader( 7 );
                    if( null != reader )
                        this.mRet = reader.start( config );
                    break;
                default:
                    // Unsupported slot types are logged and leave mRet false.
                    Log.e(TAG, "error card type in set ic config : " + slotType );
                    return;
            }
		} catch (RemoteException e) {
			// ActionLogger.toServiceException builds the exception from the tag, message and
			// cause, and that result is thrown.
			throw ActionLogger.toServiceException(TAG, "ic setconfig with remote exception", e);
		}
	}

}
