/*
 * Applies the prompt-language popup choice: the item title becomes the label, the matching
 * playback mode is written to PreferenceStore, and the playback-interval row is shown or hidden to
 * match.
 */
package cn.com.pelribex.queue.fragments.voicesetting;

import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;
import android.view.View;

import cn.com.pelribex.queue.R;
import cn.com.pelribex.queue.util.PreferenceStore;

/**
 * 提示语言下拉选项
 */

public final class PromptLanguageMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final SettingVoiceFragmentPort port;

    public PromptLanguageMenuListener(SettingVoiceFragmentPort port) {
        this.port = port;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        SettingVoiceFragmentPort port = this.port;

        // The label is set before the switch, so an item matched by neither case still changes the
        // text but leaves preferences and row visibility alone.
        port.tvPromptLanguage.setText(item.getTitle());
        switch (item.getItemId()) {
            case R.id.menu_prompt_multi_language:
                PreferenceStore.setPromptLanguagePlayback(2);
                port.rlPlayerInterval.setVisibility(View.VISIBLE);
                break;
            case R.id.menu_prompt_main_language:
                PreferenceStore.setPromptLanguagePlayback(1);
                // Main-language mode (1) also clears the stored cycle audio with an empty string,
                // and the interval row is shown only for mode 2.
                PreferenceStore.setCycleAudio("");
                port.rlPlayerInterval.setVisibility(View.GONE);
                break;
        }
        return false;
    }
}
