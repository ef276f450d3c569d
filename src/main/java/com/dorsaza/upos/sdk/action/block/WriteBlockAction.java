/*
 * Writes one M1 block through the remote service on the reader that UposServiceManager currently
 * holds. The service's return value is the result, and a RemoteException becomes
 * CallServiceException.
 */
package com.dorsaza.upos.sdk.action.block;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.system.UposServiceManager;
import com.dorsaza.upos.sdk.card.m1.BlockEntity;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.uapi.device.reader.icc.IIccCardReader;

/**
 * 卡片写扇区
 */
public class WriteBlockAction extends Action {
    private static final String TAG = "ReadBlockAction";
    private BlockEntity blockEntity;

    /**
     * 卡片写扇区
     */
    public WriteBlockAction(BlockEntity entity) {
        this.blockEntity = entity;
    }

    @Override
    public void execute(String obj) throws CallServiceException {
        try {
            IIccCardReader reader = UposServiceManager.getInstance().getReader();
            // The block number and bytes are read from the entity when execute runs, so whatever
            // it holds then is written, not what it held at construction.
            mRet = UposServiceManager.getInstance().getService().getM1Card(reader).write(blockEntity.getBlkNo(), blockEntity.getBlkData());
        } catch (RemoteException e) {
            Log.d(TAG, "writeblock with remote exception", e);
            throw new CallServiceException();
        }
    }
}
