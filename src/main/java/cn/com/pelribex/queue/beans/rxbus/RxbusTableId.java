package cn.com.pelribex.queue.beans.rxbus;

/**
 * Tells that the selected table tab changed; -1 is all tables, -2 the history.
 */
public class RxbusTableId {
    /**
     * Same codes as Settings.count: -1 all tables, -2 history.
     */
    private final int tableID;

    public RxbusTableId(int tableID) {
        this.tableID = tableID;
    }

    public int getTableID() {
        return tableID;
    }
}
