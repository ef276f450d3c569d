/*
 * Click handler that passes its owning TextColorSettingDialogFragment to that class's static reset
 * method whenever the clicked view is tapped.
 */
package cn.com.pelribex.queue.fragments.tvsetting;

import android.view.View;

class ApplyClickListener implements View.OnClickListener {
    final TextColorSettingDialogFragment dialogFragment;

    ApplyClickListener(TextColorSettingDialogFragment dialogFragment) {
        this.dialogFragment = dialogFragment;
    }

    @Override
    public void onClick(View v) {
        TextColorSettingDialogFragment.reset(dialogFragment);
    }
}
