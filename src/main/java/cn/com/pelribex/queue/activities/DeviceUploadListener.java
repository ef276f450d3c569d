/*
 * On success it logs the reply and records the upload time for the shop id, which onResume checks
 * before uploading again; a failure stores nothing, so the next resume retries.
 */
package cn.com.pelribex.queue.activities;

import cn.com.pelribex.queue.util.PreferenceStore;
import cn.com.pelribex.uploaddevice.UploadDeviceListener;

import com.pelribex.logfeedback.LoggerUtils;

class DeviceUploadListener
        implements UploadDeviceListener {

    final String shopId;

    DeviceUploadListener(BaseTopViewModel viewModel, String mc_id) {
        this.shopId = mc_id;
    }

    @Override
    public void onUploadDeviceOk(String s) {
        LoggerUtils.Log(s);
        PreferenceStore.savePadDataTime(shopId);
    }

    @Override
    public void onUploadDeviceFailed(String s) {
    }
}
