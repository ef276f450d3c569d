/*
 * Deprecated wrapper that returns an Observable running TableListSource.instance for each
 * subscriber to emit the table list.
 */
package cn.com.pelribex.queue.model;

import cn.com.pelribex.queue.model.room.table.QueueTableBean;

import io.reactivex.Observable;

import java.util.List;

@Deprecated
public class GetTablesModel {
    public Observable<List<QueueTableBean>> getTable() {
        return Observable.create(TableListSource.instance);
    }
}
