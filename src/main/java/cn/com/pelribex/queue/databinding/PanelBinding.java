/*
 * Exposes only the confirm button of the check dialog layout; there is no inflate factory, so an
 * instance needs a root inflated elsewhere.
 */
package cn.com.pelribex.queue.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;

import cn.com.pelribex.queue.R;

/**
 * Binding of dialog_check, a looked-up number and what can be done with it.
 */
public class PanelBinding extends ViewDataBinding {
    @NonNull
    public final Button confirmButton;

    /**
     * Only the confirm_button id is looked up; any other view of that layout has to be found on
     * the root directly.
     */
    public PanelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        confirmButton = root.findViewById(R.id.confirm_button);
        setRootTag(root);
    }
}
