/*
 * Powers up or activates the CPU card on the reader currently held by UposServiceManager and
 * reports success as a boolean in mRet. For an RF slot it calls active(). For any other slot it
 * powers the card on and copies the answer-to-reset bytes into the caller's atr array. The
 * constructor keeps that array by reference, so the caller reads the result from its own buffer.
 */
package com.dorsaza.upos.sdk.action.iccard;

import android.os.RemoteException;
import android.util.Log;

import shared.action.error.util.ActionLogger;
import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.system.UposServiceManager;
import com.dorsaza.upos.sdk.cardslot.CardSlotTypeEnum;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.uapi.card.cpu.CpuCard;
import com.dorsaza.upos.uapi.device.reader.icc.IIccCardReader;

/**
 * 功   能: 激活IC
 */
public class IcCardInitAction extends Action {
    private static final String TAG = "IcCardInitAction";

    private byte[] atr;
    private CardSlotTypeEnum slotType;

    public IcCardInitAction(byte[] atr,CardSlotTypeEnum slotType) {
        this.atr = atr;
        this.slotType=slotType;
    }

    @Override
    public void execute(String cmd) throws CallServiceException {
         //激活
        try {
            // The caller's buffer must hold at least 4 bytes; otherwise no card call is made and
            // mRet is false.
            if(atr !=null && atr.length >= 4) {
                IIccCardReader reader = UposServiceManager.getInstance().getReader();
                CpuCard card = UposServiceManager.getInstance().getService().getCpuCard(reader);
                boolean ret;
                if (CardSlotTypeEnum.RF == slotType) {
                    ret = card.active();
                    Log.e("IcCardInitAction", "active success:" + ret);
                }
                else{
                    // A 512-byte scratch buffer receives the power-on answer, and only as many
                    // bytes as atr holds are copied back; for example, a 32-byte atr gets the
                    // first 32 bytes.
                    byte[] atrtmp=new byte[512];
                    ret=card.setPowerOn(atrtmp);
                    Log.e("IcCardInitAction", "setPowerOn success:" + ret);
                    if(!ret){
                        mRet = ret;
                        return;
                    }
                    System.arraycopy(atrtmp, 0, atr, 0, atrtmp.length>atr.length?atr.length:atrtmp.length);
                }
                mRet = ret;
            }else{
                mRet = false;
                Log.e("IcCardInitAction", "active fail,mAtr is null");
            }
        } catch (RemoteException e) {
            // Remote failures are wrapped into a CallServiceException by ActionLogger.
            throw ActionLogger.wrapException(TAG, "ic init with remote exception", e);
        }
    }
}
