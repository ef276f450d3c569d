/*
 * Callbacks a settings presenter uses to drive the common settings screen: text setters for each
 * field, control of the loading dialog, the server-clock check and handling of the login response.
 * SettingCommonFragment implements all of them.
 */
package cn.com.pelribex.queue.fragments.commonsetting;

import cn.com.pelribex.queue.beans.response.LoginResponse;
import cn.com.pelribex.queue.view.BaseView;

public interface SettingCommonView extends BaseView {

    void setOverTime(String overTime);

    void setOverTableNum(String overTableNum);

    void setShopAccount(String shopAccount);

    void setShopPwd(String shopPwd);

    void setShopName(String shopName);

    void setTip(String tip);

    void setOperateNum(String operateNum);

    void setRemoteSelected(boolean isChecked);

    void setActiveTime(String activeTime);

    void setVersion(String version);

    void setCode(String code);

    void showLoading();

    boolean isTimeError(String mcInfo);

    void handleLoginResponse(LoginResponse emptyResponse);

    void dismissLoadingDialog();

    @Override
    void showToast(String hasNext);
}
