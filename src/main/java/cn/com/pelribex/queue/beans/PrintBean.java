/*
 * Holds the text and images of one printed queue ticket. Every field except the logo bitmap and
 * printPassTip is a String set by the caller, and the class formats nothing itself.
 */
package cn.com.pelribex.queue.beans;

import android.graphics.Bitmap;

/**
 * What a queue ticket prints. The logo bitmap stays local; logoStr carries it in Base64 when the
 * ticket is sent to another device.
 */
public class PrintBean {
    /**
     * Numbers, counts and times are held as strings, so callers pass them already formatted for
     * printing.
     */
    private String mcName;
    private String number;
    private String tableType;
    private String person;
    private String waiting;
    private String takeTime;
    private String printTime;
    private String date;
    /**
     * transient makes field-based serializers that honour the modifier leave the Bitmap out; only
     * its string form in logoStr can travel.
     */
    private transient Bitmap logo;
    private String logoStr;
    private String qrCode;
    private String advertise;
    private String preferGuide;
    private String passTip;
    /**
     * A plain boolean, so it is false unless setPrintPassTip(true) is called, whatever passTip
     * holds.
     */
    private boolean printPassTip;
    private String queueupType;
    private String wechatTips;

    public String getMcName() {
        return mcName;
    }

    public void setMcName(String mcName) {
        this.mcName = mcName;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getTableType() {
        return tableType;
    }

    public void setTableType(String tableType) {
        this.tableType = tableType;
    }

    public String getPerson() {
        return person;
    }

    public void setPerson(String person) {
        this.person = person;
    }

    public String getWaiting() {
        return waiting;
    }

    public void setWaiting(String waiting) {
        this.waiting = waiting;
    }

    public String getTakeTime() {
        return takeTime;
    }

    public void setTakeTime(String takeTime) {
        this.takeTime = takeTime;
    }

    public String getPrintTime() {
        return printTime;
    }

    public void setPrintTime(String printTime) {
        this.printTime = printTime;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Returns the same Bitmap that was set; nothing is copied or recycled here.
     */
    public Bitmap getLogo() {
        return logo;
    }

    public void setLogo(Bitmap logo) {
        this.logo = logo;
    }

    /**
     * No getter is declared, so within this class the field is only written.
     */
    public void setLogoStr(String logoStr) {
        this.logoStr = logoStr;
    }

    /**
     * Kept as text; nothing in this class draws a code from it.
     */
    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public String getAdvertise() {
        return advertise;
    }

    public void setAdvertise(String advertise) {
        this.advertise = advertise;
    }

    public String getPreferGuide() {
        return preferGuide;
    }

    public void setPreferGuide(String preferGuide) {
        this.preferGuide = preferGuide;
    }

    public String getPassTip() {
        return passTip;
    }

    public void setPassTip(String passTip) {
        this.passTip = passTip;
    }

    public boolean isPrintPassTip() {
        return printPassTip;
    }

    public void setPrintPassTip(boolean printPassTip) {
        this.printPassTip = printPassTip;
    }

    public String getQueueupType() {
        return queueupType;
    }

    public void setQueueupType(String queueupType) {
        this.queueupType = queueupType;
    }

    public String getWechatTips() {
        return wechatTips;
    }

    public void setWechatTips(String wechatTips) {
        this.wechatTips = wechatTips;
    }
}
