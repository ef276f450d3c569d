/*
 * Declares the two EditText handles of a login layout and leaves setViewModel for a subclass to
 * implement.
 */
package cn.com.pelribex.queue.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.com.pelribex.queue.activities.login.LoginViewModel;

public abstract class ActivityLoginPortBinding extends ViewDataBinding {
    @Bindable
    protected LoginViewModel viewModel;
    @NonNull
    public final EditText etUsername;
    @NonNull
    public final EditText etPassword;

    /**
     * Views arrive by position: etUsername and etPassword are the third and fourth view arguments,
     * and only those two are stored.
     */
    protected ActivityLoginPortBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnLogin, Button btnSetting, EditText etUsername, EditText etPassword, LinearLayout llRight) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etUsername = etUsername;
        this.etPassword = etPassword;
    }

    public abstract void setViewModel(@Nullable LoginViewModel viewModel);
}
