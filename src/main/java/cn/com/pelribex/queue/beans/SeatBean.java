package cn.com.pelribex.queue.beans;

/**
 * A seat in the old database; its field names match QueueSeatBean's.
 */
public class SeatBean {
    /**
     * Keep these field names in step with QueueSeatBean's.
     */
    private int id;
    private int tableId;
    private String name;
    private String code;

    public void setId(int id) {
        this.id = id;
    }

    public void setTableId(int tableId) {
        this.tableId = tableId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
