/*
 * Holds voice call settings: how many times and how a number is announced, the table prompt, the
 * pre-call warning, the playback format and audio, the voiceSpeakerOnline and voiceSpeakerOffline
 * strings, a speech speed, and the prompt language. The defaults are callNum 1, numberRepeat true
 * and promptLanguagePlayback 1; everything else starts at false, 0 or null. The setters take any
 * value without checks.
 */
package cn.com.pelribex.queue.beans.config;

public class VoiceConfig {
    //循环播报次数
    int callNum = 1;

    //重复报号
    boolean numberRepeat = true;
    /**
     * Each on/off flag here pairs with the text or timing fields beside it, but the class does not
     * tie their values together.
     */
    boolean callTable; //开启提示
    String callTableContent;
    boolean callWarn; //开启叫号预警
    int noticeTime; //预警时间
    /**
     * This sits beside noticeTime with no comment of its own; both are plain ints that start at 0.
     */
    int noticeSecond;
    boolean notice;
    String noticeContent;
    //叫号格式type  0-自定义，1--系统自带
    int playType;
    String callContent;
    //音乐
    String audios;
    //定制语音播报
    boolean customVoice;

    String voiceSpeakerOnline;
    String voiceSpeakerOffline;
    /**
     * Starts at 0 because the field has no default.
     */
    int baiduSpeakSpeed;

    /**
     * The field this returns is public, so code can also read or write it directly without this
     * pair of methods.
     */
    public int getPromptLanguagePlayback() {
        return promptLanguagePlayback;
    }

    /**
     * Writes the parameter straight into the public field and does not reject values outside those
     * listed beside the field.
     */
    public void setPromptLanguagePlayback(int mPromptLanguagePlayback) {
        this.promptLanguagePlayback = mPromptLanguagePlayback;
    }

    //提示语言播放  1仅中文，2仅越南文，3中越双语
    public int promptLanguagePlayback=1;

    public String getAudios() {
        return audios;
    }

    public int getBaiduSpeakSpeed() {
        return baiduSpeakSpeed;
    }

    public String getCallContent() {
        return callContent;
    }

    public int getCallNum() {
        return callNum;
    }

    public String getCallTableContent() {
        return callTableContent;
    }

    public String getNoticeContent() {
        return noticeContent;
    }

    public int getNoticeSecond() {
        return noticeSecond;
    }

    public int getNoticeTime() {
        return noticeTime;
    }

    public int getPlayType() {
        return playType;
    }

    public String getVoiceSpeakerOffline() {
        return voiceSpeakerOffline;
    }

    public String getVoiceSpeakerOnline() {
        return voiceSpeakerOnline;
    }

    public boolean isCallTable() {
        return callTable;
    }

    public boolean isCallWarn() {
        return callWarn;
    }

    public boolean isCustomVoice() {
        return customVoice;
    }

    public boolean isNotice() {
        return notice;
    }

    public boolean isNumberRepeat() {
        return numberRepeat;
    }

    public void setAudios(String audios) {
        this.audios = audios;
    }

    public void setBaiduSpeakSpeed(int baiduSpeakSpeed) {
        this.baiduSpeakSpeed = baiduSpeakSpeed;
    }

    public void setCallContent(String callContent) {
        this.callContent = callContent;
    }

    /**
     * Accepts 0 or negative values as given; nothing here restores the default of 1 afterwards.
     */
    public void setCallNum(int callNum) {
        this.callNum = callNum;
    }

    public void setCallTable(boolean callTable) {
        this.callTable = callTable;
    }

    public void setCallTableContent(String callTableContent) {
        this.callTableContent = callTableContent;
    }

    public void setCallWarn(boolean callWarn) {
        this.callWarn = callWarn;
    }

    public void setCustomVoice(boolean customVoice) {
        this.customVoice = customVoice;
    }

    public void setNotice(boolean notice) {
        this.notice = notice;
    }

    public void setNoticeContent(String noticeContent) {
        this.noticeContent = noticeContent;
    }

    public void setNoticeSecond(int noticeSecond) {
        this.noticeSecond = noticeSecond;
    }

    public void setNoticeTime(int noticeTime) {
        this.noticeTime = noticeTime;
    }

    public void setNumberRepeat(boolean numberRepeat) {
        this.numberRepeat = numberRepeat;
    }

    public void setPlayType(int playType) {
        this.playType = playType;
    }

    public void setVoiceSpeakerOffline(String voiceSpeakerOffline) {
        this.voiceSpeakerOffline = voiceSpeakerOffline;
    }

    public void setVoiceSpeakerOnline(String voiceSpeakerOnline) {
        this.voiceSpeakerOnline = voiceSpeakerOnline;
    }
}
