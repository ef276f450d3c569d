package cn.com.pelribex.queue.fragments.tvsetting;

import android.view.View;

/**
 * Click handler that resets the fragment's text settings to the defaults.
 */
class ResetSettingsClickListener implements View.OnClickListener {
    final TextColorSettingFragment settingFragment;

    /**
     * Keeps the fragment for as long as this listener stays set on a view.
     */
    ResetSettingsClickListener(TextColorSettingFragment fragment) {
        this.settingFragment = fragment;
    }

    @Override
    public void onClick(View view) {
        TextColorSettingFragment.resetSettings(this.settingFragment);
    }
}
