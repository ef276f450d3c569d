package cn.com.pelribex.queue.fragments.tvsetting;

import android.view.View;

/**
 * Click handler that saves the settings and pushes them to the TV (saveAndPush).
 */
class SaveClickListener implements View.OnClickListener {
    final TextColorSettingFragment settingFragment;

    SaveClickListener(TextColorSettingFragment fragment) {
        this.settingFragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Only forwards the held fragment; the saving and the push happen in saveAndPush.
        TextColorSettingFragment.saveAndPush(this.settingFragment);
    }
}
