/*
 * Runs the login sequence shared by the landscape and portrait screens. onCreate binds the
 * subclass's layout, wires whichever buttons that layout has, and then either shows a stored
 * logout reason or logs in at once. One LoginResultCallback receives the answers of both
 * LoginModel and McInfoModel, so a successful login leads straight into the configuration request
 * through loginModel. viewModel is always created as a LoginViewModel, and the casts in this file
 * rely on that.
 */
package cn.com.pelribex.queue.activities;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.com.pelribex.queue.R;
import cn.com.pelribex.queue.activities.login.LoginViewModel;
import cn.com.pelribex.queue.base.BaseViewModel;
import cn.com.pelribex.queue.beans.response.GetMcInfoResponse;
import cn.com.pelribex.queue.beans.response.LoginResponse;
import cn.com.pelribex.queue.bluetooth.TimeUtils;
import cn.com.pelribex.queue.dialog.ConfirmCancelDialog;
import cn.com.pelribex.queue.dialog.LoadingDialog;
import cn.com.pelribex.queue.model.LoginCallback;
import cn.com.pelribex.queue.model.LoginModel;
import cn.com.pelribex.queue.model.McInfoCallback;
import cn.com.pelribex.queue.model.McInfoModel;
import cn.com.pelribex.queue.util.PreferenceStore;
import cn.com.pelribex.queue.util.ToastUtil;

/**
 * Base of the two login screens. The account and password are bound to LoginViewModel; login asks
 * the cloud (LoginModel), then loads the shop's configuration (McInfoModel), then opens the main
 * screen. A network error offers offline mode, a failed load offers a retry, a wrong clock the
 * date settings. The first run sets up the database and the voice files.
 */
public abstract class BaseLoginActivity<B extends ViewDataBinding> extends BaseActivity {

    /**
     * Set in onCreate from the subclass's getLayoutId, before any view lookup.
     */
    protected B binding;
    /**
     * Declared as BaseViewModel but created as LoginViewModel; headerText and footerText are read
     * through casts to it.
     */
    protected BaseViewModel viewModel;
    /**
     * Built on the same callback object as the LoginModel, so both requests answer to
     * LoginResultCallback.
     */
    McInfoModel loginModel;
    /**
     * showError casts this view to TextView, so the layout's tv_error must be a TextView.
     */
    View loginErrorPanel;
    private LoginResultCallback callback;
    /**
     * Created on the first login and reused; isAdded guards keep it from being shown twice or
     * dismissed when it is not up.
     */
    private LoadingDialog loadingDialog;

    protected abstract int getLayoutId();

    protected abstract void goToMain();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run first: the findViewById calls below return null until the layout is set.
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        viewModel = ViewModelProviders.of(this).get(LoginViewModel.class);
        // A null listener means the confirm dialog only closes; the observer stops with the
        // activity's lifecycle.
        viewModel.warningMessage.observe(this, msg -> showConfirm(msg, null));
        // The callback must exist before McInfoModel, which takes it in its constructor.
        callback = new LoginResultCallback(this);
        loginModel = new McInfoModel(callback);
        loginErrorPanel = findViewById(R.id.tv_error);
        // the landscape layout has login and exit, the portrait one login and the date settings
        click(R.id.btn_active, v -> login());
        click(R.id.btn_login, v -> login());
        // click() skips ids absent from the current layout, so each orientation binds only the
        // buttons it has.
        click(R.id.btn_exit, new CancelClickListener(this));
        click(R.id.btn_setting, new DateSettingsClickListener(this));
        // A stored voice version below 4 runs the database set-up. For example, 3 triggers
        // initDatabase, while 4 or more skips it.
        if (PreferenceStore.getVoiceVersion() < 4) {
            ((LoginViewModel) viewModel).initDatabase();
        }
        // A stored logout reason wins over auto-login: it is shown in the error panel and no login
        // starts.
        if (!TextUtils.isEmpty(PreferenceStore.getAutoLoginOut())) {
            showError(PreferenceStore.getAutoLoginOut());
            loginErrorPanel.setVisibility(View.VISIBLE);
        } else if (getIntent().getBooleanExtra(SplashActivity.AUTO_LOGIN, false)
                && !TextUtils.isEmpty(PreferenceStore.getPassword())) {
            // Auto-login needs both the splash screen's flag and a saved password.
            login();
        }
    }

    private void click(int id, View.OnClickListener listener) {
        View view = findViewById(id);
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }

    /**
     * Checks the user name first and then the password; an empty one shows a toast and returns
     * before any network call or dialog.
     */
    void login() {
        String user = ((LoginViewModel) viewModel).headerText.get();
        String password = ((LoginViewModel) viewModel).footerText.get();
        if (TextUtils.isEmpty(user)) {
            ToastUtil.showIfNotEmpty("请输入用户名");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtil.showIfNotEmpty("请输入密码");
            return;
        }
        loginErrorPanel.setVisibility(View.GONE);
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog();
        }
        if (!loadingDialog.isAdded()) {
            loadingDialog.show(getSupportFragmentManager(), "LoadingDialog");
        }
        // The request goes through the callback's LoginModel, which reports back to that same
        // callback.
        callback.model.login(user, password);
    }

    void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isAdded()) {
            // Allowing state loss avoids an exception when the answer arrives after the activity
            // saved its state.
            loadingDialog.dismissAllowingStateLoss();
        }
    }

    void showError(String msg) {
        ((TextView) loginErrorPanel).setText(msg);
    }

    /**
     * The answers of the login and of the shop's configuration; the loading stays until the user
     * picks what to do next.
     */
    static class LoginResultCallback implements LoginCallback, McInfoCallback {

        final BaseLoginActivity activity;
        /**
         * Initialised with this, so each LoginModel answer comes back to this callback.
         */
        final LoginModel model = new LoginModel(this);

        LoginResultCallback(BaseLoginActivity activity) {
            this.activity = activity;
        }

        /**
         * Shared by the unauthorised, failed and wrong-user cases: the message goes both to the
         * panel and to a confirm dialog.
         */
        private void failed(String msg) {
            activity.showError(msg);
            activity.showConfirm(msg, new ShowLoadingClickListener(activity));
        }

        /**
         * Used by both the login and the configuration network errors; a new dialog is created
         * each time, offering offline mode or cancel.
         */
        private void netError() {
            activity.showError("网络异常");
            new ConfirmCancelDialog().show("网络异常，是否进入离线模式？", "离线模式", new LoginClickListener(activity),
                    "取消", new ShowLoadingClickListener(activity), activity.getSupportFragmentManager());
        }

        @Override
        public void onLoginUnAuth(String msg) {
            failed(msg);
        }

        @Override
        public void onLoginFailed(String msg) {
            failed(msg);
        }

        @Override
        public void onLoginErrorUser(String msg) {
            failed(msg);
        }

        @Override
        public void onLoginNetError() {
            netError();
        }

        @Override
        public void onLoginSuccess(LoginResponse data) {
            LoginViewModel viewModel = (LoginViewModel) activity.viewModel;
            // Saves the response with the name and password as typed, before the configuration is
            // fetched.
            model.saveLogin(data, viewModel.headerText.get(), viewModel.footerText.get());
            activity.loginModel.getMcInfoConfig(activity);
        }

        @Override
        public void onMcInfoSuccess(GetMcInfoResponse response) {
            // The loading is closed first, so the clock dialog or the main screen appears without
            // it.
            activity.dismissLoading();
            PreferenceStore.setMcName(response.data.mcName);
            PreferenceStore.setQueueUrl(response.data.queueUrl);
            PreferenceStore.setGcName(response.data.gcName);
            // the local clock is wrong when it is more than 5 minutes away from the server's
            if (Math.abs(TimeUtils.toMillis(response.data.sysTime) - System.currentTimeMillis()) > 5 * 60000L) {
                activity.showConfirmCancel("本地时间有误，请前往设置页面确认同步时间",
                        new DateSettingsClickListener(activity), new FinishLoginClickListener(activity));
                return;
            }
            // Reached only with a good clock: this sets the flag SplashActivity reads to allow the
            // next auto-login and clears any logout reason.
            PreferenceStore.setNoAutoLogin(true);
            PreferenceStore.setAutoLoginOut("");
            activity.goToMain();
        }

        @Override
        public void onMcInfoFailed(String errMsg) {
            activity.showError(errMsg);
            // A new retry-or-exit dialog, whose listeners get this callback rather than the
            // activity.
            new ConfirmCancelDialog().show("获取商户信息失败：" + errMsg, "重试", new GetMcInfoClickListener(this),
                    "退出", new ShowLoginProgressClickListener(this), activity.getSupportFragmentManager());
        }

        @Override
        public void onMcInfoNetError() {
            netError();
        }
    }
}
