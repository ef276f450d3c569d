/*
 * Asks the service to install an application from the file, package name and key given at
 * construction. The install's outcome is not stored in mRet. Only a RemoteException is reported,
 * wrapped into a CallServiceException by ActionLogger.
 */
package com.dorsaza.upos.sdk.action.system;

import android.os.RemoteException;

import shared.action.error.util.ActionLogger;
import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.exception.CallServiceException;

/**
 * 功   能: 安装APK
 *
 */
public class InstallAppAction extends Action{
    /**
     * These three values are passed to the service unchanged, with no null or empty checks here.
     */
    private String appFile;
    private String appPackage;
    private String appKey;
    private static final String TAG = "InstallAppAction";

    public InstallAppAction(String appFile,String appPackage,String appKey) {
        this.appFile = appFile;
        this.appPackage = appPackage;
        this.appKey = appKey;
    }

    @Override
    public void execute(String cmd) throws CallServiceException {

        try {
            UposServiceManager.getInstance().getService().installApp(appFile,appPackage,appKey);
        } catch (RemoteException e) {
            throw ActionLogger.wrapException(TAG, "installapp with remote exception", e);
        }
    }
}
