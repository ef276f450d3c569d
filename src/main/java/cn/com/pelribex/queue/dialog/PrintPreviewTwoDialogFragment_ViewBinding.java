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

/**
 * Binds the views of the second preview dialog, including the divider line and the two click
 * targets.
 */
public class PrintPreviewTwoDialogFragment_ViewBinding implements Unbinder {
    private PrintPreviewTwoDialogFragment target;

    private View viewClose;
    private View viewPrint;

    @UiThread
    public PrintPreviewTwoDialogFragment_ViewBinding(final PrintPreviewTwoDialogFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view type does not match.
        target.ivLogoPreview = Utils.castView(Utils.findRequiredView(source, 2131296517, "field 'ivLogoPreview'"), 2131296517, "field 'ivLogoPreview'", ImageView.class);
        target.ivQrCode = Utils.castView(Utils.findRequiredView(source, 2131296531, "field 'ivQrCode'"), 2131296531, "field 'ivQrCode'", ImageView.class);
        target.tvPreferPreview = Utils.castView(Utils.findRequiredView(source, 2131296863, "field 'tvPreferPreview'"), 2131296863, "field 'tvPreferPreview'", TextView.class);
        target.tvAdvertisePreview = Utils.castView(Utils.findRequiredView(source, 2131296811, "field 'tvAdvertisePreview'"), 2131296811, "field 'tvAdvertisePreview'", TextView.class);
        target.tvShopName = Utils.castView(Utils.findRequiredView(source, 2131296886, "field 'tvShopName'"), 2131296886, "field 'tvShopName'", TextView.class);
        target.mTvPassTip = Utils.castView(Utils.findRequiredView(source, 2131296854, "field 'mTvPassTip'"), 2131296854, "field 'mTvPassTip'", TextView.class);
        target.tvTimePreView = Utils.castView(Utils.findRequiredView(source, 2131296904, "field 'tvTimePreView'"), 2131296904, "field 'tvTimePreView'", TextView.class);
        // line is a plain View, so no cast is needed.
        target.line = Utils.findRequiredView(source, 2131296556, "field 'line'");
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        viewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, 2131296866, "method 'onViewClicked'");
        viewPrint = view;
        // The debounced listener stops a fast double tap from queuing two test prints.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Nulls all bound fields, including line, and detaches both listeners; calling it twice
     * throws.
     */
    @Override
    @CallSuper
    public void unbind() {
        PrintPreviewTwoDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivLogoPreview = null;
        target.ivQrCode = null;
        target.tvPreferPreview = null;
        target.tvAdvertisePreview = null;
        target.tvShopName = null;
        target.mTvPassTip = null;
        target.tvTimePreView = null;
        target.line = null;

        viewClose.setOnClickListener(null);
        viewClose = null;
        viewPrint.setOnClickListener(null);
        viewPrint = null;
    }
}
