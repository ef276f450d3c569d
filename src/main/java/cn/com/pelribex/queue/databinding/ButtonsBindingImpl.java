/*
 * Binds a layout of three Buttons, two ImageViews, a RecyclerView and a TextView, with no model
 * variables. The constructor resolves eight slots through mapBindings and passes seven of them
 * positionally to TextColorSettingBinding, keeping the root LinearLayout in slot 0 private.
 * invalidateAll, hasPendingBindings and executeBindings only set, test and clear mDirtyFlags, so a
 * rebind changes no view.
 */
package cn.com.pelribex.queue.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.pelribex.queue.R;

public class ButtonsBindingImpl extends TextColorSettingBinding {

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot numbers decide which superclass field a view reaches. Slot 6 (btn_preview) is the
        // first argument and ends up in btnPreview, while slot 3 (iv_exchange) lands in btnExit.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_name, 1);
        sViewsWithIds.put(R.id.iv_edit, 2);
        sViewsWithIds.put(R.id.iv_exchange, 3);
        sViewsWithIds.put(R.id.rv_setting, 4);
        sViewsWithIds.put(R.id.btn_reset, 5);
        sViewsWithIds.put(R.id.btn_preview, 6);
        sViewsWithIds.put(R.id.btn_save, 7);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ButtonsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the array length: root slot 0 plus the seven ids in the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ButtonsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[6]
                , (Button) bindings[5]
                , (Button) bindings[7]
                , (ImageView) bindings[2]
                , (ImageView) bindings[3]
                , (RecyclerView) bindings[4]
                , (TextView) bindings[1]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Java runs the mDirtyFlags initializer before the constructor body, so this call from
            // the constructor replaces the all-ones start value with 0x1.
            mDirtyFlags = 0x1L;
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
        // Returns true for every variableId and stores nothing.
        boolean variableSet = true;
        return variableSet;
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
            // Clearing the flags is the whole pass, and hasPendingBindings then reports false
            // until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
