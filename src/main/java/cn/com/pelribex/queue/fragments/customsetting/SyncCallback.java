/*
 * Receives download results for a voice sync started from the custom setting fragment and reports
 * them to the user. Success refreshes the voice manager, closes the fragment's loading dialog,
 * shows a toast and records the update time from the fragment's selectedType and savedValue.
 * Failure only closes the dialog and shows a toast.
 */
package cn.com.pelribex.queue.fragments.customsetting;

import cn.com.pelribex.queue.dialog.download.DownloadView;
import cn.com.pelribex.queue.push.voice.VoiceManager2;
import cn.com.pelribex.queue.util.PreferenceStore;
import cn.com.pelribex.queue.util.ToastUtil;

import java.io.File;

/**
 * 同步回调
 */

class SyncCallback implements DownloadView{

    SyncCallback(SettingCustomFragment fragment) {
        this.fragment = fragment;
    }

    final SettingCustomFragment fragment;

    @Override
    public void onDownloadFailed() {
        fragment.dismissLoadingDialog();
        ToastUtil.showIfNotEmpty("同步失败");
    }

    @Override
    public void onDownloadFinished(File dir) {
        VoiceManager2.getInstance().refresh();
        fragment.dismissLoadingDialog();
        ToastUtil.showIfNotEmpty("同步成功");
        PreferenceStore.setVoiceUpdateTime(fragment.selectedType,fragment.savedValue);
    }

    @Override
    public void onDownloadProgress(int progress) {

    }
}
