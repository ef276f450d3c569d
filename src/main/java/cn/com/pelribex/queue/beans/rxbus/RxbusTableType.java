/*
 * Mutable holder of one boolean flag. The flag is set at construction and can change later through
 * its setter, and the field itself is package-visible.
 */
package cn.com.pelribex.queue.beans.rxbus;

public class RxbusTableType {
    boolean tableTypeFlag ;
    public RxbusTableType(boolean tableTypeFlag){
        this.tableTypeFlag = tableTypeFlag;
    }

    public boolean isTableTypeFlag() {
        return tableTypeFlag;
    }

    public void setTableTypeFlag(boolean tableTypeFlag) {
        this.tableTypeFlag = tableTypeFlag;
    }
}
