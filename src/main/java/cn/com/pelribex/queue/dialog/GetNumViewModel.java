/*
 * Backs GetNumDialog. When table types are enabled, it publishes all table types through
 * tableTypes on construction. isTableFull decides whether the table matching a party size has used
 * up its quota of queue numbers.
 */
package cn.com.pelribex.queue.dialog;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import cn.com.pelribex.queue.base.BaseViewModel;
import cn.com.pelribex.queue.model.room.AppDataBase;
import cn.com.pelribex.queue.model.room.table.QueueTableBean;
import cn.com.pelribex.queue.model.room.table.QueueTableTypeBean;
import cn.com.pelribex.queue.util.PreferenceStore;

import java.util.List;

public class GetNumViewModel extends BaseViewModel {
    public MutableLiveData<List<QueueTableTypeBean>> tableTypes = new MutableLiveData<>();
    boolean tableTypeEnabled = PreferenceStore.isTableTypeFlag();

    public GetNumViewModel(@NonNull Application application) {
        super(application);
        if (tableTypeEnabled) {
            tableTypes.postValue(getDatabase().queueTableTypeDao().selectAll());
        }
    }

    /**
     * Picks the first non-VIP table whose min..max range holds the count. A count below the first
     * table's min falls to the first table, and a count above the last table's max falls to the
     * last. With ranges 1-2, 3-4 and 5-8, a count of 10 maps to 5-8. With only 1-2 and 5-8, a
     * count of 3 matches none and returns false, as an empty list does. The table is full when its
     * counted queue numbers reach its maxCount.
     */
    public boolean isTableFull(String count) {
        List<QueueTableBean> tableBeen = AppDataBase.getInstance().queueTableDao().selectWithoutVIP();
        QueueTableBean tableBean = null;
        int peopleNum = Integer.parseInt(count);
        for (int i = 0; i < tableBeen.size(); i++) {
            int maxPeople = tableBeen.get(i).getMaxPeople();
            int minPeople = tableBeen.get(i).getMinPeople();
            if (maxPeople >= peopleNum && minPeople <= peopleNum) {
                tableBean = tableBeen.get(i);
                break;
            } else if (i == 0 && peopleNum < minPeople) {
                tableBean = tableBeen.get(i);
                break;
            } else if (i == tableBeen.size() - 1 && peopleNum > maxPeople) {
                tableBean = tableBeen.get(i);
                break;
            }
        }
        if (null == tableBean) {
            return false;
        }
        int numCount = getDatabase().queueDao().getQueueNumByTableId(tableBean.getId().intValue());

        return numCount >= tableBean.getMaxCount();
    }
}
