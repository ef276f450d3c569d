/*
 * Reads the optional "lrc_check" flag from a configuration bundle and applies it to the magnetic
 * stripe reader. Other keys in the bundle are ignored and mRet is never set.
 */
package com.dorsaza.upos.sdk.action.card.slot;

import android.os.Bundle;
import android.os.RemoteException;

import common.util.log.service.ActionLogger;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.system.UposServiceManager;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.uapi.device.reader.mag.IMagCardReader;

public class SetSwipeConfigAction extends Action
{

    private Bundle config;
    private static final String TAG = "SetSwipeConfigAction";

    public SetSwipeConfigAction(Bundle config)
	{
        super();
        this.config = config;
    }
	
	
	@Override
	public void execute(String appContext) throws CallServiceException
	{
        IMagCardReader reader = null;
		try
		{
			// Fetched in its own try so a failure to obtain the reader is reported with a separate
			// message from a failure to apply the flag.
			reader = UposServiceManager.getInstance().getService().getMagCardReader();
		}
		catch (RemoteException remoteException)
        {
			throw ActionLogger.toServiceException(TAG, "getmagcardread with remote exception", remoteException);
		}
		// config must be non-null here; an absent key gives null and skips the call, while a
		// non-Boolean value fails the cast.
		Boolean lrc_check = (Boolean) config.get("lrc_check");
		if (lrc_check != null) {
			try {
				// The lrc_check flag is applied through setIsCheckLrc.
				reader.setIsCheckLrc(lrc_check);
			} catch (RemoteException remoteException) {
				throw ActionLogger.toServiceException(TAG, "setischecklrc with remote exception", remoteException);
			}
		}
	}

}
