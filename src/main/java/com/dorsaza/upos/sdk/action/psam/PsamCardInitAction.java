/*
 * Powers up a PSAM card on its slot's reader. The card is reset into a 256-byte answer-to-reset
 * buffer and verified, and the buffer is copied out to the caller. The result is false if the
 * reset fails, and otherwise the verify result.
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

public class PsamCardInitAction extends Action {
    private static final String TAG = "PsamCardInitAction";
    private PsamCard psamCard;
    private byte[] initData;

    public PsamCardInitAction(PsamCard psamCard, byte[] initData) {
        this.initData = initData;
        this.psamCard = psamCard;
    }

    @Override
    public void execute(String obj) throws CallServiceException {
        try {
            IIccCardReader iccReader = UposServiceManager.getInstance().getService().getIccReader(psamCard.getSlot());
            CpuCard cpuCard = UposServiceManager.getInstance().getService().getCpuCard(iccReader);
            byte[] atr = new byte[256];
            if (!cpuCard.reset(atr)) {
                mRet = false;
                return;
            }
            boolean verify = cpuCard.verify();
            // 将复位应答复制到调用方提供的缓冲区
            if (initData != null && initData.length >= 4) {
                // Copies min(initData.length, 256) bytes: a 32-byte buffer gets the first 32
                // bytes, while a buffer shorter than 4 bytes gets nothing.
                System.arraycopy(atr, 0, initData, 0, 256 > initData.length ? initData.length : 256);
            }
            mRet = verify;
        } catch (RemoteException e) {
            Log.d(TAG, "psam init with remote exception", e);
            throw new CallServiceException();
        }
    }
}
