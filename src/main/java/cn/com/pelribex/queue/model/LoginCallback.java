/*
 * Receives the login outcome: success data, unauthorized, wrong user, another failure message, or
 * a network error. LoginModel picks which one.
 */
package cn.com.pelribex.queue.model;

import cn.com.pelribex.queue.beans.response.LoginResponse;

public interface LoginCallback {

    void onLoginUnAuth(String msg);

    void onLoginFailed(String msg);

    void onLoginErrorUser(String msg);

    void onLoginSuccess(LoginResponse data);

    void onLoginNetError();
}
