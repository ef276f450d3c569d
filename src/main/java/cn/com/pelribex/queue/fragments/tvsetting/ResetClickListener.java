package cn.com.pelribex.queue.fragments.tvsetting;

import android.view.View;

/**
 * Despite its name, this handler calls saveAndPush on the fragment.
 */
class ResetClickListener implements View.OnClickListener {
    final TextColorSettingFragment settingFragment;

    ResetClickListener(TextColorSettingFragment fragment) {
        this.settingFragment = fragment;
    }

    @Override
    public void onClick(View view) {
        TextColorSettingFragment.saveAndPush(this.settingFragment);
    }
}
