/*
 * Butter Knife binding for BlueToothDialog. The constructor looks up four views in the given root
 * and assigns them to the dialog's fields. It also attaches click listeners to the delete and
 * search views, and both forward to onViewClicked. unbind reverses this by nulling the fields and
 * removing both listeners. It works once per instance, and a second call throws
 * IllegalStateException. The two clicked views are kept in fields so that unbind can detach their
 * listeners.
 */
package cn.com.pelribex.queue.bluetooth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import cn.com.pelribex.queue.R;

public class BlueToothDialog_ViewBinding implements Unbinder {
    private BlueToothDialog target;

    private View deleteView;
    private View searchView;

    @UiThread
    public BlueToothDialog_ViewBinding(BlueToothDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails if the id is missing or the view has another type, and the
        // quoted text names the field in that error.
        target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_bluetooth_status, "field 'ivStatus'", ImageView.class);
        target.tvSearching = Utils.findRequiredViewAsType(source, R.id.tv_searching, "field 'tvSearching'", TextView.class);
        target.tvResearch = Utils.findRequiredViewAsType(source, R.id.tv_reSearch, "field 'tvResearch'", TextView.class);
        target.lvDevices = Utils.findRequiredViewAsType(source, R.id.lv_devices, "field 'lvDevices'", ListView.class);
        view = Utils.findRequiredView(source, R.id.iv_delete, "method 'onViewClicked'");
        deleteView = view;
        // Both listeners pass the clicked view to the same handler, so that view is the only thing
        // telling delete from search.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_blue_tooth_search, "method 'onViewClicked'");
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // The field is copied to a local before it is cleared, so the rest of the method can still
        // reach the dialog.
        BlueToothDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing this first makes any later unbind hit the check above.
        this.target = null;

        target.ivStatus = null;
        target.tvSearching = null;
        target.tvResearch = null;
        target.lvDevices = null;

        // Removing the listeners drops the anonymous classes' hold on target, so the views no
        // longer keep the dialog reachable.
        deleteView.setOnClickListener(null);
        deleteView = null;
        searchView.setOnClickListener(null);
        searchView = null;
    }
}
