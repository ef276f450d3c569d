/*
 * Wraps the single list of the TV-switch dialog layout, found by id in the constructor; inflate
 * builds that layout without a parent.
 */
package cn.com.pelribex.queue.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import cn.com.pelribex.queue.R;

/**
 * Binding of dialog_exchange_tv, the list of TV clients to switch to.
 */
public class ListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * A missing recycler_view id would leave the field null despite its NonNull mark.
     */
    public ListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        recyclerView = root.findViewById(R.id.recycler_view);
        setRootTag(root);
    }

    public static ListBinding inflate(LayoutInflater inflater) {
        // The root comes back unattached, so the caller must add it.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_exchange_tv, null, false);
    }
}
