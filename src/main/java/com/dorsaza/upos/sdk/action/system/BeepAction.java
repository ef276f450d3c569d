/*
 * Sounds the device beeper in the mode chosen at construction by passing the enum's integer code
 * to the service's beeper. Remote failures are wrapped into a CallServiceException by
 * ActionLogger.
 */
package com.dorsaza.upos.sdk.action.system;

import android.os.RemoteException;

import shared.action.error.util.ActionLogger;
import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.sdk.system.BeeperModeEnum;

/**
 * 功   能: 蜂鸣
 *
 */
public class BeepAction extends Action{
    private static final String TAG = "BeepAction";
    private BeeperModeEnum beeperMode;

    public BeepAction(BeeperModeEnum beeperMode) {
        this.beeperMode = beeperMode;
    }

    @Override
    public void execute(String cmd) throws CallServiceException {
        try {
            // A null beeperMode throws NullPointerException here, before any remote call is made.
            UposServiceManager.getInstance().getService().getBeeper().beep(beeperMode.toInt());
        } catch (RemoteException e) {
            throw ActionLogger.wrapException(TAG, "beep with remote exception", e);
        }
    }
}
