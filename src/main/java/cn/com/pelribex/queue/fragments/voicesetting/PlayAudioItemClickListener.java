/*
 * Plays the audio behind a tapped list row: the row position indexes the fragment's voice adapter,
 * and that entry's file URL goes to VoiceFactory for playback.
 */
package cn.com.pelribex.queue.fragments.voicesetting;

import cn.com.pelribex.queue.adapters.OnItemClickListener;
import cn.com.pelribex.queue.base.BaseViewHolder2;
import cn.com.pelribex.queue.beans.response.URLData;
import cn.com.pelribex.queue.push.voice.VoiceFactory;

class PlayAudioItemClickListener implements OnItemClickListener {
    final SettingVoiceFragmentPort port;

    PlayAudioItemClickListener(SettingVoiceFragmentPort port) {
        this.port = port;
    }

    @Override
    public void onItemClick(BaseViewHolder2 holder, int position) {
        // The position must be valid in the adapter's current item list, which
        // VoiceSyncWithListCallback replaces after a sync.
        URLData.AudioInfo info = (URLData.AudioInfo) port.voiceAdapter.getItems().get(position);
        VoiceFactory.playNotice(info.getFileUrl());
    }
}
