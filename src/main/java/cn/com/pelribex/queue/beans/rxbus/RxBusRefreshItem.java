package cn.com.pelribex.queue.beans.rxbus;

/**
 * Asks the list showing this table to reload; -1 is the all-tables list, -2 the history.
 */
public class RxBusRefreshItem {
    /**
     * -1 and -2 address the all-tables and history lists, not real tables.
     */
    private final int tableID;
    /**
     * Only shown by toString, to log which sender asked.
     */
    private final String from;

    public RxBusRefreshItem(int tableID, String from) {
        this.tableID = tableID;
        this.from = from;
    }

    public int getTableID() {
        return tableID;
    }

    @Override
    public String toString() {
        return "RxBusRefreshItem{tableID=" + tableID + ", from=" + from + "}";
    }
}
