/*
 * Click handler that closes its owning TextColorSettingDialogFragment by calling dismiss, whatever
 * view it is attached to.
 */
package cn.com.pelribex.queue.fragments.tvsetting;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final TextColorSettingDialogFragment dialogFragment;

    CancelClickListener(TextColorSettingDialogFragment dialogFragment) {
        this.dialogFragment = dialogFragment;
    }

    @Override
    public void onClick(View v) {
        dialogFragment.dismiss();
    }
}
