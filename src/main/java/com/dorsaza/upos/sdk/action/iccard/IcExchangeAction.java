/*
 * Sends one APDU command to the CPU card on the manager's current reader and writes the card's
 * answer back into the caller's Apdu object. Every Apdu field is copied into a service-side
 * APDUCmd, and the command is exchanged. The fields are then copied back one by one, so the caller
 * reads data out and the status bytes swa and swb from the same object it passed in. The raw
 * return code of exchangeApduCmd is published as mRet.
 */
package com.dorsaza.upos.sdk.action.iccard;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.system.UposServiceManager;
import com.dorsaza.upos.sdk.card.cpu.Apdu;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.uapi.card.cpu.APDUCmd;
import com.dorsaza.upos.uapi.card.cpu.CpuCard;

/**
 * 功   能: IC消息交互
 *
 */
public class IcExchangeAction extends Action{
    private final String TAG = "IcExchangeAction";
    /**
     * Owned by the caller and used for both input and output: execute overwrites all its fields
     * when the copy-back condition below holds.
     */
    private Apdu apdu;

    public IcExchangeAction(Apdu apdu) {
        super();
        this.apdu = apdu;
    }

    @Override
    public void execute(String cmdName) throws CallServiceException {
        try {
            CpuCard card = UposServiceManager.getInstance().getService().getCpuCard(UposServiceManager.getInstance().getReader());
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
            // A nonzero return code is not thrown, so the caller must check mRet and the status
            // bytes itself.
            int ret = card.exchangeApduCmd(cmd);
            mRet = ret;
            // Results are copied back when the exchange returns 0, or when the card answered a
            // status word despite an error code.
            if (ret == 0 || cmd.getSwa() != 0 || cmd.getSwb() != 0) {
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
            // The RemoteException is logged at debug level and replaced by a CallServiceException
            // that does not carry it as a cause.
            throw new CallServiceException();
        }
    }
}
