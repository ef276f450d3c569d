/*
 * Converts one row of ReportView into a ReportBean. toReport reads the daily aggregate columns
 * that the view defines in DBHelper, and rowMapper wraps that same call as a Func1 for mapping
 * each row of a query result.
 */
package cn.com.pelribex.queue.database;

import android.database.Cursor;

import cn.com.pelribex.queue.beans.ReportBean;
import rx.functions.Func1;

/**
 * Mapper for ReportView view
 */
public abstract class ReportMapper {

    public static final Func1<Cursor, ReportBean> rowMapper = new Func1<Cursor, ReportBean>() {
        @Override
        public ReportBean call(Cursor cursor) {
            return toReport(cursor);
        }
    };

    public static ReportBean toReport(Cursor cursor) {
        ReportBean bean = new ReportBean();
        // Each lookup uses getColumnIndex, which returns -1 for a missing column. The names must
        // therefore match the view's aliases exactly, such as totalPeopQtyAll.
        bean.setDate(cursor.getString(cursor.getColumnIndex("date")));
        bean.setTotalQtyAll(cursor.getInt(cursor.getColumnIndex("totalQtyAll")));
        bean.setTotalPeopQtyAll(cursor.getInt(cursor.getColumnIndex("totalPeopQtyAll")));
        bean.setTotalQtyOn(cursor.getInt(cursor.getColumnIndex("totalQtyOn")));
        bean.setTotalPeopQtyOn(cursor.getInt(cursor.getColumnIndex("totalPeopQtyOn")));
        bean.setTotalQtyOff(cursor.getInt(cursor.getColumnIndex("totalQtyOff")));
        bean.setTotalPeopQtyOff(cursor.getInt(cursor.getColumnIndex("totalPeopQtyOff")));
        bean.setEatQtyOff(cursor.getInt(cursor.getColumnIndex("eatQtyOff")));
        bean.setEatPeopQtyOff(cursor.getInt(cursor.getColumnIndex("eatPeopQtyOff")));
        bean.setEatQtyOn(cursor.getInt(cursor.getColumnIndex("eatQtyOn")));
        bean.setEatPeopQtyOn(cursor.getInt(cursor.getColumnIndex("eatPeopQtyOn")));
        // waitTimeAll is the view's sum of duration over rows in state 1 or 2 for that date.
        bean.setWaitTimeAll(cursor.getInt(cursor.getColumnIndex("waitTimeAll")));
        return bean;
    }

}
