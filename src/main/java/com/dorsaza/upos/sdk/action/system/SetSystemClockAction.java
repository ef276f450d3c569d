/*
 * Passes the date-time string given at construction to the service to set the device clock. Its
 * format is whatever the service accepts, since nothing is parsed here. Remote failures become a
 * CallServiceException.
 */
package com.dorsaza.upos.sdk.action.system;

import android.os.RemoteException;

import shared.action.error.util.ActionLogger;
import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.exception.CallServiceException;

/**
 * 功   能: 设置系统时间
 *
 */
public class SetSystemClockAction extends Action{
    private String dateTime;
    private static final String TAG = "SetSystemClockAction";

    public SetSystemClockAction(String dateTime) {
        this.dateTime = dateTime;
    }

    @Override
    public void execute(String cmd) throws CallServiceException {

        try {
            UposServiceManager.getInstance().getService().setSystemClock(dateTime);
        } catch (RemoteException e) {
            throw ActionLogger.wrapException(TAG, "setsystemclock with remote exception", e);
        }
    }
}
