/*
 * Click handler that dismisses its owning TextColorSettingDialogFragment on any click, the same
 * action as the cancel handler.
 */
package cn.com.pelribex.queue.fragments.tvsetting;

import android.view.View;

class DismissClickListener implements View.OnClickListener{
    final TextColorSettingDialogFragment dialogFragment;

    DismissClickListener(TextColorSettingDialogFragment dialogFragment) {
        this.dialogFragment = dialogFragment;
    }

    @Override
    public void onClick(View v) {
        dialogFragment.dismiss();
    }
}
