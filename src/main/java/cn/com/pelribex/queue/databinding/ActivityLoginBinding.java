package cn.com.pelribex.queue.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.pelribex.queue.activities.login.LoginViewModel;

/**
 * login bind
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final EditText etYzm;

    /**
     * Parameter order is fixed: ActivityLoginBindingImpl passes slots 7, 8, 6, 4, 2, 1, 5 and 3 in this
     * order.
     */
    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnNoAccount, Button btnSubmit, EditText etPhone, EditText etYzm, LinearLayout llRight, RelativeLayout rlRoot, TextView tvError, TextView tvSend) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etPhone = etPhone;
        this.etYzm = etYzm;
    }

    /**
     * ActivityLoginBindingImpl calls this from setVariable when the variable id is 1, and a null model is
     * allowed.
     */
    public abstract void setViewModel(@Nullable LoginViewModel viewModel);
}
