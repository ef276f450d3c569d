/*
 * Fetches the device-information bundle from the service and turns it into a map with one entry
 * per ModuleEnum constant. Each entry is looked up in the bundle by the constant's toString name,
 * and the map is returned in mRet.
 */
package com.dorsaza.upos.sdk.action.system;

import android.os.Bundle;
import android.os.RemoteException;

import shared.action.error.util.ActionLogger;
import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.sdk.system.ModuleEnum;

import java.util.HashMap;
import java.util.Map;

/**
 * 功   能: 获取设备信息。
 *
 */
public class GetDeviceInfoAction extends Action {
    /**
     * This tag is the same value ReadSnAction uses, so log lines from both classes share it.
     */
    private static final String TAG = "ReadSNAction";

    @Override
    public void execute(String cmd) throws CallServiceException {
        Bundle bundle;

        try {
            bundle = UposServiceManager.getInstance().getService().getDeviceInfo();
            if (bundle == null) {
                // With no bundle, this call leaves mRet unset.
                return;
            }
            Map<ModuleEnum, String> map = new HashMap<>();
            for (ModuleEnum name : ModuleEnum.values()) {
                // SDK_VER is filled from a constant instead of the bundle; any other key absent
                // from the bundle maps to null.
                if(name == ModuleEnum.SDK_VER)
                    map.put(name, "2.0.1");
                else
                    map.put(name, bundle.getString(name.toString()));
            }
            mRet = map;
        } catch (RemoteException e) {
            throw ActionLogger.wrapException(TAG, "getdevinfo with remote exception", e);
        }
    }
}
