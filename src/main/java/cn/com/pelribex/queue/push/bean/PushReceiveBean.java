package cn.com.pelribex.queue.push.bean;

/**
 * A message from the cloud push server. pcCode is the device that caused it; type 1 asks for
 * this device's number to be shown with msg.
 */
public class PushReceiveBean {
    /**
     * Filled only by Gson from the field names, since there are no setters. A missing type reads
     * as 0.
     */
    private String pushAction;
    private String pcCode;
    private String msg;
    private int type;

    public String getPushAction() {
        return pushAction;
    }

    public String getPcCode() {
        return pcCode;
    }

    public String getMsg() {
        return msg;
    }

    public int getType() {
        return type;
    }
}
