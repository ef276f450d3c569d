/*
 * Binds the dialog's name field and wires the cancel and confirm views to onViewClicked through
 * debouncing listeners; unbind undoes all of it. findRequiredView fails at bind time if the layout
 * lacks any of the three ids.
 */
package cn.com.pelribex.queue.fragments.customsetting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.pelribex.queue.R;

public class TableTypeEditDialogFragment_ViewBinding implements Unbinder {
    private TableTypeEditDialogFragment target;

    /**
     * These fields keep the click views so unbind can detach their listeners.
     */
    private View view2131296497;
    private View view2131296339;

    @UiThread
    public TableTypeEditDialogFragment_ViewBinding(final TableTypeEditDialogFragment target, View source) {
        this.target = target;

        View view;
        target.etName = Utils.castView(Utils.findRequiredView(source, R.id.et_name, "field 'etName'"), R.id.et_name, "field 'etName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        view2131296497 = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap on confirm fires
        // onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_determine, "method 'onViewClicked'");
        view2131296339 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TableTypeEditDialogFragment t = target;
        // A second call to unbind throws instead of passing silently.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first is what lets the null check above detect a repeat call.
        target = null;
        t.etName = null;
        view2131296497.setOnClickListener(null);
        view2131296497 = null;
        view2131296339.setOnClickListener(null);
        view2131296339 = null;
    }
}
