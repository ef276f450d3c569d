/*
 * Static read helpers that each run one fixed SELECT through the shared DBHelper, build one bean
 * per row while walking the cursor, and close the cursor in a finally block. Most helpers read
 * columns by name. queryQueueItems and queryMembers read the leading columns by position, so they
 * depend on each table's column order. queryOperateItems and querySeatItems let a mapping
 * exception reach the caller after closing the cursor. The other helpers print the exception and
 * return the rows collected before it.
 */
package cn.com.pelribex.queue.database;

import android.database.Cursor;

import cn.com.pelribex.queue.beans.MemberBean;
import cn.com.pelribex.queue.beans.OperateBean;
import cn.com.pelribex.queue.beans.QueueBean;
import cn.com.pelribex.queue.beans.SeatBean;
import cn.com.pelribex.queue.beans.TableSettingBean;
import cn.com.pelribex.queue.beans.TimeOut;
import cn.com.pelribex.queue.bluetooth.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Static SQLite Query
 */
@Deprecated
public class QueueQuery {
    /**
     * Set when the class is first loaded, so QueueApplication's instance must already exist before
     * any method here is first called.
     */
    private static DBHelper dbHelper = DBHelper.getInstance();

    public static List<OperateBean> queryOperateItems() {
        List<OperateBean> tableSettings = new ArrayList<OperateBean>();
        OperateBean tableSetting;
        String sql = "select * from %s";
        // The table name is substituted into the pattern, so the query becomes a SELECT of every
        // column from OperateItem.
        String sqlFormat = String.format(sql, "OperateItem");
        Cursor cursor = null;
        try {
            // DBHelper.query hands back an empty cursor when the SQL fails, so the loop body never
            // runs and an empty list is returned.
            cursor = dbHelper.query(sqlFormat, null);
            while (cursor.moveToNext()) {
                tableSetting = new OperateBean();
                tableSetting.setId(cursor.getString(cursor.getColumnIndexOrThrow("id")));
                tableSetting.setOperate(cursor.getString(cursor.getColumnIndexOrThrow("operate")));
                tableSetting.setTime(cursor.getString(cursor.getColumnIndexOrThrow("operatetime")));
                tableSettings.add(tableSetting);
            }
        } finally {
            // Runs even when a column lookup throws, and that exception then propagates to the
            // caller.
            TimeUtils.close(cursor);
        }
        return tableSettings;
    }

    /**
     * Columns 0 to 14 are read by position in QueueItem's own column order, starting with id,
     * queueName and queueNO. Reordering that table's original columns would silently shift these
     * values into the wrong fields.
     */
    public static List<QueueBean> queryQueueItems() {
        String sql = "select * from QueueItem";
        List<QueueBean> beans = new ArrayList<QueueBean>();
        Cursor cursor = null;
        try {
            cursor = dbHelper.query(String.format(sql), null);
            while (cursor.moveToNext()) {
                QueueBean bean = new QueueBean();
                bean.setId(cursor.getString(0));
                bean.setQueueName(cursor.getString(1));
                // queueNO, tableID and duration are read as integers and then turned into text, so
                // a stored 7 becomes "7".
                bean.setQueueNo(String.valueOf(cursor.getInt(2)));
                bean.setCrmName(cursor.getString(3));
                bean.setTableId(String.valueOf(cursor.getInt(4)));
                bean.setCount(cursor.getInt(5));
                bean.setDuration(String.valueOf(cursor.getInt(6)));
                bean.setSource(cursor.getInt(7));
                bean.setState(cursor.getInt(8));
                bean.setQueueClear(cursor.getInt(9));
                bean.setDate(cursor.getString(10));
                bean.setCallTime(cursor.getInt(11));
                bean.setUpload(cursor.getInt(12));
                bean.setTime(cursor.getString(13));
                bean.setPhoneNum(cursor.getString(14));
                // These columns were appended by later ALTER TABLE migrations, so they are found
                // by name instead of by position.
                bean.setOperateTime(cursor.getString(cursor.getColumnIndexOrThrow("operateTime")));
                bean.setKeep(cursor.getInt(cursor.getColumnIndexOrThrow("keep")));
                bean.setRemark(cursor.getString(cursor.getColumnIndexOrThrow("remark")));
                bean.setQrcode(cursor.getString(cursor.getColumnIndexOrThrow("qrCode")));
                beans.add(bean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            cursor.close();
        }
        return beans;
    }

    public static List<SeatBean> querySeatItems() {
        List<SeatBean> tableSettings = new ArrayList<SeatBean>();
        SeatBean tableSetting;
        String sql = "select * from %s";
        String sqlFormat = String.format(sql, "SeatItem");
        Cursor cursor = null;
        try {
            cursor = dbHelper.query(sqlFormat, null);
            while (cursor.moveToNext()) {
                tableSetting = new SeatBean();
                tableSetting.setId(cursor.getInt(cursor.getColumnIndexOrThrow("id")));
                tableSetting.setTableId(cursor.getInt(cursor.getColumnIndexOrThrow("tableID")));
                tableSetting.setName(cursor.getString(cursor.getColumnIndexOrThrow("name")));
                tableSetting.setCode(cursor.getString(cursor.getColumnIndexOrThrow("code")));
                tableSettings.add(tableSetting);
            }
        } finally {
            TimeUtils.close(cursor);
        }
        return tableSettings;
    }

    /**
     * Reads queueitemmember's first nine columns by position, keeping only rows whose isShow is 1.
     */
    public static List<MemberBean> queryMembers() {
        String sql = "select * from queueitemmember where isShow=1";
        List<MemberBean> beans = new ArrayList<MemberBean>();
        Cursor cursor = null;
        try {
            cursor = dbHelper.query(String.format(sql), null);
            while (cursor.moveToNext()) {
                MemberBean bean = new MemberBean();
                bean.setId(cursor.getString(0));
                bean.setCardtype(cursor.getString(1));
                // String.valueOf on a null column value gives the four-letter text "null", not a
                // null reference.
                bean.setSex(String.valueOf(cursor.getString(2)));
                bean.setNickname(String.valueOf(cursor.getString(3)));
                bean.setOpenid(String.valueOf(cursor.getString(4)));
                bean.setLabel(String.valueOf(cursor.getString(5)));
                bean.setNation(String.valueOf(cursor.getString(6)));
                bean.setDate(String.valueOf(cursor.getString(7)));
                bean.setHeadimg(String.valueOf(cursor.getString(8)));
                beans.add(bean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            cursor.close();
        }
        return beans;
    }

    /**
     * Each row goes through TableSettingMapper.toTableSetting, which needs the code, model and
     * start_num columns from schema version 7. If one is missing, the exception is printed and the
     * list comes back empty.
     */
    public static List<TableSettingBean> queryTableSettings() {
        String sql = "select * from QueueTable where isShow=1";
        List<TableSettingBean> beans = new ArrayList<TableSettingBean>();
        Cursor cursor = null;
        try {
            cursor = dbHelper.query(String.format(sql), null);
            while (cursor.moveToNext()) {
                beans.add(TableSettingMapper.toTableSetting(cursor));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            cursor.close();
        }
        return beans;
    }

    // 查询超时折扣语句
    public static List<TimeOut> queryTimeOuts() {
        List<TimeOut> timeOuts = new ArrayList<TimeOut>();
        // No arguments are given and the SQL has no format specifiers, so format returns the query
        // unchanged.
        String sql = String.format("SELECT * FROM TimeoutDiscount ORDER BY time ASC");
        Cursor cursor = null;
        try {
            cursor = dbHelper.query(sql, null);
            while (cursor.moveToNext()) {
                TimeOut timeOut = new TimeOut();
                // These lookups use getColumnIndex, which returns -1 instead of throwing when a
                // column is absent.
                timeOut.setId(cursor.getInt(cursor.getColumnIndex("id")));
                timeOut.setTime(cursor.getInt(cursor.getColumnIndex("time")));
                timeOut.setDiscountRemark(cursor.getString(cursor.getColumnIndex("remark")));
                timeOuts.add(timeOut);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            cursor.close();
        }
        return timeOuts;
    }

}
