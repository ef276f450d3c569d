/*
 * Click handler that closes the VIP dialog fragment it was built with.
 */
package cn.com.pelribex.queue.dialog;

import android.view.View;

class VipDialogCloseListener implements View.OnClickListener {
    final VipDialogFragment vipDialogFragment;

    VipDialogCloseListener(VipDialogFragment vipDialogFragment) {
        this.vipDialogFragment = vipDialogFragment;
    }

    @Override
    public void onClick(View v) {
        vipDialogFragment.dismiss();
    }
}
