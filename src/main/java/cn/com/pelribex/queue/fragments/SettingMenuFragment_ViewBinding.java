/*
 * ButterKnife binding for SettingMenuFragment: the constructor finds seven TextViews in the source
 * view, stores them in the fragment's fields and sends each one's clicks to the fragment's single
 * onClick, while unbind clears those fields and detaches the listeners. The constructor must run
 * before the fields are used, and unbind may be called at most once after that.
 */
package cn.com.pelribex.queue.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import cn.com.pelribex.queue.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SettingMenuFragment_ViewBinding implements Unbinder {
    /**
     * Non-null only while bound; unbind sets it to null and treats null as already unbound.
     */
    private SettingMenuFragment target;

    /**
     * Each of these keeps a view that got a click listener, so unbind can detach the listener
     * after the fragment's own fields are set to null.
     */
    private View tvWaitView;
    private View tvCountView;
    private View tvPrintView;
    private View tvCustomView;
    private View tvCommonView;
    private View tvFeedbackView;
    private View mTvTvView;

    /**
     * A required id that is missing from source, or a view that is not a TextView, throws at once
     * with a message naming the field, so layout mismatches show up at bind time and not later as
     * a null field.
     */
    @UiThread
    public SettingMenuFragment_ViewBinding(SettingMenuFragment target, View source) {
        this.target = target;

        View view;
        // tvSet is only looked up and checked, not assigned
        view = Utils.findRequiredView(source, R.id.tv_set, "field 'tvSet'");
        // The type check still runs even though its result is dropped.
        Utils.castView(view, R.id.tv_set, "field 'tvSet'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_wait, "field 'tvWait' and method 'onClick'");
        target.tvWait = Utils.castView(view, R.id.tv_wait, "field 'tvWait'", TextView.class);
        tvWaitView = view;
        // DebouncingOnClickListener filters out rapid repeated clicks; since all seven views call
        // the same onClick, the fragment must tell them apart by the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_count, "field 'tvCount' and method 'onClick'");
        target.tvCount = Utils.castView(view, R.id.tv_count, "field 'tvCount'", TextView.class);
        tvCountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_print, "field 'tvPrint' and method 'onClick'");
        target.tvPrint = Utils.castView(view, R.id.tv_print, "field 'tvPrint'", TextView.class);
        tvPrintView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_custom, "field 'tvCustom' and method 'onClick'");
        target.tvCustom = Utils.castView(view, R.id.tv_custom, "field 'tvCustom'", TextView.class);
        tvCustomView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_common, "field 'tvCommon' and method 'onClick'");
        target.tvCommon = Utils.castView(view, R.id.tv_common, "field 'tvCommon'", TextView.class);
        tvCommonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_feedback, "field 'tvFeedback' and method 'onClick'");
        target.tvFeedback = Utils.castView(view, R.id.tv_feedback, "field 'tvFeedback'", TextView.class);
        tvFeedbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_tv, "field 'mTvTv' and method 'onClick'");
        target.mTvTv = Utils.castView(view, R.id.tv_tv, "field 'mTvTv'", TextView.class);
        mTvTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Marked CallSuper, so an override must call this method. A second call throws
     * IllegalStateException because the first call set target to null; the local copy keeps the
     * fragment available for the clearing below.
     */
    @Override
    @CallSuper
    public void unbind() {
        SettingMenuFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvWait = null;
        target.tvCount = null;
        target.tvPrint = null;
        target.tvCustom = null;
        target.tvCommon = null;
        target.tvFeedback = null;
        target.mTvTv = null;

        // Listeners are removed through the saved views because the fragment's fields are already
        // null at this point; this also drops the anonymous listeners, which hold a reference to
        // the fragment.
        this.tvWaitView.setOnClickListener(null);
        this.tvWaitView = null;
        this.tvCountView.setOnClickListener(null);
        this.tvCountView = null;
        this.tvPrintView.setOnClickListener(null);
        this.tvPrintView = null;
        this.tvCustomView.setOnClickListener(null);
        this.tvCustomView = null;
        this.tvCommonView.setOnClickListener(null);
        this.tvCommonView = null;
        this.tvFeedbackView.setOnClickListener(null);
        this.tvFeedbackView = null;
        this.mTvTvView.setOnClickListener(null);
        this.mTvTvView = null;
    }
}
