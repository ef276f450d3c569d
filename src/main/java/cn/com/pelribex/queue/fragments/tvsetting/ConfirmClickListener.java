/*
 * Click handler that passes its owning TextColorSettingDialogFragment to that class's static
 * saveSetting method on any click.
 */
package cn.com.pelribex.queue.fragments.tvsetting;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
    final TextColorSettingDialogFragment dialogFragment;

    ConfirmClickListener(TextColorSettingDialogFragment dialogFragment) {
        this.dialogFragment = dialogFragment;
    }

    @Override
    public void onClick(View v) {
        TextColorSettingDialogFragment.saveSetting(dialogFragment);
    }
}
