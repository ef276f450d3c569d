/*
 * Gson model for display settings: six boolean flags, a title, rolling text with its
 * rolling_speed, and a nested PushTextSetting for sizes and colours. It only stores values;
 * nothing is validated.
 */
package cn.com.pelribex.queue.push.bean;

import com.google.gson.annotations.SerializedName;

public class PushSettingBean {

    @SerializedName("callStopVideo")
    private boolean callStopVideo;
    /**
     * The JSON key "rolling" fills showRolling, so setShowRolling and isShowRolling read and write
     * that key's value.
     */
    @SerializedName("rolling")
    private boolean showRolling;
    @SerializedName("showVideo")
    private boolean showVideo;
    @SerializedName("hideTake")
    private boolean hideTake;
    @SerializedName("hideWait")
    private boolean hideWait;
    @SerializedName("hideMaxnum")
    private boolean hideMaxnum;
    /**
     * Null when the key is absent; no fallback title is supplied here.
     */
    @SerializedName("title")
    private String title;
    /**
     * Missing keys leave ints at 0 and booleans at false, so an absent rolling_speed reads as 0.
     */
    @SerializedName("rolling_speed")
    private int rollSpeed;
    @SerializedName("rolling_text")
    private String rollingText;
    /**
     * Null when the key is absent. When present, Gson builds it through the no-argument
     * constructor, so keys missing inside it keep PushTextSetting's field defaults.
     */
    @SerializedName("textSetting")
    private PushTextSetting textSetting;

    public boolean isCallStopVideo() {
        return callStopVideo;
    }

    public boolean isShowRolling() {
        return showRolling;
    }

    public boolean isShowVideo() {
        return showVideo;
    }

    public boolean isHideTake() {
        return hideTake;
    }

    public boolean isHideWait() {
        return hideWait;
    }

    public boolean isHideMaxnum() {
        return hideMaxnum;
    }

    public String getTitle() {
        return title;
    }


    public int getRollSpeed() {
        return rollSpeed;
    }

    public String getRollingText() {
        return rollingText;
    }


    public PushTextSetting getTextSetting() {
        return textSetting;
    }

    public void setCallStopVideo(boolean callStopVideo) {
        this.callStopVideo = callStopVideo;
    }

    public void setShowRolling(boolean rolling) {
        this.showRolling = rolling;
    }

    public void setShowVideo(boolean showVideo) {
        this.showVideo = showVideo;
    }

    public void setHideTake(boolean hideTake) {
        this.hideTake = hideTake;
    }

    public void setHideWait(boolean hideWait) {
        this.hideWait = hideWait;
    }

    public void setHideMaxnum(boolean hideMaxnum) {
        this.hideMaxnum = hideMaxnum;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setRollSpeed(int rollSpeed) {
        this.rollSpeed = rollSpeed;
    }

    public void setRollingText(String rollingText) {
        this.rollingText = rollingText;
    }

    public void setTextSetting(PushTextSetting textSetting) {
        this.textSetting = textSetting;
    }

}
