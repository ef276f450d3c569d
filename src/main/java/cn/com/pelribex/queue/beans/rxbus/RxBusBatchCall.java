package cn.com.pelribex.queue.beans.rxbus;

/**
 * Asks the list of this table to call every number up to position, inclusive.
 */
public class RxBusBatchCall {
    /**
     * Inclusive: a position of 3 calls the numbers at 0 through 3 of that table.
     */
    private final int position;
    private final int tableId;

    public RxBusBatchCall(int position, int tableId) {
        this.position = position;
        this.tableId = tableId;
    }

    public int getPosition() {
        return position;
    }

    public int getTableId() {
        return tableId;
    }
}
