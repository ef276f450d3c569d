/*
 * ButterKnife binder for PrintPreviewDialogFragment. The constructor finds each required view in
 * the inflated layout, casts it and stores it in the fragment's fields, and wires the close and
 * print views to onViewClicked. unbind reverses this by clearing the fields and the two click
 * listeners, and it can run only once per binding.
 */
package cn.com.pelribex.queue.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.pelribex.queue.R;

public class PrintPreviewDialogFragment_ViewBinding implements Unbinder {
    private PrintPreviewDialogFragment target;

    /**
     * Kept so unbind can detach the click listeners it installed.
     */
    private View viewClose;
    private View viewPrint;

    @UiThread
    public PrintPreviewDialogFragment_ViewBinding(final PrintPreviewDialogFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails the bind when an id is missing from the layout, and castView
        // fails when the view is not of the expected class.
        target.ivLogoPreview = Utils.castView(Utils.findRequiredView(source, R.id.iv_logo_preview, "field 'ivLogoPreview'"), R.id.iv_logo_preview, "field 'ivLogoPreview'", ImageView.class);
        target.ivQrCode = Utils.castView(Utils.findRequiredView(source, R.id.iv_qr_code, "field 'ivQrCode'"), R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
        target.tvPreferPreview = Utils.castView(Utils.findRequiredView(source, R.id.tv_prefer_preview, "field 'tvPreferPreview'"), R.id.tv_prefer_preview, "field 'tvPreferPreview'", TextView.class);
        target.tvAdvertisePreview = Utils.castView(Utils.findRequiredView(source, R.id.tv_advertise_preview, "field 'tvAdvertisePreview'"), R.id.tv_advertise_preview, "field 'tvAdvertisePreview'", TextView.class);
        target.tvShopName = Utils.castView(Utils.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName'"), R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
        target.mTvPassTip = Utils.castView(Utils.findRequiredView(source, R.id.tv_pass_tip, "field 'mTvPassTip'"), R.id.tv_pass_tip, "field 'mTvPassTip'", TextView.class);
        target.tvTimePreView = Utils.castView(Utils.findRequiredView(source, R.id.tv_time_preview, "field 'tvTimePreView'"), R.id.tv_time_preview, "field 'tvTimePreView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        viewClose = view;
        // Debouncing listeners drop a repeated click that arrives before the previous one is
        // reset, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_print, "method 'onViewClicked'");
        viewPrint = view;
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
        PrintPreviewDialogFragment target = this.target;
        // A second unbind finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivLogoPreview = null;
        target.ivQrCode = null;
        target.tvPreferPreview = null;
        target.tvAdvertisePreview = null;
        target.tvShopName = null;
        target.mTvPassTip = null;
        target.tvTimePreView = null;

        // Removing the listeners drops their references to the fragment, so the views no longer
        // hold it after unbinding.
        viewClose.setOnClickListener(null);
        viewClose = null;
        viewPrint.setOnClickListener(null);
        viewPrint = null;
    }
}
