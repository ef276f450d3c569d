/*
 * Sets the page's tableId and typeId for the inherited loadQueue. On the all-tables page (-1), it
 * also builds a map holding an empty list for each table listed by TableSettingCache.
 */
package cn.com.pelribex.queue.fragments.top;

import android.app.Application;
import android.support.annotation.NonNull;

import cn.com.pelribex.queue.beans.QueueBean;
import cn.com.pelribex.queue.model.TableSettingCache;
import cn.com.pelribex.queue.model.room.table.QueueTableBean;

import java.util.HashMap;
import java.util.LinkedList;

public class MobileTopFragmentViewModel extends BaseTopFragmentViewModel {

    private HashMap<Integer, LinkedList<QueueBean>> tableQueues;

    public MobileTopFragmentViewModel(@NonNull Application application, int tableId, int typeId) {
        super(application);
        this.tableId = tableId;
        this.typeId = typeId;
        if (tableId == -1) {
            tableQueues = new HashMap<>();
            for (QueueTableBean tableBean :
                    TableSettingCache.getTableSettingInfo()) {
                tableQueues.put(tableBean.getId(), new LinkedList<>());
            }
        }
    }
}
