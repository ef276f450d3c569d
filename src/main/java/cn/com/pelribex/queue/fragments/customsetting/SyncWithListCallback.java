/*
 * Handles download results for a sync of a given list of voice items. Failure closes the
 * fragment's loading dialog and shows a toast. Success does the same steps as the plain sync
 * callback, then stores the list as JSON and hands it to the fragment's voice adapter.
 */
package cn.com.pelribex.queue.fragments.customsetting;

import cn.com.pelribex.queue.dialog.download.DownloadView;
import cn.com.pelribex.queue.push.voice.VoiceManager2;
import cn.com.pelribex.queue.util.JsonUtils;
import cn.com.pelribex.queue.util.PreferenceStore;
import cn.com.pelribex.queue.util.ToastUtil;

import java.io.File;
import java.util.List;

/**
 * 同步指定列表回调
 */

class SyncWithListCallback implements DownloadView{

    final List items;

    SyncWithListCallback(SettingCustomFragment fragment, List items) {
        this.fragment = fragment;
        this.items = items;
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
        // The stored JSON and the adapter both receive the same list that was passed at
        // construction.
        PreferenceStore.setAudios(JsonUtils.toJson(items));
        fragment.voiceAdapter.setItems(items);
    }

    @Override
    public void onDownloadProgress(int progress) {

    }
}
