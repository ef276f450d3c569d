/*
 * Binds the bottom sheet's views by looking up the wheel picker by id, assigning it to the
 * dialog's field, and wiring the close button to dismiss the dialog directly. unbind reverses this
 * and can run only once per binding object.
 */
package cn.com.pelribex.queue.fragments.customsetting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.pelribex.queue.R;

import com.aigestudio.wheelpicker.WheelPicker;

public class BottomSelectDialog_ViewBinding implements Unbinder {
    private BottomSelectDialog target;

    private View view;

    @UiThread
    public BottomSelectDialog_ViewBinding(final BottomSelectDialog target, View source) {
        this.target = target;

        View view;
        target.mWheelPicker = Utils.castView(Utils.findRequiredView(source, R.id.wheelPicker, "field 'mWheelPicker'"), R.id.wheelPicker, "field 'mWheelPicker'", WheelPicker.class);
        // Taps pass through a debouncing listener, which drops a click that arrives before the
        // previous one has been handled.
        view = Utils.findRequiredView(source, R.id.bottom_dialog_close, "method 'onViewClicked'");
        this.view = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.dismiss();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        BottomSelectDialog target = this.target;
        // A second unbind finds target already null and throws instead of touching released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWheelPicker = null;

        view.setOnClickListener(null);
        view = null;
    }
}
