/*
 * Maintains the Room database. clearOldOrder passes yesterday's date to the deleteOld queries of
 * the queue, member and operation DAOs. reset clears members, operations, seats and table types,
 * then restores three default table types. Each method runs its steps in one Room transaction, so
 * they commit together.
 */
package cn.com.pelribex.queue.model;

import cn.com.pelribex.queue.model.room.AppDataBase;
import cn.com.pelribex.queue.model.room.table.QueueTableBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class DbClearModel {

    private ArrayList<QueueTableBean> getInitTableBeans() {
        ArrayList<QueueTableBean> list = new ArrayList<>();
        // Defaults are codes A, B and C with ranges 1–2, 3–4 and 5–6, in the argument order that
        // DbCopyModel fills from least and most.
        list.add(new QueueTableBean("小桌", "A", 1, 2));
        list.add(new QueueTableBean("中桌", "B", 3, 4));
        list.add(new QueueTableBean("大桌", "C", 5, 6));
        return list;
    }

    public void clearOldOrder() {
        Calendar now = new GregorianCalendar();
        now.setTime(new Date());
        // Steps back one calendar day. On the first of a month, Calendar rolls back to the last
        // day of the previous month before the date is formatted as yyyy-MM-dd.
        now.add(Calendar.DAY_OF_YEAR, -1);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        final String date = format.format(now.getTime());
        final AppDataBase db = AppDataBase.getInstance(); //先删除前一天的数据
        db.runInTransaction(new Runnable() {
            @Override
            public void run() {
                db.queueDao().deleteOld(date);
                db.queueMemberDao().deleteOld(date);
                db.queueOperateDao().deleteOld(date);
            }
        });
    }

    public void reset() {
        final AppDataBase db = AppDataBase.getInstance();
        db.runInTransaction(new Runnable() {
            @Override
            public void run() {
                db.queueMemberDao().deleteOld("2099-12-31");  //删除会员数据
                db.queueOperateDao().deleteOld("2099-12-31");//删除操作数据
                db.queueSeatDao().deleteAll();  //删除所有座位数据
                db.queueTableDao().deleteAll(); // 删除所有桌型
                // The defaults are inserted inside the same transaction, so the table-type DAO is
                // never left empty once reset commits.
                AppDataBase.getInstance().queueTableDao() //插入一些默认的
                        .insertAll(getInitTableBeans());
            }
        });
    }
}
