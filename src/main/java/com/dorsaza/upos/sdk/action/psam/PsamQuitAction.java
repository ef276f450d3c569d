/*
 * Shuts down a PSAM card: it powers off and closes the CPU card on the slot's reader, then clears
 * the reader held by UposServiceManager.
 */
package com.dorsaza.upos.sdk.action.psam;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.system.UposServiceManager;
import com.dorsaza.upos.sdk.card.psam.PsamCard;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.uapi.card.cpu.CpuCard;
import com.dorsaza.upos.uapi.device.reader.icc.IIccCardReader;

public class PsamQuitAction extends Action {
    private final String TAG = "PsamQuitAction";
    private PsamCard psamCard;

    public PsamQuitAction(PsamCard psamCard) {
        this.psamCard = psamCard;
    }

    @Override
    public void execute(String obj) throws CallServiceException {
        try {
            IIccCardReader iccReader = UposServiceManager.getInstance().getService().getIccReader(psamCard.getSlot());
            CpuCard cpuCard = UposServiceManager.getInstance().getService().getCpuCard(iccReader);
            cpuCard.powerOff();
            cpuCard.close();
            // After this, getReader() returns null, so CheckIcCardInsertAction, for example,
            // answers false until a reader is set again. A RemoteException above skips this step.
            UposServiceManager.getInstance().setReader(null);
        } catch (RemoteException e) {
            Log.d(TAG, "psam quit with remote exception", e);
            throw new CallServiceException();
        }
    }
}
