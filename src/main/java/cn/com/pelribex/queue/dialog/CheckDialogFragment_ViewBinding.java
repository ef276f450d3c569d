/*
 * ButterKnife binder for CheckDialogFragment. The constructor assigns five TextViews and three
 * LinearLayout panels to the dialog's fields. It attaches a debounced listener to each of seven
 * ImageViews, and each listener forwards to the single onClick, which switches on the view id. The
 * close views and confirmButton are wired separately in onCreateView. unbind nulls the eight
 * fields and removes the seven listeners, and it throws on a second call.
 */
package cn.com.pelribex.queue.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.pelribex.queue.R;

public class CheckDialogFragment_ViewBinding implements Unbinder {
    /**
     * Cleared first in unbind; a null here means the bindings have already been released.
     */
    private CheckDialogFragment target;

    /**
     * One reference per clickable view, kept only so unbind can remove its listener.
     */
    private View viewEat;
    private View viewPass;
    private View viewDel;
    private View viewCancel;
    private View viewPassEat;
    private View viewEatCancel;
    private View viewEatPass;

    @UiThread
    public CheckDialogFragment_ViewBinding(final CheckDialogFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws while binding if the id is absent from the inflated layout or the
        // view is not a TextView, and the message names the field.
        target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTableNum = Utils.castView(Utils.findRequiredView(source, R.id.tv_table_num, "field 'tvTableNum'"), R.id.tv_table_num, "field 'tvTableNum'", TextView.class);
        target.tvPhoneNum = Utils.castView(Utils.findRequiredView(source, R.id.tv_phone_num, "field 'tvPhoneNum'"), R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
        target.tvPeopleCount = Utils.castView(Utils.findRequiredView(source, R.id.tv_people_count, "field 'tvPeopleCount'"), R.id.tv_people_count, "field 'tvPeopleCount'", TextView.class);
        target.tvWaitNum = Utils.castView(Utils.findRequiredView(source, R.id.tv_wait_num, "field 'tvWaitNum'"), R.id.tv_wait_num, "field 'tvWaitNum'", TextView.class);
        // The message names both a field and a method because this view is type-checked and also
        // wired for clicks.
        view = Utils.findRequiredView(source, R.id.iv_eat, "field 'ivEat' and method 'onClick'");
        // The cast only checks the type; the local is never stored on the dialog.
        ImageView ivEat = Utils.castView(view, R.id.iv_eat, "field 'ivEat'", ImageView.class);
        viewEat = view;
        // Each of the seven listeners passes the tapped view itself, so onClick can branch on
        // v.getId().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_pass, "field 'ivPass' and method 'onClick'");
        ImageView ivPass = Utils.castView(view, R.id.iv_pass, "field 'ivPass'", ImageView.class);
        viewPass = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_del, "field 'ivDel' and method 'onClick'");
        ImageView ivDel = Utils.castView(view, R.id.iv_del, "field 'ivDel'", ImageView.class);
        viewDel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Panel that CheckDialogFragment shows while the entry's state is 0.
        target.llNoPass = Utils.castView(Utils.findRequiredView(source, R.id.ll_no_pass, "field 'llNoPass'"), R.id.ll_no_pass, "field 'llNoPass'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel' and method 'onClick'");
        ImageView ivCancel = Utils.castView(view, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
        viewCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_pass_eat, "field 'ivPassEat' and method 'onClick'");
        ImageView ivPassEat = Utils.castView(view, R.id.iv_pass_eat, "field 'ivPassEat'", ImageView.class);
        viewPassEat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Panel shown for states 2 and 3.
        target.llPass = Utils.castView(Utils.findRequiredView(source, R.id.ll_pass, "field 'llPass'"), R.id.ll_pass, "field 'llPass'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_eat_cancel, "field 'ivEatCancel' and method 'onClick'");
        ImageView ivEatCancel = Utils.castView(view, R.id.iv_eat_cancel, "field 'ivEatCancel'", ImageView.class);
        viewEatCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_eat_pass, "field 'ivEatPass' and method 'onClick'");
        ImageView ivEatPass = Utils.castView(view, R.id.iv_eat_pass, "field 'ivEatPass'", ImageView.class);
        viewEatPass = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Panel shown for any other state.
        target.llEat = Utils.castView(Utils.findRequiredView(source, R.id.ll_eat, "field 'llEat'"), R.id.ll_eat, "field 'llEat'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies the target to a local before clearing the field, so the nulling below still
        // reaches the dialog.
        CheckDialogFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After these assignments the fragment holds no views from the destroyed tree.
        target.tvTitle = null;
        target.tvTableNum = null;
        target.tvPhoneNum = null;
        target.tvPeopleCount = null;
        target.tvWaitNum = null;
        target.llNoPass = null;
        target.llPass = null;
        target.llEat = null;

        // Each listener is removed before its reference is dropped, because that reference is this
        // binder's only handle to the view.
        viewEat.setOnClickListener(null);
        viewEat = null;
        viewPass.setOnClickListener(null);
        viewPass = null;
        viewDel.setOnClickListener(null);
        viewDel = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
        viewPassEat.setOnClickListener(null);
        viewPassEat = null;
        viewEatCancel.setOnClickListener(null);
        viewEatCancel = null;
        viewEatPass.setOnClickListener(null);
        viewEatPass = null;
    }
}
