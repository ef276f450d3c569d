/*
 * Holds general queue settings behind plain getters and setters, with no Gson annotations and no
 * checks on what a setter receives. The fields are package-private, so code in the same package
 * can read or change them without the accessors. Several values that look numeric, such as
 * overTime, overTableNum and clearDataTime, are kept as strings, so callers must parse them.
 */
package cn.com.pelribex.queue.beans.config;

public class CommonConfig {
    //tip
    String tip; 
    //远程排队
    boolean remoteOpen = true;
    //允许临桌排队到3分钟之内
    int allelicTimeStatus = 1; // 1 -停用，0-启用
    //	操作密码
    String operateNum = "";
    //	自动取号类型
    int takeNumberStyle = 1;

    //	过号时间
    String overTime = "60";
    //是否过号
    // 0--不开启，>0 时 时间
    String overTableNum = "0";
    /**
     * Like its neighbours this is a string, so the leading zero stays until a caller parses it.
     */
    String clearDataTime = "04";

    /**
     * The field's comment gives an inverted sense: 1, the default, means off and 0 means on.
     */
    public int getAllelicTimeStatus() {
        return allelicTimeStatus;
    }

    public String getClearDataTime() {
        return clearDataTime;
    }

    public String getOperateNum() {
        return operateNum;
    }

    public String getOverTableNum() {
        return overTableNum;
    }

    public String getOverTime() {
        return overTime;
    }

    public int getTakeNumberStyle() {
        return takeNumberStyle;
    }

    /**
     * Returns null until setTip is called, since tip has no default.
     */
    public String getTip() {
        return tip;
    }

    public boolean isRemoteOpen() {
        return remoteOpen;
    }

    public void setAllelicTimeStatus(int allelicTimeStatus) {
        this.allelicTimeStatus = allelicTimeStatus;
    }

    public void setClearDataTime(String clearDataTime) {
        this.clearDataTime = clearDataTime;
    }

    public void setOperateNum(String operateNum) {
        this.operateNum = operateNum;
    }

    public void setOverTableNum(String overTableNum) {
        this.overTableNum = overTableNum;
    }

    public void setOverTime(String overTime) {
        this.overTime = overTime;
    }

    public void setRemoteOpen(boolean remoteOpen) {
        this.remoteOpen = remoteOpen;
    }

    public void setTakeNumberStyle(int takeNumberStyle) {
        this.takeNumberStyle = takeNumberStyle;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }
}
