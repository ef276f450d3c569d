/*
 * View binder for ChoseDialog. The constructor finds the required views, assigns the tab list,
 * seat grid and tip to the fragment, and makes the close icon dismiss the dialog. unbind reverses
 * this and throws if called twice.
 */
package cn.com.pelribex.queue.dialog.chose;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.pelribex.queue.R;

public class ChoseDialog_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value means the binding was already released.
     */
    private ChoseDialog target;

    /**
     * Held so unbind can remove the close icon's click listener.
     */
    private View closeView;

    @UiThread
    public ChoseDialog_ViewBinding(final ChoseDialog target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException when the id is absent from the layout; the string labels
        // that message.
        view = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'onViewClicked'");
        ImageView closeImage = Utils.castView(view, R.id.ivClose, "field 'ivClose'", ImageView.class);
        target.getClass();
        this.closeView = view;
        // Rapid repeated clicks are dropped by the debouncing listener, so the dialog is dismissed
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.dismiss();
            }
        });
        // castView throws if the found view is not the expected class.
        target.rvTitle = Utils.castView(Utils.findRequiredView(source, R.id.rvTitle, "field 'rvTitle'"), R.id.rvTitle, "field 'rvTitle'", RecyclerView.class);
        target.rvTables = Utils.castView(Utils.findRequiredView(source, R.id.rvTables, "field 'rvTables'"), R.id.rvTables, "field 'rvTables'", RecyclerView.class);
        target.llTip = Utils.castView(Utils.findRequiredView(source, R.id.llTip, "field 'llTip'"), R.id.llTip, "field 'llTip'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {

        ChoseDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so a later unbind hits the check above.
        this.target = null;

        target.rvTitle = null;
        target.rvTables = null;
        target.llTip = null;

        // Removing the listener drops the closure's hold on the fragment.
        this.closeView.setOnClickListener(null);
        this.closeView = null;
    }
}
