/*
 * Keeps the two list views of the number-list layout for the code that fills them. The constructor
 * resolves both by id and tags the root; inflate builds a detached tree through the data-binding
 * library.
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
 * Binding of fragment_number_list, the tablet number list: queue rows and the table tabs.
 */
public class FragmentNumberListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView firstList;
    @NonNull
    public final RecyclerView secondList;

    /**
     * Both ids must be in the layout; a missing one leaves its NonNull field null.
     */
    public FragmentNumberListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        firstList = root.findViewById(R.id.first_list);
        secondList = root.findViewById(R.id.second_list);
        setRootTag(root);
    }

    public static FragmentNumberListBinding inflate(LayoutInflater inflater) {
        // The root is not attached to anything here; the caller adds it where it belongs.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_number_list, null, false);
    }
}
