/*
 * Ends a CPU card session by halting and then closing the card on the current reader. It then
 * clears the reader stored on UposServiceManager, so later card actions get a null reader until
 * one is set again.
 */
package com.dorsaza.upos.sdk.action.iccard;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.system.UposServiceManager;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.uapi.card.cpu.CpuCard;

/**
 * 功   能: IC去激活
 */
public class IcQuitAction extends Action{
    private final String TAG = "IcQuitAction";

    @Override
    public void execute(String cmd) throws CallServiceException {
        try {
            CpuCard card =UposServiceManager.getInstance().getService().getCpuCard(UposServiceManager.getInstance().getReader());
            card.halt();
            card.close();
            // The reader is cleared only if both halt and close return without a RemoteException.
            UposServiceManager.getInstance().setReader(null);
        } catch (RemoteException e) {
            Log.d(TAG, "ic quit with remote exception", e);
            throw new CallServiceException();
        }
    }
}
