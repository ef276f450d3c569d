/*
 * Observable source for the table tab list: loads every stored queue table, marks the first and
 * last rows, appends an optional All entry (id -1) and a History entry (id -2) that is always
 * added, then emits the list once and completes.
 */
package cn.com.pelribex.queue.model;

import cn.com.pelribex.queue.model.room.AppDataBase;
import cn.com.pelribex.queue.model.room.table.QueueTableBean;
import cn.com.pelribex.queue.util.PreferenceStore;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;

public final class TableListSource implements ObservableOnSubscribe {
    public static final TableListSource instance = new TableListSource();

    private TableListSource() {
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        List<QueueTableBean> beans = AppDataBase.getInstance().queueTableDao().selectAll();
        ArrayList<QueueTableBean> beans1 = new ArrayList<>(beans);
        // Skipped for an empty table list, and a single row gets both flags. The flags are set
        // before the extra entries are added, so those entries never count as first or last.
        if (beans1.size() > 0) {
            beans1.get(beans1.size() - 1).setLast(true);
            beans1.get(0).setFirst(true);
        }
        if (PreferenceStore.isQueueAll()) {   //是否启动 '全部'
            QueueTableBean bAll = new QueueTableBean();
            bAll.setId(-1);
            bAll.setName("全部");
            beans1.add(bAll);
        }
        QueueTableBean bHistory = new QueueTableBean();
        bHistory.setId(-2);
        bHistory.setName("历史");
        beans1.add(bHistory);

        emitter.onNext(beans1);
        emitter.onComplete();
    }
}
