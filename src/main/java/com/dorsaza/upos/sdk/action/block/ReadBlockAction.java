/*
 * Reads one M1 block through the remote service on the shared reader from UposServiceManager. The
 * service's return value is kept as the result, and a RemoteException is turned into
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
 * 卡片读扇区
 */
public class ReadBlockAction extends Action {
    private static final String TAG = "ReadBlockAction";
    private BlockEntity blockEntity;

    /**
     * 卡片读扇区
     */
    public ReadBlockAction(BlockEntity entity) {
        this.blockEntity = entity;
    }

    @Override
    public void execute(String obj) throws CallServiceException {
        try {
            IIccCardReader reader = UposServiceManager.getInstance().getReader();
            // The block number and the data array both come from the same BlockEntity, so the
            // array handed to the service is the entity's own.
            mRet = UposServiceManager.getInstance().getService().getM1Card(reader).read(blockEntity.getBlkNo(), blockEntity.getBlkData());
        } catch (RemoteException e) {
            Log.d(TAG, "readBlock with remote exception", e);
            throw new CallServiceException();
        }
    }
}
