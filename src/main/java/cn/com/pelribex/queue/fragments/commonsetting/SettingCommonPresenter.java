/*
 * Abstract presenter contract for the common settings screen; the fragment and ActivateSubscriber
 * call loadSettings, switchShop and saveLoginAndFetchMcInfo on it.
 */
package cn.com.pelribex.queue.fragments.commonsetting;

import cn.com.pelribex.queue.download.BasePresenter;

public abstract class SettingCommonPresenter extends BasePresenter<SettingCommonView> {
  public abstract void loadSettings();

  public abstract void switchShop(String shopAccount, String shopPwd);

  public abstract void saveLoginAndFetchMcInfo(String etShopAccount, String etShopPwd);

  public abstract void activate(String shopAccount, boolean isRemote, String shopName, String etShopPwd, String etOverTable);
}
