/*
 * Holds TV screen display settings: flags to show video, hide parts of the queue display, stop
 * video on a call and turn on a scrolling text line, plus the scroll text, its speed and a title.
 * All flags start false. The speed is kept as a string, and the two texts start null.
 */
package cn.com.pelribex.queue.beans.config;

public class SettingTvConfig {
    //用户视频界面
    boolean tvShowVideo = false;
    //隐藏排队单号
    boolean tvHideTake = false;
    //隐藏剩余号数
    boolean tvHideMaxnum = false;
    //隐藏等待桌数
    boolean tvHideWait = false;
    //呼叫时，停止播放视频
    boolean tvCallStopVideo = false;

    //滚动条
    boolean tvRolling = false;
    /**
     * This is used alongside tvRolling, but setting one does not change the other.
     */
    String rollingText;
    //移动速度
    String tvRollSpeed = "50";

    //前置标题文字
    String tvTitle;

    public String getRollingText() {
        return rollingText;
    }

    /**
     * Returns the string as stored, "50" by default, so callers must parse it and handle input
     * that is not numeric.
     */
    public String getTvRollSpeed() {
        return tvRollSpeed;
    }

    public String getTvTitle() {
        return tvTitle;
    }

    public boolean isTvCallStopVideo() {
        return tvCallStopVideo;
    }

    public boolean isTvHideMaxnum() {
        return tvHideMaxnum;
    }

    public boolean isTvHideTake() {
        return tvHideTake;
    }

    public boolean isTvHideWait() {
        return tvHideWait;
    }

    public boolean isTvRolling() {
        return tvRolling;
    }

    public boolean isTvShowVideo() {
        return tvShowVideo;
    }

    public void setRollingText(String rollingText) {
        this.rollingText = rollingText;
    }

    public void setTvCallStopVideo(boolean tvCallStopVideo) {
        this.tvCallStopVideo = tvCallStopVideo;
    }

    public void setTvHideMaxnum(boolean tvHideMaxnum) {
        this.tvHideMaxnum = tvHideMaxnum;
    }

    public void setTvHideTake(boolean tvHideTake) {
        this.tvHideTake = tvHideTake;
    }

    public void setTvHideWait(boolean tvHideWait) {
        this.tvHideWait = tvHideWait;
    }

    /**
     * Accepts any string, including an empty or non-numeric one.
     */
    public void setTvRollSpeed(String tvRollSpeed) {
        this.tvRollSpeed = tvRollSpeed;
    }

    public void setTvRolling(boolean tvRolling) {
        this.tvRolling = tvRolling;
    }

    public void setTvShowVideo(boolean tvShowVideo) {
        this.tvShowVideo = tvShowVideo;
    }

    public void setTvTitle(String tvTitle) {
        this.tvTitle = tvTitle;
    }
}
