package cn.com.pelribex.queue.dialog;

import android.support.v4.app.FragmentManager;
import android.view.View;

/**
 * The confirm-only form of ConfirmCancelDialog: a message and one button.
 */
public class ConfirmDialog extends ConfirmCancelDialog {

    public ConfirmDialog() {
        // Set in the constructor so it holds before any view is bound.
        showCancel = false;
    }

    public void show(String msg, View.OnClickListener confirm, FragmentManager manager) {
        show(msg, confirm, null, manager);
    }
}
