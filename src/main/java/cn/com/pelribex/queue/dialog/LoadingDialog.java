/*
 * Shows a blocking loading indicator that back press and outside touches cannot cancel, drawn with
 * the EmptyDialog style and no title. Calling show while it is already added dismisses it instead
 * of adding it again.
 */
package cn.com.pelribex.queue.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import cn.com.pelribex.queue.R;

public class LoadingDialog extends DialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the non-cancelable flag and the style are in place before
        // the dialog is built.
        setCancelable(false);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.EmptyDialog);
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_queue_loading, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * Acts as a toggle: a second show on the same instance closes it rather than adding the
     * fragment twice.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        if (isAdded()) dismiss();
        else super.show(manager, tag);
    }
}
