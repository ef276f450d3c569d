/*
 * Observable source that builds one waiting summary per configured table and emits the whole list
 * once. Table settings come from TableSettingCache. For each table the queue DAO supplies the
 * number being called, the next number to call, the next number to take and the wait figure, all
 * read inside one database transaction so they reflect a single state. Whether the table-type
 * suffix is added depends on the flag held by the WaitModel passed in.
 */
package cn.com.pelribex.queue.model;

import android.text.TextUtils;

import cn.com.pelribex.queue.model.room.AppDataBase;
import cn.com.pelribex.queue.model.room.table.QueueTableBean;
import cn.com.pelribex.queue.push.bean.PushWaitinfoBean;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;

public final class WaitInfoSource implements ObservableOnSubscribe {
    public final WaitModel waitModel;

    public WaitInfoSource(WaitModel waitModel) {
        this.waitModel = waitModel;
    }

    @Override
    public void subscribe(final ObservableEmitter emitter) {
        final AppDataBase dataBase = AppDataBase.getInstance();
        // Filled inside the transaction runnable and emitted only after it returns, so the emitter
        // is never called while the transaction is open.
        final ArrayList<PushWaitinfoBean> beans = new ArrayList<>();
        dataBase.runInTransaction(new Runnable() {
            @Override
            public void run() {
                //桌子信息
                List<QueueTableBean> tables = TableSettingCache.getTableSettingInfo();

                //更新队列等待信息
                for (QueueTableBean table : tables) {
                    PushWaitinfoBean item = new PushWaitinfoBean();
                    String tb_name = table.getName();
                    // Example: table A with type text Small becomes A-Small when the flag is on;
                    // an empty type keeps the plain name.
                    if (waitModel.isTableTypeFlag && !TextUtils.isEmpty(table.getTypeStr())) {
                        tb_name = tb_name + "-" + table.getTypeStr();
                    }
                    item.setName(tb_name);
                    item.setMinPeo(table.getMinPeople());
                    item.setMaxPeo(table.getMaxPeople());
                    String calling = dataBase.queueDao().getCalling(table.getId());//正在叫号
                    // An empty calling value becomes the empty string, while empty call and take
                    // values below become 无.
                    if (TextUtils.isEmpty(calling)) calling = "";
                    item.setCalling(calling);
                    String call = dataBase.queueDao().getCall(table.getId());//等待叫号
                    if (TextUtils.isEmpty(call)) call = "无";
                    item.setCall(call);
                    String take = dataBase.queueDao().getTake(table.getId());//等待取号
                    if (TextUtils.isEmpty(take)) take = "无";
                    item.setTake(take);
                    item.setWait(dataBase.queueDao().getWait(table.getId()));
                    beans.add(item);
                }
            }
        });
        emitter.onNext(beans);
        emitter.onComplete();
    }
}
