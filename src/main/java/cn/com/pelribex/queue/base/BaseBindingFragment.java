package cn.com.pelribex.queue.base;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.pelribex.queue.fragments.BaseFragment;
import cn.com.pelribex.queue.util.ToastUtil;

/**
 * A fragment built on a data-binding layout and a view model: the subclass makes both, then sets
 * up its views; the view model's toasts are shown while the view exists.
 */
public abstract class BaseBindingFragment<B extends ViewDataBinding, VM extends BaseViewModel> extends BaseFragment {

    public B binding;
    public VM viewModel;

    protected abstract ViewDataBinding createBinding(LayoutInflater inflater);

    protected abstract BaseViewModel createViewModel();

    protected abstract void initViews();

    @SuppressWarnings("unchecked")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Same unchecked casts: a wrong type from createBinding or createViewModel fails only
        // where the field is used as B or VM.
        binding = (B) createBinding(inflater);
        viewModel = (VM) createViewModel();
        // Observed with the fragment as owner, so toasts stop when the fragment is destroyed.
        viewModel.toastMessage.observe(this, ToastUtil::showIfNotEmpty);
        initViews();
        return binding.getRoot();
    }
}
