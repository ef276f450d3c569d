/*
 * Base fragment that records its host as both a Context and an Activity when attached. It also
 * creates three dialogs on demand (confirm/cancel, confirm-only and loading) and shows them
 * through the child fragment manager. Each show method builds its dialog on first use and reuses
 * that instance afterwards, so repeated calls share one object per dialog type. The loading dialog
 * is paired with dismissLoadingDialog, which callers invoke once their work ends.
 */
package cn.com.pelribex.queue.fragments;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.view.View;

import cn.com.pelribex.queue.dialog.ConfirmCancelDialog;
import cn.com.pelribex.queue.dialog.ConfirmDialog;
import cn.com.pelribex.queue.dialog.LoadingDialog;

public class BaseFragment extends Fragment {
    /**
     * Defaults to the runtime subclass's simple name, so each subclass gets its own value without
     * overriding it.
     */
    public String tag = this.getClass().getSimpleName();
    protected Activity activity;
    public Context context;
    private ConfirmCancelDialog confirmCancelDialog;
    private ConfirmDialog confirmDialog;
    private LoadingDialog loadingDialog;

    @Override
    @TargetApi(23)
    public void onAttach(Context context) {
        super.onAttach(context);
        attachContext(context);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // On API 23 and above the Context overload already calls attachContext, so this check
        // keeps the Activity overload from repeating it there.
        if (Build.VERSION.SDK_INT < 23) {
            attachContext(activity);
        }
    }

    protected void attachContext(Context context) {
        this.context = context;
        // The host must be an Activity; any other Context makes this cast throw
        // ClassCastException.
        this.activity = (Activity) context;
    }


    public void showConfirmCancelDialog(String s, View.OnClickListener onClickListener, View.OnClickListener onClickListener2) {
        if (confirmCancelDialog == null) {
            confirmCancelDialog = new ConfirmCancelDialog();
        }

        confirmCancelDialog.show(s, onClickListener, onClickListener2, this.getChildFragmentManager());
    }

    protected void showCustomConfirmCancel(String msg, String confirmTxt, View.OnClickListener confirmClickListener, String cancelTxt, View.OnClickListener cancelClickListener) {
        if (confirmCancelDialog == null) {
            confirmCancelDialog = new ConfirmCancelDialog();
        }
        confirmCancelDialog.show(msg, confirmTxt, confirmClickListener, cancelTxt, cancelClickListener, getChildFragmentManager());
    }

    protected void showCustomConfirmCancelWithTitle(String str, String str2, String str3, View.OnClickListener onClickListener, String cancelTxt, View.OnClickListener cancelClickListener) {
        if (confirmCancelDialog == null) {
            confirmCancelDialog = new ConfirmCancelDialog();
        }
        // Because the dialog instance is shared, this title is stored on the same object that the
        // other confirm/cancel methods show.
        confirmCancelDialog.setTitle(str);
        confirmCancelDialog.show(str2, str3, onClickListener, cancelTxt, cancelClickListener, this.getChildFragmentManager());

    }

    public void showConfirmDialog(String msg, View.OnClickListener onClickListener) {
        if (confirmDialog == null) {
            confirmDialog = new ConfirmDialog();
        }

        confirmDialog.show(msg, onClickListener, getChildFragmentManager());
    }

    protected void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog();
        }
        loadingDialog.show(getChildFragmentManager(), "LoadingDialog");
    }


    public void dismissLoadingDialog() {
        // Does nothing if the loading dialog was never created, so it can be called without a
        // prior showLoadingDialog.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
