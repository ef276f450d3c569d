/*
 * Gson model for one row of waiting data: integers wait, minPeo and maxPeo, plus the strings
 * tablename, call, calling and take. The JSON key tablename fills the field name, read with
 * getName and written with setName.
 */
package cn.com.pelribex.queue.push.bean;

import com.google.gson.annotations.SerializedName;

public class PushWaitinfoBean {

    /**
     * Missing integer keys read as 0 and missing strings as null; nothing checks that minPeo is at
     * most maxPeo.
     */
    @SerializedName("wait")
    private int wait;
    @SerializedName("minPeo")
    private int minPeo;
    @SerializedName("maxPeo")
    private int maxPeo;
    @SerializedName("tablename")
    private String name;
    /**
     * call, calling and take are strings, so their JSON text passes through unchanged.
     */
    @SerializedName("call")
    private String call;
    @SerializedName("calling")
    private String calling;
    @SerializedName("take")
    private String take;

    public String getCall() {
        return call;
    }

    public String getCalling() {
        return calling;
    }

    public int getMaxPeo() {
        return maxPeo;
    }

    public int getMinPeo() {
        return minPeo;
    }

    public String getName() {
        return name;
    }

    public String getTake() {
        return take;
    }

    public int getWait() {
        return wait;
    }

    public void setCall(String call) {
        this.call = call;
    }

    public void setCalling(String calling) {
        this.calling = calling;
    }

    public void setMaxPeo(int maxPeo) {
        this.maxPeo = maxPeo;
    }

    public void setMinPeo(int minPeo) {
        this.minPeo = minPeo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTake(String take) {
        this.take = take;
    }

    public void setWait(int wait) {
        this.wait = wait;
    }

}
