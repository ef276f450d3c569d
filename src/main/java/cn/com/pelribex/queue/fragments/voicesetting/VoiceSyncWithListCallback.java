/*
 * Handles the end of a prompt-voice download that came with an audio list. On success it refreshes
 * the voice manager, stores the update time and the list as JSON, and puts the list into the
 * fragment's adapter. On failure it closes the loading dialog and shows a toast.
 */
package cn.com.pelribex.queue.fragments.voicesetting;

import android.content.Context;

import cn.com.pelribex.queue.dialog.download.DownloadView;
import cn.com.pelribex.queue.push.voice.VoiceManager2;
import cn.com.pelribex.queue.util.JsonUtils;
import cn.com.pelribex.queue.util.PreferenceStore;
import cn.com.pelribex.queue.util.ToastUtil;

import java.io.File;
import java.util.List;

class VoiceSyncWithListCallback implements DownloadView {
    final SettingVoiceFragmentPort port;
    final List list;

    VoiceSyncWithListCallback(SettingVoiceFragmentPort port, List list) {
        this.port = port;
        this.list = list;
    }

    @Override
    public void onDownloadFinished(File zipFile) {
        VoiceManager2.getInstance().refresh();
        port.dismissLoadingDialog();
        Context context = port.context;
        ToastUtil.showToast("\u63d0\u793a\u8bed\u97f3\u540c\u6b65\u6210\u529f");
        PreferenceStore.setVoiceUpdateTime(port.voiceType, port.updateTime);
        // The stored JSON and the adapter's rows both come from the list passed to the
        // constructor, so the saved copy matches what the user now sees.
        PreferenceStore.setAudios(JsonUtils.toJson(list));
        port.voiceAdapter.setItems(list);
    }

    @Override
    public void onDownloadProgress(int progress) {
    }

    @Override
    public void onDownloadFailed() {
        port.dismissLoadingDialog();
        Context context = port.context;
        ToastUtil.showToast("\u63d0\u793a\u8bed\u97f3\u540c\u6b65\u5931\u8d25");
    }
}
