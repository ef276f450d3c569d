package cn.com.pelribex.queue.beans;

/**
 * One operation on a queue number in the old database; its field names match QueueOperateBean's.
 */
public class OperateBean {
    /**
     * The names are what keeps this matching QueueOperateBean; renaming one breaks that.
     */
    private String id;
    private String operate;
    private String time;

    public void setId(String id) {
        this.id = id;
    }

    public void setOperate(String operate) {
        this.operate = operate;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
