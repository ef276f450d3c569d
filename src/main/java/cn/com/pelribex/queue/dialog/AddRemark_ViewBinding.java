/*
 * ButterKnife binder for AddRemark. The constructor finds the remark EditText and three clickable
 * views in the inflated layout, and unbind detaches them again. Two cancel views only dismiss the
 * dialog; the third calls clickAddRemark. Each lookup throws while binding if its id is missing
 * from the layout, and the message names the field or method.
 */
package cn.com.pelribex.queue.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.pelribex.queue.R;

public class AddRemark_ViewBinding implements Unbinder {
    private AddRemark target;

    /**
     * Each clickable view is kept only so unbind can remove the listener set on it.
     */
    private View viewClickCancel;
    private View viewCancelAdd;
    private View viewClickAddRemark;

    @UiThread
    public AddRemark_ViewBinding(final AddRemark target, View source) {
        this.target = target;

        View view;
        // Looks up the view and checks that it is an EditText before assigning it to the dialog's
        // field.
        target.mEditRemarkMsg = Utils.castView(Utils.findRequiredView(source, R.id.edit_remark_msg, "field 'mEditRemarkMsg'"), R.id.edit_remark_msg, "field 'mEditRemarkMsg'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_clickCancel, "method 'clickCancel'");
        viewClickCancel = view;
        // The debounced listener ignores further taps on any debounced view until a re-enable step
        // posted to the main thread has run, so a double tap dismisses once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.dismiss();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancelAdd, "method 'cancelAdd'");
        viewCancelAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.dismiss();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_clickAddRemark, "method 'clickAddRemark'");
        viewClickAddRemark = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Saves the remark and closes, as in AddRemark.clickAddRemark.
                target.clickAddRemark();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddRemark target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mEditRemarkMsg = null;

        // Removing listeners stops later taps from reaching a dialog whose views are gone.
        viewClickCancel.setOnClickListener(null);
        viewClickCancel = null;
        viewCancelAdd.setOnClickListener(null);
        viewCancelAdd = null;
        viewClickAddRemark.setOnClickListener(null);
        viewClickAddRemark = null;
    }
}
