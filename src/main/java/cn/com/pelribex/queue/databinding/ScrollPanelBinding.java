/*
 * Collects the buttons, list and two texts of the scroll panel layout by id and tags the root;
 * with no inflate factory, it binds to a root that was inflated elsewhere.
 */
package cn.com.pelribex.queue.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.com.pelribex.queue.R;

/**
 * Binding of scroll_panel, the tablet's per-TV text size and colour panel.
 */
public class ScrollPanelBinding extends ViewDataBinding {
    /**
     * The six buttons are typed as plain View, so the layout may use any view kind for them and
     * callers get only View methods such as click listeners.
     */
    @NonNull
    public final View btnApply, btnCancel, btnConfirm, btnDismiss, btnEditName, btnPreview;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvClientName, tvSwitchClient;

    /**
     * Each lookup needs its id in the layout; the root tag lets the view map back to this binding.
     */
    public ScrollPanelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        btnApply = root.findViewById(R.id.btn_apply);
        btnCancel = root.findViewById(R.id.btn_cancel);
        btnConfirm = root.findViewById(R.id.btn_confirm);
        btnDismiss = root.findViewById(R.id.btn_dismiss);
        btnEditName = root.findViewById(R.id.btn_edit_name);
        btnPreview = root.findViewById(R.id.btn_preview);
        recyclerView = root.findViewById(R.id.recycler_view);
        tvClientName = root.findViewById(R.id.tv_client_name);
        tvSwitchClient = root.findViewById(R.id.tv_switch_client);
        setRootTag(root);
    }
}
