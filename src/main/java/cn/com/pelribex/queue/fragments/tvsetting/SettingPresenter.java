/*
 * Abstract presenter for the TV display settings screen, bound to a SettingView. One method copies
 * the stored settings into the view; the other validates the values the user entered and stores
 * them.
 */
package cn.com.pelribex.queue.fragments.tvsetting;

import cn.com.pelribex.queue.download.BasePresenter;

public abstract class SettingPresenter extends BasePresenter<SettingView>{

    /**
     * 保存设置
     */
    public abstract void saveSettings(String title, boolean showVideo, boolean hideTake,
                                      boolean callStopVideo, boolean rolling,
                                      String rollSpeed, String rollingText, boolean hideWait, boolean hideMaxnum);

    /**
     * 加载设置
     */
    public abstract void loadSettings();
}
