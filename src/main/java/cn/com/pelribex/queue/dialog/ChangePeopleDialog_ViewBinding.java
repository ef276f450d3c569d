/*
 * ButterKnife binder for ChangePeopleDialog. It assigns the count TextView and routes the minus
 * and plus views to sub and add. unbind clears the field and both listeners, and throws if the
 * bindings were already cleared. A missing id or a wrong view type throws while binding, inside
 * the dialog's constructor.
 */
package cn.com.pelribex.queue.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.pelribex.queue.R;

public class ChangePeopleDialog_ViewBinding implements Unbinder {
    private ChangePeopleDialog target;

    private View viewSub;
    private View viewAdd;

    @UiThread
    public ChangePeopleDialog_ViewBinding(final ChangePeopleDialog target, View source) {
        this.target = target;

        View view;
        target.mTvNumber = Utils.castView(Utils.findRequiredView(source, R.id.tv_number, "field 'mTvNumber'"), R.id.tv_number, "field 'mTvNumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_sub, "method 'sub'");
        viewSub = view;
        // Debounced, so a second tap that arrives before the re-enable step runs is ignored and
        // cannot step the count twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.sub();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_add, "method 'add'");
        viewAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.add();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangePeopleDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulls the dialog's field so it no longer refers to the released view.
        target.mTvNumber = null;

        viewSub.setOnClickListener(null);
        viewSub = null;
        viewAdd.setOnClickListener(null);
        viewAdd = null;
    }
}
