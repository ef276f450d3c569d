/*
 * Sends one APDU to a PSAM card. The caller's Apdu is copied field by field into the service's
 * APDUCmd, which is exchanged on the card for the PSAM's slot. The command's fields, as the
 * service left them, are then copied back into the same Apdu object. The service's return value is
 * this action's result.
 */
package com.dorsaza.upos.sdk.action.psam;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.system.UposServiceManager;
import com.dorsaza.upos.sdk.card.cpu.Apdu;
import com.dorsaza.upos.sdk.card.psam.PsamCard;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.uapi.card.cpu.APDUCmd;
import com.dorsaza.upos.uapi.card.cpu.CpuCard;
import com.dorsaza.upos.uapi.device.reader.icc.IIccCardReader;

public class PsamExchangeAction extends Action {
    private final String TAG = "PsamExchangeAction";
    private PsamCard psamCard;
    private Apdu apdu;

    public PsamExchangeAction(PsamCard psamCard, Apdu apdu) {
        this.apdu = apdu;
        this.psamCard = psamCard;
    }

    @Override
    public void execute(String obj) throws CallServiceException {
        try {
            IIccCardReader iccReader = UposServiceManager.getInstance().getService().getIccReader(psamCard.getSlot());
            CpuCard cpuCard = UposServiceManager.getInstance().getService().getCpuCard(iccReader);
            // Every field, including the output buffer and the status bytes, is carried over, so
            // the service starts from the caller's values.
            APDUCmd cmd = new APDUCmd();
            cmd.setCla(apdu.getCla());
            cmd.setDataIn(apdu.getDataIn());
            cmd.setDataOut(apdu.getDataOut());
            cmd.setDataOutLen(apdu.getDataOutLen());
            cmd.setIns(apdu.getIns());
            cmd.setLc(apdu.getLc());
            cmd.setLe(apdu.getLe());
            cmd.setP1(apdu.getP1());
            cmd.setP2(apdu.getP2());
            cmd.setSwa(apdu.getSwa());
            cmd.setSwb(apdu.getSwb());
            mRet = cpuCard.exchangeApdu(cmd);
            // 成功或者有响应的时候才赋值
            if ((int) mRet == 0 || cmd.getSwa() != 0 || cmd.getSwb() != 0) {
                apdu.setCla(cmd.getCla());
                apdu.setDataIn(cmd.getDataIn());
                apdu.setDataOut(cmd.getDataOut());
                apdu.setDataOutLen(cmd.getDataOutLen());
                apdu.setIns(cmd.getIns());
                apdu.setLc(cmd.getLc());
                apdu.setLe(cmd.getLe());
                apdu.setP1(cmd.getP1());
                apdu.setP2(cmd.getP2());
                apdu.setSwa(cmd.getSwa());
                apdu.setSwb(cmd.getSwb());
            }
        } catch (RemoteException e) {
            Log.d(TAG, "exchangeapducmd with remote exception", e);
            throw new CallServiceException();
        }
    }
}
