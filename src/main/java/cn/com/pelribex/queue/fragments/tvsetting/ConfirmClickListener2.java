package cn.com.pelribex.queue.fragments.tvsetting;

import android.view.View;

/**
 * Click handler that only asks the fragment to refresh its settings.
 */
class ConfirmClickListener2 implements View.OnClickListener {
    final TextColorSettingFragment settingFragment;

    ConfirmClickListener2(TextColorSettingFragment fragment) {
        this.settingFragment = fragment;
    }

    @Override
    public void onClick(View view) {
        TextColorSettingFragment.resetSettings(this.settingFragment);
    }
}
