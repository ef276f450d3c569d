/*
 * Keeps the login screen's account and password edit texts tied to a LoginViewModel's headerText
 * and footerText. Setting the view model or calling invalidateAll marks the binding dirty and
 * requests a rebind, and executeBindings then clears the flag and copies both fields into the
 * views. Each edit text also gets an InverseTextWatcher whose field() names its target field. No
 * observable field is watched, so later changes to those fields reach the views only after another
 * invalidation.
 */
package cn.com.pelribex.queue.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.com.pelribex.queue.R;
import cn.com.pelribex.queue.activities.login.LoginViewModel;

/**
 * Binds activity_login_port: the account and password fields two-way to the LoginViewModel
 * (variable id 1).
 */
public class ActivityLoginPortBindingImpl extends ActivityLoginPortBinding {

    /**
     * Starts true so the first rebind runs executeBindings and fills the views.
     */
    private boolean dirty = true;

    public ActivityLoginPortBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 is the count of observed local fields, matching onFieldChange, which never reports
        // a change.
        super(bindingComponent, root, 0, root.findViewById(R.id.btn_login), root.findViewById(R.id.btn_setting),
                root.findViewById(R.id.et_username), root.findViewById(R.id.et_password), root.findViewById(R.id.ll_right));
        etUsername.addTextChangedListener(new InverseTextWatcher() {
            @Override
            ObservableField<String> field() {
                // Looked up on every call so the watcher follows whichever view model is current;
                // null before one is set.
                return viewModel == null ? null : viewModel.headerText;
            }
        });
        etPassword.addTextChangedListener(new InverseTextWatcher() {
            @Override
            ObservableField<String> field() {
                return viewModel == null ? null : viewModel.footerText;
            }
        });
        setRootTag(root);
    }

    @Override
    public void setViewModel(@Nullable LoginViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is shared with hasPendingBindings and executeBindings, which may run on other
        // threads, so all three use this monitor.
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 1 is the only variable; false for any other id tells the caller the value was not
        // taken.
        if (1 == variableId) {
            setViewModel((LoginViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirty = false;
        }
        // With no view model nothing is written, and both fields keep whatever text they hold.
        if (viewModel != null) {
            etUsername.setText(viewModel.headerText.get());
            etPassword.setText(viewModel.footerText.get());
        }
    }
}
