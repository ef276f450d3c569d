/*
 * Holds the time-out discount rules for the setting screen. They are read as LiveData from the
 * discount DAO, and add or edit requests are written back as database rows. Writes happen on the
 * calling thread through the DAO's insert.
 */
package cn.com.pelribex.queue.dialog.timeoutdiscount;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import cn.com.pelribex.queue.base.BaseViewModel;
import cn.com.pelribex.queue.beans.TimeOut;
import cn.com.pelribex.queue.model.room.table.QueueTimeoutDiscountBean;

import java.util.List;

public class TimeOutViewModel extends BaseViewModel {

    /**
     * The initial empty MutableLiveData is replaced in the constructor by the DAO query.
     */
    public LiveData<List<TimeOut>> timeOuts = new MutableLiveData<>();

    public TimeOutViewModel(@NonNull Application app) {
        super(app);
        timeOuts = getDatabase().queueTimeoutDiscountDao().queryAll();
    }

    public void addTimeOut(TimeOut timeOut) {
        // The id is left at the row's default, so the rule is written as a new record.
        QueueTimeoutDiscountBean bean = new QueueTimeoutDiscountBean();
        bean.setDiscountRemark(timeOut.getDiscountRemark());
        bean.setTime(timeOut.getTime());
        getDatabase().queueTimeoutDiscountDao().insert(bean);
    }
    public void updateTimeOut(TimeOut timeOut){
        // The id is copied as well, so insert writes a row carrying the existing id. Whether it
        // replaces the old row depends on the DAO's insert.
        QueueTimeoutDiscountBean bean = new QueueTimeoutDiscountBean();
        bean.setDiscountRemark(timeOut.getDiscountRemark());
        bean.setTime(timeOut.getTime());
        bean.setId(timeOut.getId());
        getDatabase().queueTimeoutDiscountDao().insert(bean);
    }


}
