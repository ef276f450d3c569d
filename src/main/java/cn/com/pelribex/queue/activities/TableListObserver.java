/*
 * Turns the stored table list into tab entries. It prepends an all entry with id -1 when queue-all
 * or table-type mode is on, flags the first and last entries, appends a history entry with id -2,
 * and posts the result to queueTables.
 */
package cn.com.pelribex.queue.activities;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import cn.com.pelribex.queue.model.room.table.QueueTableBean;
import cn.com.pelribex.queue.util.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

class TableListObserver implements Observer {
    final MobileTopViewModel model;

    TableListObserver(MobileTopViewModel model) {
        this.model = model;
    }

    @Override
    public void onChanged(@Nullable Object tables) {
        List<QueueTableBean> queueTableBeans = (List<QueueTableBean>) tables;
        ArrayList<QueueTableBean> allTables = new ArrayList<>();
        if (PreferenceStore.isQueueAll() || PreferenceStore.isTableTypeFlag()) {
            QueueTableBean bean = new QueueTableBean();
            bean.setId(-1);
            bean.setName("全部");
            allTables.add(bean);
        }
        allTables.addAll(queueTableBeans);
        // The flags are set before history is appended, so history is never marked last. With no
        // tables and no all entry, nothing is flagged.
        if (allTables.size() > 0) {
            allTables.get(allTables.size() - 1).setLast(true);
            allTables.get(0).setFirst(true);
        }
        QueueTableBean bean = new QueueTableBean();
        bean.setId(-2);
        bean.setName("历史");
        allTables.add(bean);
        MobileTopViewModel.observeMinInfos(model);
        // postValue delivers on the main thread, so this observer may be called from any thread.
        model.queueTables.postValue(allTables);
    }
}
