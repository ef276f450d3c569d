/*
 * Binder for VipDialogFragment. The constructor finds, casts and stores each required view in the
 * fragment's fields, and unbind clears them. No click handlers are wired here, because the
 * fragment sets the close view's listener itself.
 */
package cn.com.pelribex.queue.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelribex.queue.R;
import cn.com.pelribex.queue.view.KeywordsFlowView;

import de.hdodenhof.circleimageview.CircleImageView;

public class VipDialogFragment_ViewBinding implements Unbinder {
    private VipDialogFragment target;

    @UiThread
    public VipDialogFragment_ViewBinding(VipDialogFragment target, View source) {
        this.target = target;

        // findRequiredView fails the bind when an id is missing from the layout, and castView
        // fails when the view is not of the expected class.
        target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivHead = Utils.castView(Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead'"), R.id.iv_head, "field 'ivHead'", CircleImageView.class);
        target.tvName = Utils.castView(Utils.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvVip = Utils.castView(Utils.findRequiredView(source, R.id.tv_vip, "field 'tvVip'"), R.id.tv_vip, "field 'tvVip'", TextView.class);
        target.tvPhoneNum = Utils.castView(Utils.findRequiredView(source, R.id.tv_phone_num, "field 'tvPhoneNum'"), R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
        target.keywordsFlowView = Utils.castView(Utils.findRequiredView(source, R.id.keywordsFlowView, "field 'keywordsFlowView'"), R.id.keywordsFlowView, "field 'keywordsFlowView'", KeywordsFlowView.class);
        // The divider is bound as a plain View, so it needs no cast.
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.ivClose = Utils.castView(Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose'"), R.id.iv_close, "field 'ivClose'", ImageView.class);
        // ll_vip must also exist and be a LinearLayout, though the result is held only in a local.
        LinearLayout llVip = Utils.castView(Utils.findRequiredView(source, R.id.ll_vip, "field 'llVip'"), R.id.ll_vip, "field 'llVip'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VipDialogFragment target = this.target;
        // A second unbind finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields lets the fragment drop its view references once onDestroyView calls
        // unbind.
        target.tvTitle = null;
        target.ivHead = null;
        target.tvName = null;
        target.tvVip = null;
        target.tvPhoneNum = null;
        target.keywordsFlowView = null;
        target.viewLine = null;
        target.ivClose = null;
    }
}
