/*
 * Holds the LiveData behind the mobile top screen: the table list from the database, a
 * waiting-count map, and a title bean built from both. A change to either source rebuilds the
 * title bean through publishCombined, but counts arrive only after observeMinInfos links the
 * waiting-entry query to queueCounts. A timer runs ClearTransactionConsumer after 5 seconds and
 * then every 60.
 */
package cn.com.pelribex.queue.activities;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.support.annotation.NonNull;
import android.util.Log;

import cn.com.pelribex.queue.base.BaseViewModel;
import cn.com.pelribex.queue.beans.MobileTitleBean;
import cn.com.pelribex.queue.beans.QueueMinInfo;
import cn.com.pelribex.queue.model.room.table.QueueTableBean;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MobileTopViewModel extends BaseViewModel{
    /**
     * Filled by TableListObserver from the table query; CountChangeObserver reads its current
     * value when counts change.
     */
    MediatorLiveData<List<QueueTableBean>> queueTables = new MediatorLiveData<>();
    /**
     * Table id to waiting count, plus key -1 for the total; it has no source until observeMinInfos
     * is called.
     */
    MediatorLiveData<HashMap<Integer,Integer>> queueCounts = new MediatorLiveData<>();
    public MediatorLiveData<MobileTitleBean> titleBean = new MediatorLiveData<>();
    private LiveData<List<QueueMinInfo>> minInfos;

    public MobileTopViewModel(@NonNull Application application) {
        super(application);
        minInfos = getDatabase().queueDao().observe();
        queueTables.addSource(getDatabase().queueTableDao().observeAll(),new TableListObserver(this));
        titleBean.addSource(queueTables, new CustomerTypeObserver(this));
        titleBean.addSource(queueCounts, new CountChangeObserver(this));
        compositeDisposable.add(io.reactivex.Observable.interval(5, 60, TimeUnit.SECONDS)
                .subscribe(new ClearTransactionConsumer(this)));
    }

    /**
     * MediatorLiveData refuses the same source added with a different observer, so the old link is
     * removed first; repeated calls just replace the observer.
     */
    static void observeMinInfos(MobileTopViewModel target) {
        target.queueCounts.removeSource(target.minInfos);//只能1个数据源
        target.queueCounts.addSource(target.minInfos,new MinInfoObserver(target));
    }
    /**
     * Copies counts into each table's queue size by id, using 0 when a table has no entry; e.g.
     * counts {3=2, -1=2} give table 3 a size of 2 and table 5 a size of 0. With null counts the
     * sizes stay as they were.
     */
    static void publishCombined(MobileTopViewModel target, HashMap counts, List list, boolean hasChange){
        for (QueueTableBean bean : (List<QueueTableBean>) list) {
            if (counts != null) {
                bean.setQueueSize(counts.get(bean.getId()) == null ? 0 : (Integer) counts.get(bean.getId()));//重置人数
            }
        }
        MobileTitleBean mobileTitleBean = new MobileTitleBean();
        mobileTitleBean.setHasChange(hasChange);
        mobileTitleBean.setList(list);
        Log.d("MobileTopViewModel", "combine: 组合数据发送："+hasChange);
        // Both callers are source observers on the main thread: setting at once keeps a table-list
        // change (hasChange) from being overwritten by a count change posted before delivery.
        target.titleBean.setValue(mobileTitleBean);
    }

    /**
     * A missing key starts at 1, an existing one goes up by one.
     */
    static void incrementCount(MobileTopViewModel target, HashMap counts, Integer key) {
        Integer item = (Integer) counts.get(key);
        counts.put(key, item == null ? 1 : item + 1);
    }
}
