/*
 * Connects SettingCountFragmentPortrait to its inflated layout. It assigns rvWait, rvTitle and
 * mChart, and sends debounced print-button clicks to the presenter's printCounts. The title list
 * and chart get click listeners that only read the view id. Each lookup throws if the id is absent
 * or the view has the wrong type. unbind releases everything and throws if called a second time.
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

import com.github.mikephil.charting.charts.PieChart;

public class SettingCountFragmentPortrait_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind; a null value marks the bindings as already released.
     */
    private SettingCountFragmentPortrait target;

    /**
     * These three views are kept only so unbind can remove their click listeners.
     */
    private View btnPrintView;
    private View rvTitleView;
    private View mChartView;

    @UiThread
    public SettingCountFragmentPortrait_ViewBinding(final SettingCountFragmentPortrait target,
                                                    View source) {
        this.target = target;

        View view;
        target.rvWait = Utils.castView(Utils.findRequiredView(source, R.id.rv_count, "field 'rvWait'"), R.id.rv_count, "field 'rvWait'", RecyclerView
                .class);
        view = Utils.findRequiredView(source, R.id.btn_print, "field 'btnPrint' and method 'onClick'");
        // The cast only verifies that the view is a Button; the result is not stored on the
        // fragment.
        Utils.castView(view, R.id.btn_print, "field 'btnPrint'", Button.class);
        btnPrintView = view;
        // DebouncingOnClickListener drops further clicks until the current one has been handled,
        // so a quick double tap calls printCounts once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                ((CountSettingPresenter) target.presenter).printCounts();
            }
        });
        view = Utils.findRequiredView(source, R.id.rv_title, "field 'rvTitle' and method 'onClick'");
        target.rvTitle = Utils.castView(view, R.id.rv_title, "field 'rvTitle'", RecyclerView
                .class);
        rvTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // clicks on this view trigger no action
                v.getId();
            }
        });
        view = Utils.findRequiredView(source, R.id.mChart, "field 'mChart' and method 'onClick'");
        target.mChart = Utils.castView(view, R.id.mChart, "field 'mChart'", PieChart.class);
        mChartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // clicks on this view trigger no action
                v.getId();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingCountFragmentPortrait target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before anything else makes any later unbind hit the check above.
        this.target = null;

        target.rvWait = null;
        target.rvTitle = null;
        target.mChart = null;

        // Removing the listeners stops the released views from calling back into the fragment's
        // presenter.
        btnPrintView.setOnClickListener(null);
        btnPrintView = null;
        rvTitleView.setOnClickListener(null);
        rvTitleView = null;
        mChartView.setOnClickListener(null);
        mChartView = null;
    }
}
