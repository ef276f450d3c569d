package cn.com.pelribex.queue.beans;

/**
 * The few columns of a waiting number that the queue observer needs.
 */
public class QueueMinInfo {
    /**
     * All three fields are set from a row, but only the table id has a getter here.
     */
    private int tid;
    private int tableId;
    private int state;

    public void setTid(int tid) {
        this.tid = tid;
    }

    public int getTableId() {
        return tableId;
    }

    public void setTableId(int tableId) {
        this.tableId = tableId;
    }

    public void setState(int state) {
        this.state = state;
    }
}
