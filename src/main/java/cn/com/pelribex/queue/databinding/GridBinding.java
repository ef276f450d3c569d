/*
 * Resolves three views of the timeout dialog layout by id in the constructor and tags the root so
 * the binding can be found from it again; inflate returns a detached instance built by the
 * data-binding library.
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
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.com.pelribex.queue.R;

/**
 * Binding of dialog_wait_time_out, the tablet's timeout discount rules: close icon, dimmed
 * surround and the rule list.
 */
public class GridBinding extends ViewDataBinding {
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Each lookup assumes its id is in the layout, since findViewById returns null otherwise and
     * the NonNull fields would hold that null.
     */
    public GridBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        avatarImage = root.findViewById(R.id.avatar_image);
        container = root.findViewById(R.id.container);
        recyclerView = root.findViewById(R.id.recycler_view);
        setRootTag(root);
    }

    public static GridBinding inflate(LayoutInflater inflater) {
        // No parent is supplied, so the root's XML layout params are dropped until it is added
        // somewhere.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_wait_time_out, null, false);
    }
}
