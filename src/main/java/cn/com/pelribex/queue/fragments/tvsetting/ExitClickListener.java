/*
 * Forwards a click to the settings fragment's showTvSwitchDialog; it keeps no state except that
 * fragment reference.
 */
package cn.com.pelribex.queue.fragments.tvsetting;

import android.view.View;

class ExitClickListener implements View.OnClickListener {
    final TextColorSettingFragment settingFragment;

    ExitClickListener(TextColorSettingFragment fragment) {
        this.settingFragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.settingFragment.showTvSwitchDialog();
    }
}
