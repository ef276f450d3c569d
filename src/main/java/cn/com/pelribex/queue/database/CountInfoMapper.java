/*
 * Turns the current row of a queue count statistics query into a CountInfoBean through one shared
 * Func1, reading each column by name without moving the cursor.
 */
package cn.com.pelribex.queue.database;

import android.database.Cursor;

import cn.com.pelribex.queue.beans.CountInfoBean;
import rx.functions.Func1;

/**
 * Mapper for queue count statistics rows
 */
public abstract class CountInfoMapper {

    public static final Func1<Cursor, CountInfoBean> rowMapper = new Func1<Cursor, CountInfoBean>() {
        @Override
        public CountInfoBean call(Cursor c) {
            CountInfoBean bean = new CountInfoBean();
            // Only the name column uses getColumnIndex; every other column uses
            // getColumnIndexOrThrow, so a query missing any of those columns fails here.
            bean.setName(c.getString(c.getColumnIndex("name")));
            bean.setTotalQty(c.getInt(c.getColumnIndexOrThrow("totalQty")));
            // Several column names differ from the setters: totalPeopQty feeds setTotalPeoQty, and
            // waitTimeAll feeds setWaitTime, so queries must alias their columns exactly as
            // written here.
            bean.setTotalPeoQty(c.getInt(c.getColumnIndexOrThrow("totalPeopQty")));
            bean.setEatQty(c.getInt(c.getColumnIndexOrThrow("eatQty")));
            bean.setEatPeoQty(c.getInt(c.getColumnIndexOrThrow("eatPeopQty")));
            bean.setLostQty(c.getInt(c.getColumnIndexOrThrow("lostQty")));
            bean.setLostPeoQty(c.getInt(c.getColumnIndexOrThrow("lostPeopQty")));
            bean.setWaitTime(c.getInt(c.getColumnIndexOrThrow("waitTimeAll")));
            bean.setWaitCount(c.getInt(c.getColumnIndexOrThrow("waitCount")));
            return bean;
        }
    };

}
