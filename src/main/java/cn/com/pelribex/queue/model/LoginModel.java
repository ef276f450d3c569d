/*
 * Performs merchant login through NetworkManager and turns the reply into LoginCallback calls.
 * Both public entry points build a LoginRequest with the device id and app version from
 * PreferenceStore, one from given credentials and backgroundLogin from stored ones, and then share
 * the private login. On success, the remark tags and RSA public key are stored before
 * onLoginSuccess runs. saveLogin is called separately with the response and persists the account,
 * mcID and push settings.
 */
package cn.com.pelribex.queue.model;

import android.content.Context;
import cn.com.pelribex.queue.activities.QueueApplication;
import cn.com.pelribex.queue.beans.BaseRequest;
import cn.com.pelribex.queue.beans.BaseResponse;
import cn.com.pelribex.queue.beans.request.LoginRequest;
import cn.com.pelribex.queue.beans.response.LoginResponse;
import cn.com.pelribex.queue.net.NetworkManager;
import cn.com.pelribex.queue.net.ResponseListener;
import cn.com.pelribex.queue.util.PreferenceStore;

import com.google.gson.Gson;

public class LoginModel {

    /**
     * Receives every login outcome. It is set once in the constructor and used from the response
     * listener.
     */
    private LoginCallback callback;

    public LoginModel(LoginCallback callback) {
        this.callback = callback;
    }

    /**
     * Logs in again with the credentials PreferenceStore already holds, without asking the user.
     */
    public void backgroundLogin() {
        LoginRequest request = new LoginRequest();
        request.mcCode = PreferenceStore.getUserId();
        request.mcPWD = PreferenceStore.getPassword();
        request.pcCode = PreferenceStore.getDevId();
        request.appVersion = PreferenceStore.getAppVersionName();
        login(request);
    }

    /**
     * 构建登录请求
     */
    public void login(String userId, String password) {
        LoginRequest request = new LoginRequest();
        request.mcCode = userId;
        request.mcPWD = password;
        request.pcCode = PreferenceStore.getDevId();
        request.appVersion = PreferenceStore.getAppVersionName();

        login(request);
    }

    /**
     * 登录之后保存账号、密码、商家ID及推送参数
     */
    public void saveLogin(LoginResponse data, String userId, String password) {
        // A null userId throws NullPointerException here. Logging in with an account different
        // from the stored one refreshes the active time first.
        if (!userId.equals(PreferenceStore.getUserId())) {
            PreferenceStore.updateActiveTime();
        }
        // Each value is written to the "queue" preferences with its own editor and a synchronous
        // commit, so every put reaches storage before the next line runs.
        QueueApplication.getInstance().getSharedPreferences("queue", Context.MODE_PRIVATE).edit().putString("userId", userId).commit();
        QueueApplication.getInstance().getSharedPreferences("queue", Context.MODE_PRIVATE).edit().putString("password", password).commit();
        PreferenceStore.setMcId(data.mcID);// 保存mcID
        QueueApplication.getInstance().getSharedPreferences("queue", Context.MODE_PRIVATE).edit().putString("pushHost", data.pushHost).commit();// 保存推送IP
        QueueApplication.getInstance().getSharedPreferences("queue", Context.MODE_PRIVATE).edit().putString("pushPort", data.pushPort).commit();    // 保存推送端口
        QueueApplication.getInstance().getSharedPreferences("queue", Context.MODE_PRIVATE).edit().putString("pushParam", data.pushParam).commit();    // 保存推送参数
        QueueApplication.getInstance().getSharedPreferences("queue", Context.MODE_PRIVATE).edit().putString("mcImgUrl", data.mcImgUrl).commit();    // 保存mcImgUrl
    }

    private void login(LoginRequest request) {
        NetworkManager.getInstance().executeRequest("http://o2oapi.vendor.example/queueup/QueueupLogin.htm",
                request, new ResponseListener() {
                    @Override
                    public void onResponseFailed(BaseRequest request, int code, String errorMessage) {
                        // Both branches call onLoginNetError, so every failure code, -1 or any
                        // other, is reported as a network error.
                        if (code == -1) {
                            callback.onLoginNetError();
                        } else {
                            callback.onLoginNetError();
                        }
                    }

                    @Override
                    public void onResponseSuccess(BaseRequest request, BaseResponse baseResponse) {
                        // If NetworkManager delivers a BaseResponse that is not a LoginResponse,
                        // this cast throws ClassCastException.
                        LoginResponse response = (LoginResponse) baseResponse;
                        if (response.success) {
                            // Tags are saved as JSON only when present; a null list leaves the
                            // previously stored string as it is.
                            if (response.queueRemarkTagList != null) {
                                PreferenceStore.setQueueRemarkTarStr(new Gson().toJson(response.queueRemarkTagList));
                            }
                            PreferenceStore.setRsaPub(response.RSAPub);
                            callback.onLoginSuccess(response);
                        } else {
                            // errorCode is compared as a string, so a null code falls through to
                            // onLoginFailed. For example, code "403" with message m gives
                            // onLoginErrorUser(m + newline + 本设备编号： + the device id).
                            if ("402".equals(response.errorCode)) {
                                callback.onLoginUnAuth(response.message);
                            } else if ("401".equals(response.errorCode)) {
                                callback.onLoginErrorUser(response.message);
                            } else if ("403".equals(response.errorCode)) {
                                callback.onLoginErrorUser(response.message + "\n本设备编号：" + PreferenceStore.getDevId());
                            } else {
                                callback.onLoginFailed(response.message);
                            }
                        }
                    }
                }, false);
    }

}
