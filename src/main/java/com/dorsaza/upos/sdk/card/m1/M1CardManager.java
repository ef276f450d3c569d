/*
 * Gives callers block-level access to an M1 card through the UPOS service. authority authenticates
 * a block with an AuthEntity, readBlock and writeBlock move block data via a BlockEntity, and
 * operateBlock applies an OperateTypeEnum operation between a source and a destination block using
 * key. Each method runs the same three gates in order: the service manager must exist and be
 * LOGINED, a reader must be available, and the arguments must pass simple checks. Only then does
 * it execute the matching block action and return its Integer result. No session state is kept, so
 * nothing here requires authority before a read or write.
 */
package com.dorsaza.upos.sdk.card.m1;

import common.action.log.util.ActionLogger;

import com.dorsaza.upos.sdk.PrinterTemplateFactory;
import com.dorsaza.upos.sdk.action.block.AuthorityAction;
import com.dorsaza.upos.sdk.action.block.OperateBlockAction;
import com.dorsaza.upos.sdk.action.block.ReadBlockAction;
import com.dorsaza.upos.sdk.action.block.WriteBlockAction;
import com.dorsaza.upos.sdk.action.system.ConnectionState;
import com.dorsaza.upos.sdk.action.system.UposServiceManager;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.sdk.exception.SdkException;

public class M1CardManager implements PrinterTemplateFactory {
    private static final String TAG = "M1CardManager";

    /**
     * 对块的操作
     * @param op            op code
     * @param valueSrc      source block number
     * @param valueDes      dest block number
     * @param key           block data
     * @throws SdkException
     */
    public int operateBlock(OperateTypeEnum op, int valueSrc, int valueDes, byte[]key) throws SdkException, CallServiceException {
        // If the manager is missing or not logged in, the details go to the log through
        // ActionLogger and a bare SdkException is thrown, before any reader or argument check.
        if (UposServiceManager.getInstance() == null ||
                (UposServiceManager.getInstance() != null && UposServiceManager.getInstance().getState() != ConnectionState.LOGINED)) {
            if (ActionLogger.logMainAction(new StringBuilder("main action is "), " in M1CardManager operateBlock", TAG) != null) {
                ActionLogger.logMainActionStatus(new StringBuilder("main action status is "), TAG);
            }
            throw new SdkException();
        }

        if (UposServiceManager.getInstance().getReader() == null) {
            throw ActionLogger.sdkException(TAG, "failed to get reader when auth m1 card");
        }
        // Negative block numbers or a null key are rejected before the service is called; for
        // example, operateBlock(op, -1, 4, key) throws SdkException and nothing reaches the card.
        if (valueSrc < 0 || valueDes < 0 ||key==null ) {
            throw ActionLogger.sdkException(TAG, "params in operateBlock error");
        }

        OperateBlockAction action = new OperateBlockAction(op, valueSrc,valueDes,key);
        action.execute(null);
        return (Integer) action.getRet();
    }

    /**
     * authenticate a block
     * @param authEntity    Authority entity
     * @return result code
     * @throws SdkException
     */
    public int authority(AuthEntity authEntity) throws SdkException, CallServiceException {
        if (UposServiceManager.getInstance() == null ||
                (UposServiceManager.getInstance() != null && UposServiceManager.getInstance().getState() != ConnectionState.LOGINED)) {
            if (ActionLogger.logMainAction(new StringBuilder("main action is "), " in M1CardManager authority", TAG) != null) {
                ActionLogger.logMainActionStatus(new StringBuilder("main action status is "), TAG);
            }
            throw new SdkException();
        }

        if (UposServiceManager.getInstance().getReader() == null) {
            throw ActionLogger.sdkException(TAG, "failed to get reader when auth m1 card");
        }
        // authEntity must be non-null, with a block number of zero or more and a non-null
        // password, otherwise SdkException is thrown; block 0 itself is accepted.
        if(null==authEntity || authEntity.getBlkNo()<0 || authEntity.getPwd()== null){
            throw ActionLogger.sdkException(TAG, "params in authority error");
        }

        AuthorityAction action = new AuthorityAction(authEntity);
        action.execute(null);
        return (Integer) action.getRet();
    }

    /**
     * Reads the block named by blockEntity: the entity is passed whole to ReadBlockAction, and the
     * returned int is that action's result.
     */
    public int readBlock(BlockEntity blockEntity) throws SdkException, CallServiceException {
        if (UposServiceManager.getInstance() == null ||
                (UposServiceManager.getInstance() != null && UposServiceManager.getInstance().getState() != ConnectionState.LOGINED)) {
            if (ActionLogger.logMainAction(new StringBuilder("main action is "), " in M1CardManager readBlock", TAG) != null) {
                ActionLogger.logMainActionStatus(new StringBuilder("main action status is "), TAG);
            }
            throw new SdkException();
        }

        if (UposServiceManager.getInstance().getReader() == null) {
            throw ActionLogger.sdkException(TAG, "failed to get reader when auth m1 card");
        }
        // A null entity, a negative block number or null block data stops the call with
        // SdkException. An empty data array still passes, since only null is tested.
        if(null==blockEntity || blockEntity.getBlkNo()<0 || blockEntity.getBlkData()==null){
            throw ActionLogger.sdkException(TAG, "params in readBlock error");
        }

        ReadBlockAction action = new ReadBlockAction(blockEntity);
        action.execute(null);
        return (Integer) action.getRet();
    }

    /**
     * Writes the block named by blockEntity behind the same gates as readBlock; the only
     * difference is that it runs WriteBlockAction.
     */
    public int writeBlock(BlockEntity blockEntity) throws SdkException, CallServiceException {
        if (UposServiceManager.getInstance() == null ||
                (UposServiceManager.getInstance() != null && UposServiceManager.getInstance().getState() != ConnectionState.LOGINED)) {
            if (ActionLogger.logMainAction(new StringBuilder("main action is "), " in M1CardManager writeBlock", TAG) != null) {
                ActionLogger.logMainActionStatus(new StringBuilder("main action status is "), TAG);
            }
            throw new SdkException();
        }

        if (UposServiceManager.getInstance().getReader() == null) {
            throw ActionLogger.sdkException(TAG, "failed to get reader when auth m1 card");
        }
        if(null==blockEntity || blockEntity.getBlkNo()<0 || blockEntity.getBlkData()==null){
            throw ActionLogger.sdkException(TAG, "params in writeBlock error");
        }

        WriteBlockAction action = new WriteBlockAction(blockEntity);
        action.execute(null);
        return (Integer) action.getRet();
    }


}
