/*
 * Gives every screen built on it two confirm dialogs, each created on first use and then reused
 * for later messages.
 */
package cn.com.pelribex.queue.activities;

import android.support.v7.app.AppCompatActivity;
import android.view.View;

import cn.com.pelribex.queue.dialog.ConfirmCancelDialog;
import cn.com.pelribex.queue.dialog.ConfirmDialog;

/**
 * Base of the app's screens: the confirm dialogs they show.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Both start null and are created on the first show; later calls reuse the same instance with
     * the new message and listeners.
     */
    private ConfirmDialog confirmDialog;
    private ConfirmCancelDialog confirmCancelDialog;

    public void showConfirm(String msg, View.OnClickListener listener) {
        if (confirmDialog == null) {
            confirmDialog = new ConfirmDialog();
        }
        // The dialog is shown through the activity's support fragment manager, so it belongs to
        // this activity's fragment state.
        confirmDialog.show(msg, listener, getSupportFragmentManager());
    }

    public void showConfirmCancel(String msg, View.OnClickListener confirm, View.OnClickListener cancel) {
        if (confirmCancelDialog == null) {
            confirmCancelDialog = new ConfirmCancelDialog();
        }
        confirmCancelDialog.show(msg, confirm, cancel, getSupportFragmentManager());
    }
}
