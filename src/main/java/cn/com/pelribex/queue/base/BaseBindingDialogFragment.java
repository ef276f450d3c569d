/*
 * Builds a dialog's view in a fixed order: the subclass creates the binding and then the view
 * model, toasts are observed, and initViews runs last. Because of this order, initViews can use
 * both binding and viewModel.
 */
package cn.com.pelribex.queue.base;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.pelribex.queue.dialog.BaseDialogFragment;
import cn.com.pelribex.queue.dialog.ConfirmCancelDialog;
import cn.com.pelribex.queue.util.ToastUtil;

/**
 * A dialog built on a data-binding layout and a view model, like BaseBindingFragment.
 */
public abstract class BaseBindingDialogFragment<B extends ViewDataBinding, VM extends BaseViewModel> extends BaseDialogFragment {

    public B binding;
    public VM viewModel;
    /**
     * Created on first use and reused for later confirms.
     */
    private ConfirmCancelDialog confirmDialog;

    protected abstract ViewDataBinding createBinding(LayoutInflater inflater);

    protected abstract BaseViewModel createViewModel();

    protected abstract void initViews();

    /** A confirm dialog whose cancel button runs cancelListener. */
    public void showConfirmDialog(String msg, View.OnClickListener confirmListener, View.OnClickListener cancelListener) {
        if (confirmDialog == null) {
            confirmDialog = new ConfirmCancelDialog();
        }
        // Uses the child fragment manager, so the confirm belongs to this dialog rather than to
        // the activity.
        confirmDialog.show(msg, confirmListener, cancelListener, getChildFragmentManager());
    }

    @SuppressWarnings("unchecked")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // These casts are unchecked. A subclass that returns a binding or view model of another
        // type causes a ClassCastException only where the field is used as B or VM.
        binding = (B) createBinding(inflater);
        viewModel = (VM) createViewModel();
        // Toasts are observed with this fragment as owner and pass through showIfNotEmpty.
        viewModel.toastMessage.observe(this, ToastUtil::showIfNotEmpty);
        initViews();
        return binding.getRoot();
    }
}
