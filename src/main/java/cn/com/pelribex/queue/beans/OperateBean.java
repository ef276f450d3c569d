package cn.com.pelribex.queue.beans;

/**
 * One operation on a queue number in the old database; its field names match QueueOperateBean's.
 */
public class OperateBean {
    private String id;
    private String operate;
    private String time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOperate() {
        return operate;
    }

    public void setOperate(String operate) {
        this.operate = operate;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
