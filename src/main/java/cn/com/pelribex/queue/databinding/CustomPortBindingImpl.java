/*
 * Supplies FragmentSettingCustomTablePortBinding with thirteen views, found by id through
 * sViewsWithIds and passed positionally. The root LinearLayout in slot 0 stays private as
 * mboundView0. setVariable forwards variable id 1 to setViewModel. invalidateAll marks bit 0x2 and
 * requests a rebind, and executeBindings only clears mDirtyFlags, so no view is written from a
 * model.
 */
package cn.com.pelribex.queue.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.com.pelribex.queue.R;
import cn.com.pelribex.queue.fragments.customsetting.SettingCustomPortViewModel;

public class CustomPortBindingImpl extends FragmentSettingCustomTablePortBinding {

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot numbers pick which superclass field a view reaches. group_add (slot 7) is the first
        // argument and becomes addTableButton, iv_order (slot 11) becomes rlOrderView, and tv_save
        // (slot 13) becomes saveButton.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sv_parent, 1);
        sViewsWithIds.put(R.id.tv_table_type_tips, 2);
        sViewsWithIds.put(R.id.iv_type_switch, 3);
        sViewsWithIds.put(R.id.rv_table_type, 4);
        sViewsWithIds.put(R.id.group_type_add, 5);
        sViewsWithIds.put(R.id.rv_table, 6);
        sViewsWithIds.put(R.id.group_add, 7);
        sViewsWithIds.put(R.id.iv_switch, 8);
        sViewsWithIds.put(R.id.rl_order, 9);
        sViewsWithIds.put(R.id.tv_order, 10);
        sViewsWithIds.put(R.id.iv_order, 11);
        sViewsWithIds.put(R.id.group_bottom_bar, 12);
        sViewsWithIds.put(R.id.tv_save, 13);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;

    public CustomPortBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 14 covers slot 0 for the root plus slots 1 to 13 from the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private CustomPortBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the class of the view inflated for that id, or construction fails
        // with ClassCastException; for example, group_type_add in slot 5 is read as a
        // LinearLayout.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[7]
                , (LinearLayout) bindings[12]
                , (LinearLayout) bindings[5]
                , (ImageView) bindings[11]
                , (ImageView) bindings[8]
                , (ImageView) bindings[3]
                , (RelativeLayout) bindings[9]
                , (RecyclerView) bindings[6]
                , (RecyclerView) bindings[4]
                , (ScrollView) bindings[1]
                , (TextView) bindings[10]
                , (TextView) bindings[13]
                , (TextView) bindings[2]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks a pending rebind, and 0x2 is the only bit this class sets.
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
        // Variable id 1 must carry a SettingCustomPortViewModel, or the cast throws
        // ClassCastException; every other id returns false.
        if (1 == variableId) {
            setViewModel((SettingCustomPortViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SettingCustomPortViewModel viewModel) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered (the local field count given to super is 0), so no field
        // change leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is all a rebind does here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
