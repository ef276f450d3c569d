/*
 * Shows a confirmation dialog from data stored on the instance: each show call records the
 * message, button texts and listeners, and rebinds them at once if the view already exists;
 * otherwise onCreateView binds them when the fragment builds its view. The binding lives only
 * between onCreateView and onDestroyView, so bindViews runs only while it is non-null. Both
 * buttons route through close, which dismisses before calling the listener. Cancelability and
 * whether the cancel button appears come from fields set before showing.
 */
package cn.com.pelribex.queue.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.pelribex.queue.databinding.DialogNoticeBinding;

/**
 * Asks the user to confirm: a message, an optional title, and confirm and cancel buttons whose
 * texts can be set. A button closes the dialog, then runs its listener (a null listener only
 * closes). One instance can be shown again with new content.
 */
public class ConfirmCancelDialog extends BaseDialogFragment {

    /**
     * Non-null only while the dialog has a view; show checks it before rebinding.
     */
    private DialogNoticeBinding binding;
    private String title;
    private String message;
    private String confirmText;
    private String cancelText;
    private View.OnClickListener confirmListener;
    private View.OnClickListener cancelListener;
    /**
     * Defaults to false and changes only through the five-argument show, so later calls through
     * the other overloads keep whatever value was last set.
     */
    private boolean cancelable;
    /**
     * Package-visible so ConfirmDialog can turn it off in its constructor; read at every bind, so
     * a change takes effect on the next show or view creation.
     */
    boolean showCancel = true;

    /**
     * Only stores the title; it reaches the screen on the next show or view creation and stays for
     * later shows until replaced.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Both button texts are passed as null, so the buttons keep their current text, and cancelable
     * is left unchanged.
     */
    public void show(String msg, View.OnClickListener confirm, View.OnClickListener cancel, FragmentManager manager) {
        show(msg, null, confirm, null, cancel, manager);
    }

    /**
     * cancelable: Back or a tap outside also closes the dialog (running no listener).
     */
    public void show(String msg, View.OnClickListener confirm, View.OnClickListener cancel, FragmentManager manager, boolean cancelable) {
        // Set before delegating so the value is in place by the time the dialog is shown.
        this.cancelable = cancelable;
        show(msg, null, confirm, null, cancel, manager);
    }

    public void show(String msg, String confirmTxt, View.OnClickListener confirm, String cancelTxt, View.OnClickListener cancel, FragmentManager manager) {
        message = msg;
        confirmText = confirmTxt;
        cancelText = cancelTxt;
        confirmListener = confirm;
        cancelListener = cancel;
        // When this instance already has a view, the new content is applied to it directly;
        // otherwise it waits for onCreateView.
        if (binding != null) {
            bindViews();
        }
        // The fixed tag means every instance is added under the same name.
        show(manager, "ConfirmCancelDialog");
    }

    @Override
    public boolean shouldBeCancelable() {
        // False unless the five-argument show asked for true.
        return cancelable;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating against the container without attaching lets the dialog framework add the root
        // itself; bindViews then applies whatever show stored before the view existed.
        binding = DialogNoticeBinding.inflate(inflater, container, false);
        bindViews();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Dropping the binding stops a later show from writing to views that are gone; the stored
        // fields survive, so a recreated view gets the same content.
        binding = null;
        super.onDestroyView();
    }

    private void bindViews() {
        // Hidden for a null or empty title; setText runs anyway, clearing any earlier title.
        binding.tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        binding.tvTitle.setText(title);
        binding.tvMsg.setText(message);
        // A null text leaves the button as it is: the layout's text on a fresh view, or a text set
        // earlier on this same view.
        if (confirmText != null) {
            binding.btnConfirm.setText(confirmText);
        }
        if (cancelText != null) {
            binding.btnCancel.setText(cancelText);
        }
        binding.btnCancel.setVisibility(showCancel ? View.VISIBLE : View.GONE);
        // The lambdas read the listener fields at click time, not at bind time, so a later show
        // that changes them takes effect even before rebinding.
        binding.btnConfirm.setOnClickListener(v -> close(v, confirmListener));
        binding.btnCancel.setOnClickListener(v -> close(v, cancelListener));
    }

    private void close(View v, View.OnClickListener listener) {
        // Dismissal comes first and tolerates a host whose state is already saved; the listener
        // then runs with the clicked button as its view.
        dismissAllowingStateLoss();
        if (listener != null) {
            listener.onClick(v);
        }
    }
}
