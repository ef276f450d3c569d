/*
 * Starts each PSAM slot's reader with its configuration bundle and reports whether the starts
 * succeeded. Keys must be PsamCard and values must be Bundle, or the casts throw.
 */
package com.dorsaza.upos.sdk.action.psam;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.system.UposServiceManager;
import com.dorsaza.upos.sdk.card.psam.PsamCard;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.uapi.device.reader.icc.IIccCardReader;

import java.util.Map;
import java.util.Set;

public class PsamSetConfigAction extends Action {
    private static final String TAG = "SetConfigAction";
    private Map configs;

    public PsamSetConfigAction(Map configs) {
        this.configs = configs;
    }

    @Override
    public void execute(String obj) throws CallServiceException {
        //默认设置成功
        mRet = true;
        Set<Map.Entry<PsamCard, Bundle>> entries = configs.entrySet();
        for (Map.Entry entry : entries) {
            try {
                IIccCardReader iccReader = UposServiceManager.getInstance().getService()
                        .getIccReader(((PsamCard) entry.getKey()).getSlot());
                // A null reader is skipped and leaves the result as it was. Otherwise the result
                // becomes the return of start, and the first false ends the loop, so later slots
                // are not started. If every start returns true, or every reader is null, the
                // result stays true.
                if (iccReader != null && !(Boolean) (mRet = iccReader.start((Bundle) entry.getValue()))) {
                    break;
                }
            } catch (RemoteException e) {
                Log.d(TAG, "psam set config with remote exception", e);
                throw new CallServiceException();
            }
        }
    }
}
