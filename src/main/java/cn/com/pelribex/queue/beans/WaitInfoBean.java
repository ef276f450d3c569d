/*
 * Holds a table name with the group called and the group still waiting, their ids, and a count
 * kept as text. It is a plain mutable holder with no checks.
 */
package cn.com.pelribex.queue.beans;

/**
 * 桌位等待与叫号
 */

public class WaitInfoBean{
    /**
     * 桌位名称
     */
    private String name;

    /**
     * 已被叫的组别
     */
    private String call;

    /**
     * 等待的组别（当次没叫到的）
     */
    private String take;

    /**
     * count is a String, so callers pass numbers as text.
     */
    private String count;

    /**
     * 已被叫的组别Id
     */
    private int callId;

    /**
     * 等待的组别Id
     */
    private int takeId;

    public String getCall() {
        return call;
    }

    public int getCallId() {
        return callId;
    }

    public String getCount() {
        return count;
    }

    public String getName() {
        return name;
    }

    public String getTake() {
        return take;
    }

    public int getTakeId() {
        return takeId;
    }

    public void setCall(String call) {
        this.call = call;
    }

    public void setCallId(int callId) {
        this.callId = callId;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTake(String take) {
        this.take = take;
    }

    public void setTakeId(int takeId) {
        this.takeId = takeId;
    }

    /**
     * Prints all six fields, with count last even though it is declared fourth.
     */
    @Override
    public String toString() {
        return "WaitInfoBean{" +
                "name='" + name + '\'' +
                ", call='" + call + '\'' +
                ", take='" + take + '\'' +
                ", callId=" + callId +
                ", takeId=" + takeId +
                ", count='" + count + '\'' +
                '}';
    }

    /**
     * Sets only the four text fields, so callId and takeId stay 0 until their setters run.
     */
    public WaitInfoBean(String name, String call, String take, String count) {
        this.name = name;
        this.call = call;
        this.take = take;
        this.count = count;
    }

    /**
     * Leaves every String null and both ids 0.
     */
    public WaitInfoBean() {
    }
}
