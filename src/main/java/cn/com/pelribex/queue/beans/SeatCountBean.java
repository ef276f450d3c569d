/*
 * Holds one table category's name, type text, people range from min to max, table id and seat
 * count, each read and written through plain getters and setters.
 */
package cn.com.pelribex.queue.beans;

/**
 * A table category with its people range and how many seats it has.
 */
public class SeatCountBean {
    private String name;
    private String typeStr;
    /**
     * No setter checks its value, so nothing keeps min at or below max, and zero or negative
     * counts are accepted as given.
     */
    private int min;
    private int max;
    private int tableId;
    private int count;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTypeStr() {
        return typeStr;
    }

    public void setTypeStr(String typeStr) {
        this.typeStr = typeStr;
    }

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public int getTableId() {
        return tableId;
    }

    public void setTableId(int tableId) {
        this.tableId = tableId;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
