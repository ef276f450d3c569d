/*
 * Looks up rl_order_view and switch_view in the inflated layout and gives each a debounced click
 * listener that calls onRlOrderClick or onClickSwitch on the fragment; unbind detaches both
 * listeners.
 */
package cn.com.pelribex.queue.fragments.customsetting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.pelribex.queue.R;

public class SettingCustomFragmentPort_ViewBinding implements Unbinder {
    private SettingCustomFragmentPort target;

    private View rlOrderView;

    private View switchView;

    @UiThread
    public SettingCustomFragmentPort_ViewBinding(final SettingCustomFragmentPort target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, and the description string names the bound
        // method in that error.
        view = Utils.findRequiredView(source, R.id.rl_order_view, "method 'onRlOrderClick'");
        rlOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onRlOrderClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.switch_view, "method 'onClickSwitch'");
        switchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickSwitch();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Unbinding can happen only once, because the first call clears target and any later call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        rlOrderView.setOnClickListener(null);
        rlOrderView = null;
        switchView.setOnClickListener(null);
        switchView = null;
    }
}
