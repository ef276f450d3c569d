/*
 * Base for the app's dialog fragments. On attach it stores the host both as Context and as
 * FragmentActivity. Dialogs are non-cancelable with one shared style unless shouldBeCancelable is
 * overridden. Helpers hide the keyboard and show confirm dialogs in the child fragment manager.
 * The show override keeps the same dialog from being added twice before its transaction runs: the
 * first call per FragmentManager records the dialog in requestManagers and posts a message, the
 * handler drops that record on a later pass of the main loop, and calls made in between only show.
 */
package cn.com.pelribex.queue.dialog;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.HashMap;
import java.util.Map;

import cn.com.pelribex.queue.R;

public abstract class BaseDialogFragment extends DialogFragment {
    protected Context context;
    protected FragmentActivity activity;
    /**
     * Holds at most one pending dialog per FragmentManager, from show until the handler processes
     * the removal message.
     */
    final Map<FragmentManager, Fragment> requestManagers = new HashMap<FragmentManager, Fragment>();
    private ConfirmCancelDialog confirmCancelDialog;
    private ConfirmDialog confirmDialog;
    /**
     * Message 1 carries the FragmentManager whose pending record is dropped; other codes remove
     * nothing.
     */
    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            boolean usePending = false;
            FragmentManager key = null;
            Fragment value = null;
            switch (msg.what) {
                case 1:
                    usePending = true;
                    key = (FragmentManager) msg.obj;
                    value = requestManagers.remove(key);
                    break;
            }
            // The missing-entry warning is written only when WARN is loggable for this tag; every
            // other case reaches the success line.
            if (usePending && value == null && Log.isLoggable("BaseDialogFragment", Log.WARN)) {
                Log.w("BaseDialogFragment", "Failed to remove expected request manager fragment, manager: " + key);
            } else {
                Log.w("BaseDialogFragment", "Success to remove expected request manager fragment, manager: " + key);
            }

        }
    };

    protected void hideKeyboard(EditText editText) {
        // Needs onAttach to have run, since context is null before that.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * One ConfirmCancelDialog is created on first use and reused for later calls on this fragment.
     */
    protected void showConfirmCancelDialog(String message, View.OnClickListener listener1, View.OnClickListener listener2) {
        if (confirmCancelDialog == null) {
            confirmCancelDialog = new ConfirmCancelDialog();
        }
        confirmCancelDialog.show(message, listener1, listener2, getChildFragmentManager());
    }

    public void showConfirmDialog(String message, View.OnClickListener listener) {
        if (confirmDialog == null) {
            confirmDialog = new ConfirmDialog();
        }
        confirmDialog.show(message, listener, getChildFragmentManager());
    }

    @TargetApi(23)
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // A host that is not a FragmentActivity makes this cast throw ClassCastException.
        this.activity = (FragmentActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so the value is in place before the dialog is built.
        setCancelable(shouldBeCancelable());
        this.setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogStyle);
    }

    /**
     * Subclasses return true to let back presses and outside taps close the dialog.
     */
    public boolean shouldBeCancelable() {
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction ft = manager.beginTransaction();
        Fragment fragment = manager.findFragmentByTag(tag);
        // Already added, or a fragment with this tag already exists, so the transaction only shows
        // this dialog.
        if (isAdded() || fragment != null) {
            ft.show(this);
        } else {
            // A non-null value means show already ran for this manager and its add has not been
            // cleared yet.
            Fragment current = requestManagers.get(manager);
            synchronized (requestManagers) {
                if (current == null) {
                    requestManagers.put(manager, this);
                    Log.w("BaseDialogFragment", "add request manager fragment, manager: " + manager + ",tag:" + tag);
                    ft.add(this, tag);
                    // Posted after the add so the record outlives this call; the handler removes
                    // it later.
                    handler.obtainMessage(1, manager).sendToTarget();
                } else {
                    ft.show(this);
                }
            }
        }
        // Commits even after the host has saved its state, where commit would throw
        // IllegalStateException.
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // From Marshmallow up the Context overload sets these fields; below it, this overload
        // does.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            this.context = activity;
            this.activity = (FragmentActivity) activity;
        }
    }
}
