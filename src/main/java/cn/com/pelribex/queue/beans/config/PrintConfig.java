/*
 * Holds ticket printer settings: engine type, paper width, network and Bluetooth addresses, and
 * switch-and-text pairs for pass tips, offers, logo and adverts, plus a list of timeout discount
 * entries. It is a plain bean with package-private fields and setters that check nothing. Each
 * switch sits beside its text, but nothing here ties one to the other.
 */
package cn.com.pelribex.queue.beans.config;

import cn.com.pelribex.queue.model.room.table.QueueTimeoutDiscountBean;

import java.util.ArrayList;

public class PrintConfig {

    /**
     * Defaults to 1, while every other field starts at false, 0 or null.
     */
    int engineType = 1;

    //打印pass
    boolean printPassTip;

    //优惠设置
    boolean preferSwitch;
    String preferText;

    //打印过号提醒
    ArrayList<QueueTimeoutDiscountBean> timeOut;
    //打印logo
    boolean logoSwitch;
    String logoPath;

    //打印广告
    boolean advertiseSwitch;
    String advertiseText;

    //ip地址
    String ipAddress;
    /**
     * Both this and ipAddress can be set at once; choosing between them is left to the caller.
     */
    String bluetoothAddress;
    //纸张宽度
    int printPaperWidth;

    public String getAdvertiseText() {
        return advertiseText;
    }

    public String getBluetoothAddress() {
        return bluetoothAddress;
    }

    public int getEngineType() {
        return engineType;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public String getLogoPath() {
        return logoPath;
    }

    public String getPreferText() {
        return preferText;
    }

    /**
     * Returns 0 until set, because the field has no default.
     */
    public int getPrintPaperWidth() {
        return printPaperWidth;
    }

    public String getPrintPassText() {
        return printPassText;
    }

    /**
     * Hands back the stored list itself, or null if it was never set, so edits by the caller
     * change this config.
     */
    public ArrayList<QueueTimeoutDiscountBean> getTimeOut() {
        return timeOut;
    }

    public boolean isAdvertiseSwitch() {
        return advertiseSwitch;
    }

    public boolean isLogoSwitch() {
        return logoSwitch;
    }

    public boolean isPreferSwitch() {
        return preferSwitch;
    }

    public boolean isPrintPassTip() {
        return printPassTip;
    }

    public void setAdvertiseSwitch(boolean advertiseSwitch) {
        this.advertiseSwitch = advertiseSwitch;
    }

    public void setAdvertiseText(String advertiseText) {
        this.advertiseText = advertiseText;
    }

    public void setBluetoothAddress(String bluetoothAddress) {
        this.bluetoothAddress = bluetoothAddress;
    }

    public void setEngineType(int engineType) {
        this.engineType = engineType;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public void setLogoPath(String logoPath) {
        this.logoPath = logoPath;
    }

    public void setLogoSwitch(boolean logoSwitch) {
        this.logoSwitch = logoSwitch;
    }

    public void setPreferSwitch(boolean preferSwitch) {
        this.preferSwitch = preferSwitch;
    }

    public void setPreferText(String preferText) {
        this.preferText = preferText;
    }

    public void setPrintPaperWidth(int printPaperWidth) {
        this.printPaperWidth = printPaperWidth;
    }

    public void setPrintPassText(String printPassText) {
        this.printPassText = printPassText;
    }

    public void setPrintPassTip(boolean printPassTip) {
        this.printPassTip = printPassTip;
    }

    /**
     * Keeps the caller's list rather than a copy.
     */
    public void setTimeOut(ArrayList<QueueTimeoutDiscountBean> timeOut) {
        this.timeOut = timeOut;
    }

    /**
     * This field is declared after the methods, which Java allows; it starts null and pairs with
     * printPassTip.
     */
    String printPassText;
}
