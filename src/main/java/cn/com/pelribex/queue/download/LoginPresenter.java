/*
 * Drives shop login and activation. switchShop checks the credentials and starts a LoginModel
 * login that reports to LoginListener. On success, a ChangeMcModel check either hands the response
 * to the view or saves the login at once and calls fetchMcInfo, whose reply McInfoListener writes
 * to preferences and the view. activate stores entered settings, rebuilds the common config and
 * runs the put-shop-info task. start must precede stop, since stop clears the container start
 * creates.
 */
package cn.com.pelribex.queue.download;

import android.text.TextUtils;

import cn.com.pelribex.queue.beans.config.CommonConfig;
import cn.com.pelribex.queue.beans.request.GetMcInfoRequest;
import cn.com.pelribex.queue.beans.response.LoginResponse;
import cn.com.pelribex.queue.fragments.commonsetting.SettingCommonPresenter;
import cn.com.pelribex.queue.model.ChangeMcModel;
import cn.com.pelribex.queue.model.LoginCallback;
import cn.com.pelribex.queue.model.LoginModel;
import cn.com.pelribex.queue.model.online.ChangeMcCallback;
import cn.com.pelribex.queue.model.task.TaskManager;
import cn.com.pelribex.queue.net.NetworkManager;
import cn.com.pelribex.queue.push.PushCallbackHolder;
import cn.com.pelribex.queue.util.PreferenceStore;

public class LoginPresenter extends SettingCommonPresenter {

    private LoginModel loginModel;
    /**
     * Set in LoginListener.onLoginSuccess and read by saveLoginAndFetchMcInfo and the change
     * callbacks, so it is null until a login succeeds.
     */
    LoginResponse loginResponse;
    rx.subscriptions.CompositeSubscription disposable;

    /**
     * Every LoginListener failure path comes here, hiding the loading dialog before showing the
     * message.
     */
    static void showError(LoginPresenter presenter, String msg) {
        presenter.view.dismissLoadingDialog();
        presenter.view.showToast(msg);
    }

    /** 获取商户信息 */
    private void fetchMcInfo() {
        // Runs only after the login has been saved. It reports activation, notifies push
        // callbacks, then opens a new loading dialog for the shop-info request, whose reply goes
        // to McInfoListener.
        view.dismissLoadingDialog();
        view.setActiveTime(PreferenceStore.getActiveDate());
        view.showToast("激活成功");
        PushCallbackHolder.notifyCallback();
        GetMcInfoRequest mcInfoRequest = new GetMcInfoRequest();
        // Integer.parseInt throws NumberFormatException if the stored McId is null or not a
        // number.
        mcInfoRequest.mcid = Integer.parseInt(PreferenceStore.getMcId());
        view.showLoading();
        NetworkManager.getInstance().executeRequest("https://o2oapi.queue.example/queueup/GetMcInfo.htm", mcInfoRequest, new McInfoListener(this), false);
    }

    @Override
    public void start() {
        disposable = new rx.subscriptions.CompositeSubscription();
    }

    @Override
    public void stop() {

        // Throws NullPointerException unless start ran first; clear unsubscribes the held
        // subscriptions but leaves the container reusable.
        disposable.clear();
    }

    @Override
    public void switchShop(String user, String pass) {
        // TextUtils.isEmpty treats null and "" alike, and the user name is checked first, so at
        // most one toast is shown.
        if (TextUtils.isEmpty(user)) {
            view.showToast("请输入用户名");
            return;
        }
        if (TextUtils.isEmpty(pass)) {
            view.showToast("请输入密码");
            return;
        }
        view.showLoading();
        // Each attempt builds a fresh model tied to a listener that carries these credentials for
        // a later save.
        loginModel = new LoginModel(new LoginListener(user, pass));
        loginModel.login(user, pass);
    }

    @Override
    public void activate(String operateNum, boolean remoteOpen, String tip, String overTime, String overTableNum) {
        // The settings are written first because the config below is read back from preferences,
        // mixing them with stored values such as the take-number style and clear-data time.
        PreferenceStore.setRemoteOpen( remoteOpen, "SettingCommon_Save" );
        PreferenceStore.setTip(tip);
        PreferenceStore.setOperateNum(operateNum);
        PreferenceStore.setOverTime(overTime);
        PreferenceStore.setOverTableNum(overTableNum);
        view.showToast("上传数据成功");

        CommonConfig commonConfig = new CommonConfig();
        commonConfig.setRemoteOpen(PreferenceStore.isRemoteOpen());
        commonConfig.setAllelicTimeStatus(PreferenceStore.getAllelicTimeStatus());
        commonConfig.setClearDataTime(PreferenceStore.getClearDataTime());
        commonConfig.setTip(PreferenceStore.getTip());
        commonConfig.setOperateNum(PreferenceStore.getOperateNum());
        commonConfig.setTakeNumberStyle(PreferenceStore.getTakeNumberStyle());
        commonConfig.setOverTableNum(PreferenceStore.getOverTableNum());
        PreferenceStore.setCommonConfig(commonConfig);
        TaskManager.getInstance().newPutShopInfoTask();
        TaskManager.getInstance().executeRunnable(TaskManager.getInstance().getPutShopInfoRunnable());
    }

    @Override
    public void saveLoginAndFetchMcInfo(String user, String pass) {
        // Needs an earlier successful switchShop, since both loginModel and loginResponse are null
        // before one.
        loginModel.saveLogin(loginResponse, user, pass);
        fetchMcInfo();
    }

    @Override
    public void loadSettings() {
        //登录信息
        String last = PreferenceStore.getAccount();
        // Only reads preferences and pushes each value into the view; nothing is written.
        view.setShopAccount(last);
        String password = PreferenceStore.getPassword();
        view.setShopPwd(password);

        boolean isRemoteOpen = PreferenceStore.isRemoteOpen();
        view.setRemoteSelected(isRemoteOpen);

        String version = PreferenceStore.getVersion();
        view.setVersion(version);

        String deviceNum = PreferenceStore.getDeviceNum();
        view.setCode(deviceNum);

        String activeDate = PreferenceStore.getActiveDate();
        view.setActiveTime(activeDate);

        String tip = PreferenceStore.getTip();
        view.setTip(tip);

        String shopName = PreferenceStore.getShopName();
        view.setShopName(shopName);

        String operateNum = PreferenceStore.getOperateNum();
        view.setOperateNum(operateNum);

        String overTime = PreferenceStore.getOverTime();
        view.setOverTime(overTime);

        String overTableNum = PreferenceStore.getOverTableNum();
        view.setOverTableNum(overTableNum);

    }

    /**
     * Keeps the account and password so onNoChange can save them with the response.
     */
    private class LoginListener implements LoginCallback {

        private String account;
        private String password;

        public LoginListener(String account, String password) {
            this.account = account;
            this.password = password;
        }

        @Override
        public void onLoginErrorUser(String errorMsg) {
            showError(LoginPresenter.this, errorMsg);
        }

        @Override
        public void onLoginFailed(final String errorMsg) {
            showError(LoginPresenter.this, errorMsg);
        }

        @Override
        public void onLoginNetError() {
            showError(LoginPresenter.this, "网络异常");
        }

        /**
         * The response is kept on the presenter so saveLoginAndFetchMcInfo and the change callbacks
         * can use it.
         */
        @Override
        public void onLoginSuccess(LoginResponse response) {
            loginResponse = response;
            view.dismissLoadingDialog();
            ChangeMcModel changeMcModel=new ChangeMcModel();
            // This check picks the path: onChangeFinished passes the response to the view without
            // saving it here, while onNoChange saves the login and fetches shop info at once.
            changeMcModel.onChangeMc(loginResponse.mcID, new ChangeMcCallback() {
                @Override
                public void onChangeFailed(String msg) {
                    // Only a toast is shown, because the loading dialog was already dismissed
                    // above.
                    view.showToast(msg);
                }
                @Override
                public void onChangeFinished() {
                    view.dismissLoadingDialog();
                    view.handleLoginResponse(loginResponse);
                }

                @Override
                public void onNoChange() {
                    loginModel.saveLogin(loginResponse, account, password);
                    fetchMcInfo();
                }
            });
        }

        @Override
        public void onLoginUnAuth(final String errorMsg) {
            showError(LoginPresenter.this,errorMsg);
        }
    }
}
