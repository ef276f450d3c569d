/*
 * Runs one M1 block operation, chosen by an OperateTypeEnum, on the reader that UposServiceManager
 * currently holds, and stores the service's return value as the result. Remote failures come out
 * as CallServiceException.
 */
package com.dorsaza.upos.sdk.action.block;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.system.UposServiceManager;
import com.dorsaza.upos.sdk.card.m1.OperateTypeEnum;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.uapi.device.reader.icc.IIccCardReader;

public class OperateBlockAction extends Action {
    private static final String TAG = "OperateBlockAction";
    private OperateTypeEnum operateType;
    private int blockNo;
    private int length;
    private byte[] data;

    public OperateBlockAction(OperateTypeEnum type, int blockNo, int length, byte[] data) {
        this.operateType = type;
        this.blockNo = blockNo;
        this.length = length;
        this.data = data;
    }

    @Override
    public void execute(String obj) throws CallServiceException {
        try {
            IIccCardReader reader = UposServiceManager.getInstance().getReader();
            // The service takes data before length, the reverse of the constructor's order, and
            // the operation type is passed as its integer form.
            mRet = UposServiceManager.getInstance().getService().getM1Card(reader).operate(operateType.toInt(), blockNo, data, length);
        } catch (RemoteException e) {
            Log.d(TAG, "operateBlock with remote exception", e);
            throw new CallServiceException();
        }
    }
}
