/*
 * Maps one row of QueueItem into a QueueBean. toQueueBean does the work on the cursor's current
 * row and can be called inside a manual loop, while queueRowMapper wraps the same mapping as a
 * Func1 for code that maps each row with a function.
 */
package cn.com.pelribex.queue.database;

import android.database.Cursor;

import cn.com.pelribex.queue.beans.QueueBean;
import rx.functions.Func1;

/**
 * Mapper for QueueItem table
 */
public abstract class QueueMapper {

    public static final Func1<Cursor, QueueBean> queueRowMapper = new Func1<Cursor, QueueBean>() {
        @Override
        public QueueBean call(Cursor cursor) {
            return toQueueBean(cursor);
        }
    };

    /**
     * Does not move the cursor. Every column is looked up with getColumnIndexOrThrow, so the query
     * must select all of these columns. That includes operateTime, keep, remark and qrCode, added
     * in schema version 3, and onlineId, added in version 5. If any is missing, the lookup throws
     * IllegalArgumentException.
     */
    public static QueueBean toQueueBean(Cursor cursor) {
        QueueBean bean = new QueueBean();
        bean.setId(cursor.getString(cursor.getColumnIndexOrThrow("id")));
        // The stored column is callTimes, plural, but it feeds setCallTime.
        bean.setCallTime(cursor.getInt(cursor.getColumnIndexOrThrow("callTimes")));
        bean.setDate(cursor.getString(cursor.getColumnIndexOrThrow("date")));
        bean.setCount(cursor.getInt(cursor.getColumnIndexOrThrow("count")));
        bean.setCrmName(cursor.getString(cursor.getColumnIndexOrThrow("crmName")));
        // duration is read as text. SQLite converts a stored number, so a stored 120 arrives as
        // "120".
        bean.setDuration(cursor.getString(cursor.getColumnIndexOrThrow("duration")));
        bean.setUpload(cursor.getInt(cursor.getColumnIndexOrThrow("upload")));
        bean.setTime(cursor.getString(cursor.getColumnIndexOrThrow("time")));
        bean.setTableId(cursor.getString(cursor.getColumnIndexOrThrow("tableID")));
        bean.setState(cursor.getInt(cursor.getColumnIndexOrThrow("state")));
        bean.setSource(cursor.getInt(cursor.getColumnIndexOrThrow("source")));
        bean.setQueueNo(cursor.getString(cursor.getColumnIndexOrThrow("queueNO")));
        bean.setQueueName(cursor.getString(cursor.getColumnIndexOrThrow("queueName")));
        bean.setQueueClear(cursor.getInt(cursor.getColumnIndexOrThrow("queueClear")));
        bean.setPhoneNum(cursor.getString(cursor.getColumnIndexOrThrow("phoneNum")));
        bean.setOperateTime(cursor.getString(cursor.getColumnIndexOrThrow("operateTime")));
        bean.setKeep(cursor.getInt(cursor.getColumnIndexOrThrow("keep")));
        bean.setRemark(cursor.getString(cursor.getColumnIndexOrThrow("remark")));
        bean.setQrcode(cursor.getString(cursor.getColumnIndexOrThrow("qrCode")));
        bean.setOnlineId(cursor.getString(cursor.getColumnIndexOrThrow("onlineId")));
        return bean;
    }

}
