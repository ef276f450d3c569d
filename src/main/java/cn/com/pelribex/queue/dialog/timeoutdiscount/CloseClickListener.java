/*
 * Closes the time-out discount settings dialog it was given whenever the clicked view is tapped,
 * by calling dismiss on it.
 */
package cn.com.pelribex.queue.dialog.timeoutdiscount;

import android.view.View;

public final class CloseClickListener implements View.OnClickListener {

    public final TimeOutDiscountSettingDialog dialog;

    public CloseClickListener(TimeOutDiscountSettingDialog dialog) {
        this.dialog = dialog;
    }

    @Override public final void onClick(View v) {
        dialog.dismiss();
    }
}
