/*
 * Extends the top-fragment view model with a way to switch tables: setTableInfo stores the table
 * and type ids, then reloads the queue.
 */
package cn.com.pelribex.queue.fragments.numberlist;

import android.app.Application;
import android.support.annotation.NonNull;

import cn.com.pelribex.queue.fragments.top.BaseTopFragmentViewModel;

public class NumberListViewModel extends BaseTopFragmentViewModel {
    public NumberListViewModel(@NonNull Application application) {
        super(application);
    }

    public void setTableInfo(int tableId, int typeId) {
        this.tableId = tableId;
        this.typeId = typeId;
        loadQueue();
    }
}
