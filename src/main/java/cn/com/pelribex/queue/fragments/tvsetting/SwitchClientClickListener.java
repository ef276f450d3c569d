/*
 * Forwards a click to the dialog fragment's showClientPicker so the user can choose which client's
 * settings to edit.
 */
package cn.com.pelribex.queue.fragments.tvsetting;

import android.view.View;

class SwitchClientClickListener implements View.OnClickListener {
    final TextColorSettingDialogFragment dialogFragment;

    SwitchClientClickListener(TextColorSettingDialogFragment fragment) {
        this.dialogFragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.dialogFragment.showClientPicker();
    }
}
