/*
 * Binds SettingWaitFragment to a root view. It looks up the clear button and the recycler view,
 * and fails if either is missing. It stores the recycler view in the fragment's rvWait and
 * attaches a debounced click handler that logs the click and calls the presenter's resetNumber.
 * unbind reverses this once; a second call throws IllegalStateException.
 */
package cn.com.pelribex.queue.fragments.waitsetting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.pelribex.queue.R;
import cn.com.pelribex.queue.fragments.MVPBaseFragment;
import cn.com.pelribex.queue.util.AppLogger;

public class SettingWaitFragment_ViewBinding implements Unbinder {
    private SettingWaitFragment target;
    private View clearButtonView;

    @UiThread
    public SettingWaitFragment_ViewBinding(final SettingWaitFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_clear, "field 'btnClear' and method 'onClick'");
        // The cast result is not stored in the fragment; the view is kept in clearButtonView so
        // that unbind can detach its listener.
        Utils.castView(view, R.id.btn_clear, "field 'btnClear'", Button.class);
        clearButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The presenter is read through the fragment when the click happens, so the
                // handler uses whatever presenter is set at that moment, cast to
                // SettingWaitPresenter.
                MVPBaseFragment
                        fragment = target;
                AppLogger.logMessage("手动点击清除号码归零");
                ((SettingWaitPresenter) fragment.presenter).resetNumber();
            }
        });
        target.rvWait = Utils.castView(Utils.findRequiredView(source, R.id.rv_wait, "field 'rvWait'"), R.id.rv_wait,
                "field 'rvWait'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingWaitFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target marks this binding as spent, so a repeated unbind hits the check above.
        this.target = null;

        target.rvWait = null;

        // Removing the listener stops later clicks from reaching the fragment captured by the
        // anonymous handler.
        clearButtonView.setOnClickListener(null);
        clearButtonView = null;
    }
}
