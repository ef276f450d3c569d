/*
 * Gives the notice dialog direct references to its two texts and two buttons. The constructor
 * finds them by id and tags the root; inflate forwards the parent and attach flag to the
 * data-binding library, which builds the layout and returns this binding.
 */
package cn.com.pelribex.queue.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import cn.com.pelribex.queue.R;

/**
 * Binding of dialog_notice, the confirm and confirm/cancel dialogs: title, message and two buttons.
 */
public class DialogNoticeBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvMsg;
    @NonNull
    public final Button btnCancel;
    @NonNull
    public final Button btnConfirm;

    /**
     * Each of the four ids must be present, because findViewById returns null for an absent one
     * and the NonNull field would hold it.
     */
    public DialogNoticeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        tvTitle = root.findViewById(R.id.tv_title);
        tvMsg = root.findViewById(R.id.tv_msg);
        btnCancel = root.findViewById(R.id.btn_cancel);
        btnConfirm = root.findViewById(R.id.btn_confirm);
        setRootTag(root);
    }

    /**
     * Unlike the other inflate methods here, this one takes the parent and attach flag; passing
     * the container with false, as ConfirmCancelDialog does, lets the root's XML layout params
     * resolve against that parent without adding the view to it.
     */
    public static DialogNoticeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_notice, root, attachToRoot);
    }
}
