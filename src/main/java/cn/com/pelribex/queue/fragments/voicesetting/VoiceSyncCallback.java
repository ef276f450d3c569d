/*
 * Receives the outcome of a voice download for the settings fragment. Success reloads the voice
 * manager, closes the loading dialog, shows a toast and records the update time. Failure only
 * closes the dialog and shows a toast.
 */
package cn.com.pelribex.queue.fragments.voicesetting;

import android.content.Context;

import cn.com.pelribex.queue.dialog.download.DownloadView;
import cn.com.pelribex.queue.push.voice.VoiceManager2;
import cn.com.pelribex.queue.util.PreferenceStore;
import cn.com.pelribex.queue.util.ToastUtil;

import java.io.File;

class VoiceSyncCallback implements DownloadView {
    final SettingVoiceFragmentPort port;

    VoiceSyncCallback(SettingVoiceFragmentPort port) {
        this.port = port;
    }

    @Override
    public void onDownloadFinished(File zipFile) {
        VoiceManager2.getInstance().refresh();
        port.dismissLoadingDialog();
        Context context = port.context;
        ToastUtil.showToast("\u540c\u6b65\u6210\u529f");
        // voiceType and updateTime are read from the fragment when the download finishes, so the
        // saved time is keyed by whatever type the fragment holds at that moment.
        PreferenceStore.setVoiceUpdateTime(port.voiceType, port.updateTime);
    }

    /**
     * Progress updates are ignored, so the loading dialog shows no percentage.
     */
    @Override
    public void onDownloadProgress(int progress) {
    }

    @Override
    public void onDownloadFailed() {
        port.dismissLoadingDialog();
        Context context = port.context;
        ToastUtil.showToast("\u540c\u6b65\u5931\u8d25");
    }
}
