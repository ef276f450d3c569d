/*
 * View contract that the settings presenter fills when loading, with one setter per stored TV
 * display option. Validation and success messages go through the inherited showToast.
 */
package cn.com.pelribex.queue.fragments.tvsetting;

import cn.com.pelribex.queue.view.BaseView;

public interface SettingView extends BaseView{
    /**
     * 设置标题
     */
    void setTitle(String title);

    /**
     * 设置是否显示视频
     */
    void setShowVideo(boolean showVideo);

    /**
     * 设置是否隐藏取号
     */
    void setHideTake(boolean hideTake);

    /**
     * 设置叫号时是否停播视频
     */
    void setCallStopVideo(boolean callStopVideo);

    /**
     * 设置 是否显示滚动条
     */
    void setRolling(boolean rolling);

    /**
     * 设置 是否隐藏等位
     */
    void setHideWait(boolean hideWait);

    /**
     * 设置 是否隐藏最大号
     */
    void setHideMaxnum(boolean hideMaxnum);

    /**
     * 设置 滚动速度
     */
    void setRollSpeed(String rollSpeed);

    /**
     * 设置 滚动内容
     */
    void setRollingText(String rollingText);
}
