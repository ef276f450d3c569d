package cn.com.pelribex.queue.model;

import cn.com.pelribex.queue.model.room.table.QueueTableBean;

import e.a.n;

import java.util.List;

@Deprecated
public class GetTablesModel {
    public n<List<QueueTableBean>> getTable() {
        return n.create(TableListSource.instance);
    }
}
