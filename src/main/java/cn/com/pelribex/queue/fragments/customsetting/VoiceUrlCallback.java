/*
 * Handles the reply to a voice-URL request for the settings fragment. A failure closes the loading
 * dialog and shows the message as a toast. A reply with at least one URL records the audio type
 * and update time on the fragment and starts downloading the files into the queue directory. For
 * type 1 it also saves the new audio list as JSON, stores the summed duration, and cuts each
 * entry's file URL to its bare file name before passing the list to the download callback. A
 * missing or empty URL list closes the dialog and shows the response's error text.
 */
package cn.com.pelribex.queue.fragments.customsetting;

import cn.com.pelribex.queue.beans.BaseResponse;
import cn.com.pelribex.queue.beans.response.GetVoiceUrlResponse;
import cn.com.pelribex.queue.beans.response.URLData;
import cn.com.pelribex.queue.common.StoragePaths;
import cn.com.pelribex.queue.download.FileDownloader;
import cn.com.pelribex.queue.fragments.voicesetting.SettingVoiceFragmentPort;
import cn.com.pelribex.queue.net.NetworkCallback;
import cn.com.pelribex.queue.util.JsonUtils;
import cn.com.pelribex.queue.util.PreferenceStore;
import cn.com.pelribex.queue.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

class VoiceUrlCallback extends NetworkCallback {
    final SettingCustomFragment fragment;
    final int audioType;

    VoiceUrlCallback(final SettingCustomFragment fragment, final int audioType) {
        this.fragment = fragment;
        this.audioType = audioType;
    }

    @Override
    public void onFailed(int i, String msg) {
        SettingCustomFragment owner = fragment;
        owner.dismissLoadingDialog();
        ToastUtil.showIfNotEmpty(msg);
    }

    @Override
    protected void showError(String msg) {
        SettingCustomFragment owner = fragment;
        owner.dismissLoadingDialog();
        ToastUtil.showIfNotEmpty(msg);
    }

    @Override
    public void onSuccess(BaseResponse response) {
        final GetVoiceUrlResponse voiceResponse = (GetVoiceUrlResponse) response;
        final SettingCustomFragment owner = fragment;
        // A null list and an empty list both go to the error branch; data itself must be non-null.
        if (voiceResponse.data.getUrl() != null && voiceResponse.data.getUrl().size() != 0) {
            owner.selectedType = audioType;
            owner.savedValue = voiceResponse.data.getUpdateTime();
            if (audioType == 1) {
                List<URLData.AudioInfo> newAudios = voiceResponse.data.getNewAudio();
                SettingCustomFragment fragment = owner;
                // Saved before the loop rewrites the file URLs, so the stored JSON still holds the
                // full URLs.
                PreferenceStore.setAudiosService(JsonUtils.toJson(newAudios));
                int audioDuration = 0;
                List<String> urls = new ArrayList<>();
                for (URLData.AudioInfo info : newAudios) {
                    // Measured on the full URL before it is shortened; the sum is then divided by
                    // 1000 with integer division, so 1500 + 2700 = 4200 is stored as 4.
                    audioDuration += SettingVoiceFragmentPort.getAudioDuration(info.getFileUrl());
                    urls.add(info.getFileUrl());
                    // Keeps the text after the last separator, so ".../voice/a.mp3" becomes
                    // "a.mp3"; File.separator is "/" on Android.
                    String name = info.getFileUrl().subSequence(info.getFileUrl().lastIndexOf(File.separator) + 1,
                            info.getFileUrl().length()).toString();
                    info.setFileUrl(name);
                }
                PreferenceStore.setTipVoiceDuration(audioDuration / 1000);
                FileDownloader downloader = new FileDownloader(new SyncWithListCallback(fragment, newAudios), new File(StoragePaths.QUEUE_DIR));
                // The download uses the full URLs collected in urls, not the shortened names.
                downloader.uploadAll(urls);
            } else {
                List<String> urls = voiceResponse.data.getUrl();
                SettingCustomFragment fragment = owner;
                // For other types no audio list is stored; the raw URL list is downloaded with a
                // plain SyncCallback.
                FileDownloader downloader = new FileDownloader(new SyncCallback(fragment), new File(StoragePaths.QUEUE_DIR));
                downloader.uploadAll(urls);
            }
        } else {
            owner.dismissLoadingDialog();
            ToastUtil.showIfNotEmpty(voiceResponse.errorText);
        }
    }
}
