/*
 * Connects SettingCountFragment to its layout. It assigns rvCount and sends debounced print-button
 * clicks to the presenter's printCounts. unbind clears both and throws if called twice.
 */
package cn.com.pelribex.queue.fragments.countsetting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.pelribex.queue.R;

public class SettingCountFragment_ViewBinding implements Unbinder {
    private SettingCountFragment target;

    private View btnPrintView;

    @UiThread
    public SettingCountFragment_ViewBinding(final SettingCountFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if rv_count is absent from the layout, and castView throws if
        // that view is not a RecyclerView.
        target.rvCount = Utils.castView(Utils.findRequiredView(source, R.id.rv_count, "field 'rvCount'"), R.id.rv_count, "field 'rvCount'", RecyclerView
                .class);
        view = Utils.findRequiredView(source, R.id.btn_print, "field 'btnPrint' and method 'onClick'");
        Utils.castView(view, R.id.btn_print, "field 'btnPrint'", Button.class);
        btnPrintView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                ((CountSettingPresenter) target.presenter).printCounts();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingCountFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rvCount = null;

        btnPrintView.setOnClickListener(null);
        btnPrintView = null;
    }
}
