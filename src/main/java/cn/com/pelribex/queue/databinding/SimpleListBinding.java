/*
 * Keeps the single list of the portrait number-list layout, resolved in the constructor, and
 * offers a detached inflate.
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
 * Binding of layout-port/fragment_number_list_port, one table's queue on the phone.
 */
public class SimpleListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView list;

    /**
     * If the layout lacks the list id, the NonNull field ends up null.
     */
    public SimpleListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        list = root.findViewById(R.id.list);
        setRootTag(root);
    }

    public static SimpleListBinding inflate(LayoutInflater inflater) {
        // Builds the layout without a parent; the caller attaches the root.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_number_list_port, null, false);
    }
}
