/*
 * Binds the login layout to a LoginViewModel in both directions. The constructor looks up views
 * through sViewsWithIds, passes them to ActivityLoginBinding in its fixed order, and attaches text
 * watchers that resolve headerText and footerText from mViewModel. setViewModel and invalidateAll
 * set bits in mDirtyFlags and request a rebind. executeBindings clears the bits and then copies
 * the two fields into the EditText views. With no model attached, the watchers find no field and
 * executeBindings leaves the views alone.
 */
package cn.com.pelribex.queue.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.pelribex.queue.R;
import cn.com.pelribex.queue.activities.login.LoginViewModel;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps each layout id to its slot in the array that mapBindings returns, and the
        // constructor must read the same numbers. For example, et_userid is slot 4, which becomes
        // etYzm, and et_password is slot 6, which becomes etPhone.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_login, 1);
        sViewsWithIds.put(R.id.ll_icon, 2);
        sViewsWithIds.put(R.id.tv_userid, 3);
        sViewsWithIds.put(R.id.et_userid, 4);
        sViewsWithIds.put(R.id.tv_password, 5);
        sViewsWithIds.put(R.id.et_password, 6);
        sViewsWithIds.put(R.id.btn_active, 7);
        sViewsWithIds.put(R.id.btn_exit, 8);
    }

    @Nullable
    private LoginViewModel mViewModel;
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 is the array length: slot 0 for the root plus slots 1 to 8 from the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[7]
                , (Button) bindings[8]
                , (EditText) bindings[6]
                , (EditText) bindings[4]
                , (LinearLayout) bindings[2]
                , (RelativeLayout) bindings[1]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // two-way: the account goes into headerText, the password into footerText
        etYzm.addTextChangedListener(new InverseTextWatcher() {
            @Override
            ObservableField<String> field() {
                // mViewModel is read on each call rather than captured, so the watcher follows
                // whichever model setViewModel stored last, and yields null while none is set.
                return mViewModel == null ? null : mViewModel.headerText;
            }
        });
        etPhone.addTextChangedListener(new InverseTextWatcher() {
            @Override
            ObservableField<String> field() {
                return mViewModel == null ? null : mViewModel.footerText;
            }
        });
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings report true until executeBindings runs;
            // 0x2 is the bit reserved for a full invalidation.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the only id accepted; any other id returns false and leaves mViewModel
        // unchanged.
        if (1 == variableId) {
            setViewModel((LoginViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LoginViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // The OR keeps a pending 0x2 from invalidateAll while adding 0x1 for the new model.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared under the same lock the setters use, before the views are written.
            // A setViewModel that lands during this pass therefore leaves a fresh bit and a new
            // rebind request.
            mDirtyFlags = 0;
        }
        // A null model leaves both EditText views as they were. With a model, both views are
        // written on every pass, whichever bit was dirty.
        if (mViewModel != null) {
            etYzm.setText(mViewModel.headerText.get());
            etPhone.setText(mViewModel.footerText.get());
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
