/*
 * Holds table setup: a flag for custom table types, the custom type list, the table list, and two
 * flags for queueing options. Both lists start null and all flags start false.
 */
package cn.com.pelribex.queue.beans.config;

import cn.com.pelribex.queue.model.room.table.QueueTableBean;
import cn.com.pelribex.queue.model.room.table.QueueTableTypeBean;

import java.util.List;

public class TableCustomConfig {
    //是否自定义桌台
    boolean tableTypeFlag;
    //自定义桌台list
    List<QueueTableTypeBean> tableTypeList;
    //桌台列表
    List<QueueTableBean> tableList;
    //只能排队是否可以排号
    boolean queueFirst;
    //是否可以选择多桌并桌
    boolean queueAll;

    /**
     * Returns the stored list itself, so a caller that edits it changes this config.
     */
    public List<QueueTableBean> getTableList() {
        return tableList;
    }

    public List<QueueTableTypeBean> getTableTypeList() {
        return tableTypeList;
    }

    public boolean isQueueAll() {
        return queueAll;
    }

    public boolean isQueueFirst() {
        return queueFirst;
    }

    public boolean isTableTypeFlag() {
        return tableTypeFlag;
    }

    public void setQueueAll(boolean queueAll) {
        this.queueAll = queueAll;
    }

    public void setQueueFirst(boolean queueFirst) {
        this.queueFirst = queueFirst;
    }

    /**
     * Keeps the given reference, so passing null returns the list to its starting state.
     */
    public void setTableList(List<QueueTableBean> tableList) {
        this.tableList = tableList;
    }

    public void setTableTypeFlag(boolean tableTypeFlag) {
        this.tableTypeFlag = tableTypeFlag;
    }

    public void setTableTypeList(List<QueueTableTypeBean> tableTypeList) {
        this.tableTypeList = tableTypeList;
    }
}
