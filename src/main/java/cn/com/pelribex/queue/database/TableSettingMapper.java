/*
 * Maps one QueueTable row into a TableSettingBean. toTableSetting reads every column with
 * getColumnIndexOrThrow, and rowMapper exposes the same mapping as a Func1. The schema must be at
 * version 7 or later, because code, model and start_num are read too.
 */
package cn.com.pelribex.queue.database;

import android.database.Cursor;

import cn.com.pelribex.queue.beans.TableSettingBean;
import rx.functions.Func1;

/**
 * Mapper for QueueTable table
 */
@Deprecated
public abstract class TableSettingMapper {

    public static final Func1<Cursor, TableSettingBean> rowMapper = new Func1<Cursor, TableSettingBean>() {
        @Override
        public TableSettingBean call(Cursor cursor) {
            return toTableSetting(cursor);
        }
    };

    public static TableSettingBean toTableSetting(Cursor cursor) {
        TableSettingBean bean = new TableSettingBean();
        bean.setId(cursor.getInt(cursor.getColumnIndexOrThrow("id")));
        bean.setName(cursor.getString(cursor.getColumnIndexOrThrow("name")));
        // minPeople and maxPeople are read as text into least and most.
        bean.setLeast(cursor.getString(cursor.getColumnIndexOrThrow("minPeople")));
        bean.setMost(cursor.getString(cursor.getColumnIndexOrThrow("maxPeople")));
        // maxCount is read twice: as text into num, and as an integer into maxCount.
        bean.setNum(cursor.getString(cursor.getColumnIndexOrThrow("maxCount")));
        bean.setMaxCount(cursor.getInt(cursor.getColumnIndexOrThrow("maxCount")));
        bean.setTime(cursor.getString(cursor.getColumnIndexOrThrow("waitTime")));
        bean.setShow(cursor.getString(cursor.getColumnIndexOrThrow("isShow")));
        bean.setCode(cursor.getString(cursor.getColumnIndexOrThrow("code")));
        bean.setModel(cursor.getInt(cursor.getColumnIndexOrThrow("model")));
        bean.setStartNum(cursor.getInt(cursor.getColumnIndexOrThrow("start_num")));
        return bean;
    }

}
