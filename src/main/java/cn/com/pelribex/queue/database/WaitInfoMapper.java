/*
 * Maps one WaitView row into a WaitInfoBean, reading columns by name with getColumnIndex, which
 * gives -1 for a missing column.
 */
package cn.com.pelribex.queue.database;

import android.database.Cursor;

import cn.com.pelribex.queue.beans.WaitInfoBean;
import rx.functions.Func1;

/**
 * Mapper for WaitView view
 */
@Deprecated
public abstract class WaitInfoMapper {

    public static final Func1<Cursor, WaitInfoBean> rowMapper = new Func1<Cursor, WaitInfoBean>() {
        @Override
        public WaitInfoBean call(Cursor c) {
            WaitInfoBean bean = new WaitInfoBean();
            bean.setName(c.getString(c.getColumnIndex("name")));
            bean.setCall(c.getString(c.getColumnIndex("call")));
            bean.setTake(c.getString(c.getColumnIndex("take")));
            // The view returns -1 for callID and takeID when a table has nothing waiting, and call
            // and take are then null.
            bean.setCallId(c.getInt(c.getColumnIndex("callID")));
            bean.setTakeId(c.getInt(c.getColumnIndex("takeID")));
            // waitCount is a count in the view but is read as text here.
            bean.setCount(c.getString(c.getColumnIndex("waitCount")));
            return bean;
        }
    };

}
