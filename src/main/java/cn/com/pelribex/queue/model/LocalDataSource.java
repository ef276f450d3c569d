/*
 * Reads and writes the queueing app's SQLite tables: QueueItem holds each ticket, OperateItem an
 * action log keyed by ticket id, QueueItemMember member details, QueueTable the table categories
 * and SeatItem the seats, along with the reportview, QueueView and WaitView views. One shared
 * instance holds both the raw DBHelper and a SqlBrite BriteDatabase that wraps it. Methods
 * returning an Observable come from the wrapper's createQuery and emit again when a write made
 * through the wrapper names their table; the other reads run once on the helper and return a
 * snapshot. Throughout the queries, a ticket counts as waiting while state is 0 and queueClear is
 * 0. Several ticket writes, such as taking, calling or abandoning a number, pair the QueueItem
 * change with an OperateItem row, while raw execSQL writes go around the wrapper and raise no
 * change notification.
 */
package cn.com.pelribex.queue.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.text.TextUtils;
import android.util.Log;

import cn.com.pelribex.queue.beans.CountInfoBean;
import cn.com.pelribex.queue.beans.MemberBean;
import cn.com.pelribex.queue.beans.OperateBean;
import cn.com.pelribex.queue.beans.QueueBean;
import cn.com.pelribex.queue.beans.ReportBean;
import cn.com.pelribex.queue.beans.SeatCountBean;
import cn.com.pelribex.queue.beans.TableSettingBean;
import cn.com.pelribex.queue.beans.WaitInfoBean;
import cn.com.pelribex.queue.beans.business.PhoQueueShoptableInfo;
import cn.com.pelribex.queue.bluetooth.TimeUtils;
import cn.com.pelribex.queue.database.CountInfoMapper;
import cn.com.pelribex.queue.database.DBHelper;
import cn.com.pelribex.queue.database.QueueMapper;
import cn.com.pelribex.queue.database.ReportMapper;
import cn.com.pelribex.queue.database.TableSettingMapper;
import cn.com.pelribex.queue.database.WaitInfoMapper;
import cn.com.pelribex.queue.push.bean.PushWaitinfoBean;
import cn.com.pelribex.queue.util.PreferenceStore;

import com.squareup.sqlbrite.BriteDatabase;
import com.squareup.sqlbrite.SqlBrite;

import rx.Observable;
import rx.Subscriber;

import java.util.ArrayList;
import java.util.List;

/**
 * Lazily created singleton over the queue database; every public method works on the shared
 * dbHelper and db pair built in the private constructor.
 */
@Deprecated
public class LocalDataSource {

    /**
     * Set by the first getInstance call and never reset afterwards, not even by close.
     */
    private static LocalDataSource INSTANCE;

    /**
     * Used for one-shot reads through query and for raw execSQL writes, none of which notify the
     * reactive queries.
     */
    private final DBHelper dbHelper;
    /**
     * Wrapper over dbHelper used for Observable queries and for the inserts, updates and deletes
     * that should refresh them.
     */
    private final BriteDatabase db;

    private LocalDataSource() {
        dbHelper = DBHelper.getInstance();
        SqlBrite sqlBrite = SqlBrite.create(new SqlBrite.Logger() {
            @Override
            public void log(String message) {
                // Every SqlBrite log message is sent at the wtf level under this tag.
                Log.wtf("LocalDataSource","log: >>>>"+message);
            }
        });
        // Every reactive query and write below goes through this wrapper, and table-change
        // notifications come from it. Schedulers.io() is passed as the scheduler the wrapper uses.
        db = sqlBrite.wrapDatabaseHelper(dbHelper, rx.schedulers.Schedulers.io());
    }

    /**
     * Returns the shared instance, building it with its database wrapper on the first call.
     */
    public static LocalDataSource getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new LocalDataSource();
        }
        return INSTANCE;
    }

    /**
     * 插入排队信息到数据库
     * @param bean 要保存的排队信息
     */
    public synchronized boolean insertQueueInfo(QueueBean bean) {
        // The QueueItem row is written first; its insert result alone decides the return value.
        ContentValues values = new ContentValues();
        values.put("id", bean.getId());
        values.put("queueName", bean.getQueueName());
        values.put("queueNO", bean.getQueueNo());
        values.put("crmName", bean.getCrmName());
        values.put("tableID", bean.getTableId());
        values.put("count", bean.getCount());
        values.put("duration", bean.getDuration());
        values.put("source", bean.getSource());
        values.put("state", bean.getState());
        values.put("queueClear", bean.getQueueClear());
        values.put("date", bean.getDate());
        values.put("callTimes", bean.getCallTime());
        values.put("upload", bean.getUpload());
        values.put("time", bean.getTime());
        values.put("phoneNum", bean.getPhoneNum());
        values.put("operateTime", bean.getOperateTime());
        values.put("onlineId", bean.getOnlineId());
        // db.insert gives the new row id, or -1 if the insert fails, so the check below is false
        // on failure.
        long queueItem = db.insert("QueueItem", values);

        // The take-number log row carries the same id and the current time; it is inserted whether
        // or not the QueueItem insert succeeded.
        ContentValues values2 = new ContentValues();
        values2.put("id", bean.getId());
        values2.put("operate", "取号");
        values2.put("operatetime", TimeUtils.getCurrentDateTime());
        db.insert("OperateItem", values2);
        return queueItem > 0;
    }

    /**
     * 插入排队会员信息到数据库
     */
    public boolean insertQueueMember(MemberBean bean) {
        // Member details are keyed by the same id as the ticket; clearQueue and clearDatabase
        // delete every row of this table.
        ContentValues values = new ContentValues();
        values.put("id", bean.getId());
        values.put("cardtype", bean.getCardtype());
        values.put("sex", bean.getSex());
        values.put("nickname", bean.getNickname());
        values.put("openid", bean.getOpenid());
        values.put("label", bean.getLabel());
        values.put("nation", bean.getNation());
        values.put("date", bean.getDate());
        values.put("heading", bean.getHeadimg());
        // Returns true only when the insert produced a row id above zero.
        return db.insert("QueueItemMember", values)>0;
    }

    //取得Queue列表
    public Observable<List<QueueBean>> getQueue(int tableID) {
        // The three branches pick what the list shows: 100 means every waiting ticket across
        // tables, 200 means handled tickets (state not 0) that are not cleared, and any other
        // value is one table's waiting tickets.
        String query;
        if (tableID == 100) {
            boolean isOrder = PreferenceStore.isOrder();
            // With ordering on, position counts waiting tickets of the same table with a smaller
            // queueNo, so tables interleave; for example, table 1 with tickets 1 and 2 and table 2
            // with ticket 1 give positions 0, 1 and 0 and the order table-1 #1, table-2 #1,
            // table-1 #2.
            if (isOrder) {
                //按在本台位中的位置排序
                query = String.format("select q.*,b.name, " +
                        "      (select count(*)from  QueueItem as t where t.[queueNo]<q.[queueNo] and t.tableID=q.[tableID] and t.state=0 and t.queueClear=0) as position \n" +
                        "from QueueItem as q,QueueTable as b where  q.tableID=b.id and state=0 and queueClear=0 order by position asc,tableID ");
            } else {
                query = String.format("select a.*,b.name from QueueItem a,QueueTable b where  a.tableID=b.id and queueClear = 0 and state = 0");
            }
        } else if (tableID == 200) {
            // This branch joins no QueueTable, so its rows carry no table name column.
            query = String.format("select * from QueueItem where queueClear = 0 and state != 0 order by %s desc", "operateTime");
        } else {
            query = String.format("select a.* ,b.name from QueueItem a,QueueTable b  where a.tableID=b.id and state = 0 and queueClear = 0 and tableID = %d", tableID);
        }

        // Only QueueItem is named as the trigger table, so a change to QueueTable names made
        // through db does not re-run this query by itself.
        return db.createQuery("QueueItem", query).mapToList(QueueMapper.queueRowMapper);
    }

    //查询数据库排队队列的数量
    public int getQueueCount(int tableId) {
        // Counts follow the same three cases as getQueue, with 100 for all waiting, 200 for
        // handled and any other value for one table.
        String query = null;
        if (tableId == 100) {
            query = String.format("select count(id) from QueueItem where state = 0 and queueClear = 0");
        } else if (tableId == 200) {
            query = String.format("select count(id) from QueueItem where queueClear = 0 and state != 0");
        } else {
            query = String.format("select count(id) from QueueItem where state = 0 and queueClear = 0 and  tableID = %d", tableId);
        }
        Cursor cursor = null;
        List<QueueBean> list = new ArrayList<>();
        int len = 0;
        // If the query throws, the error is printed and 0 is returned.
        try {
            cursor = dbHelper.query(query, null);
            if (cursor.moveToFirst()) {
                len = cursor.getInt(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            cursor.close();
        }

        return len;
    }

    /**
     * 获得台位设置
     */
    public TableSettingBean queueSetting(int type) {
        // Looks up the QueueTable row whose id equals type.
        Cursor cursor = null;
        TableSettingBean bean;
        try {
            cursor = dbHelper.query("select * from QueueTable where id = ?", new String[]{String.valueOf(type)});
            bean = new TableSettingBean();
            // When no row matches, an empty bean with no minimum or maximum set is returned rather
            // than null.
            if(cursor.moveToNext()){
                bean.setMost(cursor.getString(cursor.getColumnIndexOrThrow("maxPeople")));
                bean.setLeast(cursor.getString(cursor.getColumnIndexOrThrow("minPeople")));
            }
        } finally {
            TimeUtils.closeCursors(cursor);
        }
        return bean;
    }

    /**
     * 获得显示的台位种类
     */
    public int[] queueShowTerrace() {
        Cursor cursor = null;
        int[] terrace = null;
        try {
            // Only table ids whose isShow is 1 are returned, in the cursor's order.
            cursor = dbHelper.query("select id from QueueTable where isShow = ?", new String[]{String.valueOf(1)});
            // The array is sized to the row count, so it is empty, not null, when no table is
            // shown.
            terrace = new int[cursor.getCount()];
            if(cursor.moveToFirst()){
                for (int i = 0; i < cursor.getCount(); i++) {
                    terrace[i] = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
                    cursor.moveToNext();
                }
            }
        } finally {
            TimeUtils.closeCursors(cursor);
        }
        return terrace;
    }

    /**
     * 更新人数
     * @param id 排队ID
     * @param count 人数
     */
    public void updatePeopleCount(String id, int count) {
        // Written through db so QueueItem observers refresh; unlike state changes, no OperateItem
        // log row is added.
        ContentValues values = new ContentValues();
        values.put("count", count);
        db.update("QueueItem", values, "id = ?", new String[]{id});

    }

    /**
     * 预约
     * @param id 排队ID
     * @param keep 配制参数
     */
    public void reservedQueue(String id, int keep) {
        // Stores keep on the ticket through db; no operation log row is written.
        ContentValues values = new ContentValues();
        values.put("keep", keep);
        db.update("QueueItem", values, "id = ?", new String[]{id});
    }

    /**
     * 更新排队状态并记录操作
     * @param bean 排队信息
     * @param state 新状态
     * @param stateStr 操作描述
     */
    public boolean updateQueue(QueueBean bean, int state, String stateStr) {
        boolean flag = false;

        // Every state change also stamps operateTime below, which the 200 list in getQueue sorts
        // by.
        ContentValues values = new ContentValues();
        values.put("state", state);
        // Going back to waiting resets callTimes so the ticket no longer shows as being called.
        if (state == 0) {
            //重新等待的状态,需要清空叫号次数
            values.put("callTimes", 0);
        }
        if (state == 1) {
            //当用餐中的时候,要计算等待时间
            String start = bean.getTime(); //排队确认时间
            // Duration runs from the ticket's time value up to the current time as worked out by
            // TimeUtils.calculateDuration.
            String dur = TimeUtils.calculateDuration(TimeUtils.getCurrentTime(), start);
            values.put("duration", dur);
        }
        //更新操作时间
        values.put("operateTime", TimeUtils.getCurrentDateTime());
        // The return value reflects only this update; the log row below is inserted even when no
        // QueueItem row matched.
        int res = db.update("QueueItem", values, "id=?", new String[]{bean.getId()});
        if (res > 0) {
            flag = true;
        } else {
            flag = false;
        }
        ContentValues values2 = new ContentValues();
        values2.put("id", bean.getId());
        values2.put("operate", stateStr);
        values2.put("operatetime", TimeUtils.getCurrentDateTime());
        db.insert("OperateItem", values2);
        return flag;
    }

    /**
     * 查询报表视图中的全部记录
     */
    public List<ReportBean> getAllReportBean() {
        // Reads the whole reportview at once; the extra date argument has no matching format slot
        // and is ignored by String.format.
        List<ReportBean> reportBeans = new ArrayList<>();
        String sql = String.format("SELECT * FROM %s", "reportview", "date");
        Cursor cursor = null;
        try {
            cursor = dbHelper.query(sql, null);
            while (cursor.moveToNext()) {
                reportBeans.add(ReportMapper.toReport(cursor));
            }
        } finally {
            TimeUtils.closeCursors(cursor);
        }
        return reportBeans;
    }


    /**
     * 查询所有小于当前日期的报表信息
     */
    public Observable<List<ReportBean>> getReportBean() {
        // SQLite's date('now') yields today's UTC date as YYYY-MM-DD, and the comparison is
        // textual, so only rows dated before today pass.
        String sql = String.format("SELECT * FROM %s WHERE %s < date('now')", "reportview", "date");
        // The trigger table is the view name, and writes in this class name only base tables, so
        // their changes do not re-run this query.
        return db.createQuery("reportview", sql).mapToList(ReportMapper.rowMapper);
    }

    /**
     * 将所有日期小于当前日期的排队信息的上传字段状态值修改为已上传
     */
    public void updateReportBean() {
        // Runs on the raw writable database, so QueueItem observers on db are not notified of the
        // upload flag change; SQL errors are printed and swallowed.
        String sql = String.format("update QueueItem set upload=1 where date < date('now')");
        try {
            dbHelper.getWritableDatabase().execSQL(sql);
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }
    /**
     * Unlike updateReportBean, this compares full date-times: a date-only value for today becomes
     * today's midnight, which is earlier than now, so today's rows are marked too.
     */
    public void updateReportBeanAll() {
        String sql = String.format("update QueueItem set upload=1 where datetime(date) < datetime('now')");
        try {
            dbHelper.getWritableDatabase().execSQL(sql);
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }

    /**
     * 将排队信息全部标记为已清除
     * @return 更新的条数
     */
    public int clearQueue() {
        // Tickets are soft-cleared by flagging queueClear, while the log and member tables below
        // are emptied outright.
        ContentValues values = new ContentValues();
        values.put("queueClear", 1);
        // Only rows not already cleared are counted; for example, five rows with two already
        // cleared return 3.
        int i = db.update("QueueItem", values, "queueClear!=?", new String[]{"1"});
        //清理operate表
        db.delete("OperateItem", null);
        //清理member表
        db.delete("QueueItemMember", null);
        return i;
    }

    /**
     * 查询同一台位中排在指定排队之前(含)的等待号码列表
     */
    public List<QueueBean> getAllBatchNum(QueueBean bean) {
        // Returns waiting tickets of the bean's table whose time is not after the bean's own time,
        // so the bean itself is included when still waiting.
        Cursor cursor = null;
        List<QueueBean> beans = new ArrayList<>();
        // The row order is left to SQLite, since the query has no ORDER BY.
        String query = String.format("select * from %s where %s <=? and %s=0 and %s=0 and %s=?",
                "QueueItem", "time", "queueClear", "state", "tableID");
        Log.d("LocalDataSource",query);
        QueueBean queueBean;
        try {
            cursor = dbHelper.query(query, new String[]{bean.getTime(),bean.getTableId()});
            while (cursor.moveToNext()) {
                // Only id, callTimes, state, queueNO and queueName are filled in; the other fields
                // stay at their defaults.
                queueBean = new QueueBean();
                queueBean.setId(cursor.getString(cursor.getColumnIndexOrThrow("id")));
                queueBean.setCallTime(cursor.getInt(cursor.getColumnIndexOrThrow("callTimes")));
                queueBean.setState(cursor.getInt(cursor.getColumnIndexOrThrow("state")));
                queueBean.setQueueNo(cursor.getString(cursor.getColumnIndexOrThrow("queueNO")));
                queueBean.setQueueName(cursor.getString(cursor.getColumnIndexOrThrow("queueName")));
                beans.add(queueBean);
            }
        } finally {
            TimeUtils.closeCursors(cursor);
        }
        return beans;
    }

    //叫号,叫号次数加一并记录操作
    public boolean callQueue(String queueId, int oldCall) {
        ContentValues values = new ContentValues();
        // Pre-increment means both the stored value and the log text use the new count; for
        // example, oldCall 2 stores 3 and logs the call number as 3.
        values.put("callTimes", ++oldCall);
        int res = db.update("QueueItem", values, "id=?", new String[]{queueId});
        ContentValues operate = new ContentValues();
        operate.put("id", queueId);
        operate.put("operate", "叫号" + oldCall);
        operate.put("operatetime", TimeUtils.getCurrentDateTime());
        // The log row is written even when no ticket matched queueId.
        db.insert("OperateItem", operate);
        if (res > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Calls a batch of tickets inside one transaction, so either every update and log row is kept
     * or none are.
     */
    public boolean callQueues(List<QueueBean> beans) {
        BriteDatabase.Transaction transaction = null;
        try {
            transaction = db.newTransaction();
            for (QueueBean queueBean : beans) {
                ContentValues values = new ContentValues();
                // The new count comes from each bean's in-memory callTime, not from the value
                // stored in the database.
                values.put("callTimes", queueBean.getCallTime() + 1);
                //叫号次数加一并记录操作
                ContentValues operate = new ContentValues();
                operate.put("id", queueBean.getId());
                operate.put("operate", "叫号" + (queueBean.getCallTime() + 1));
                operate.put("operatetime", TimeUtils.getCurrentDateTime());
                db.insert("OperateItem", operate);
                db.update("QueueItem", values, "id=?", new String[]{queueBean.getId()});
            }
            // Only reaching markSuccessful commits; any exception skips it, so end() rolls back
            // and false is returned.
            transaction.markSuccessful();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable e) {
            //其他错误同样按失败处理
        } finally {
            try {
                // Ending the transaction commits or rolls back, and SqlBrite then sends a single
                // QueueItem and OperateItem notification for the batch.
                transaction.end();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    //取消叫号,callTimes变为0
    public boolean cancelCall(QueueBean queueBean) {
        // Resets the call count without changing state and without adding a log row.
        ContentValues values = new ContentValues();
        values.put("callTimes", 0);
        int res = db.update("QueueItem", values, "id=?", new String[]{queueBean.getId()});
        if (res > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 查询所有时间戳大于指定时间或者操作时间大于指定时间的排队信息
     */
    public List<QueueBean> findQueueItemsAfter(String queryTime) {
        List<QueueBean> queueBeans = new ArrayList<>();
        // The three placeholders all bind queryTime: the CASE picks time when the ticket was taken
        // after queryTime and operateTime otherwise, and the filter keeps tickets taken or
        // operated after it; the fourth format argument is unused.
        String sql = String.format("select *,\n" +
                "   CASE WHEN time>? THEN time ELSE operateTime END as optime \n" +
                "from %s where queueClear = 0 \n" +
                "and ( %s >? or %s >? ) order by optime", "QueueItem", "time", "operateTime", "time");
        Cursor cursor = null;
        try {
            // Results are ordered by that chosen time, so a ticket taken earlier but operated
            // after queryTime sorts by its operation time.
            cursor = dbHelper.query(sql, new String[]{queryTime,queryTime,queryTime});
            while (cursor.moveToNext()) {
                queueBeans.add(QueueMapper.toQueueBean(cursor));
            }
        } finally {
            TimeUtils.closeCursors(cursor);
        }
        return queueBeans;
    }

    /**
     * 根据ID查询出排队信息
     */
    public QueueBean findQueueItemsById(String nqid) {
        // Returns null when no ticket has this id.
        QueueBean queueBean = null;
        String sql = String.format("select * from %s where %s =?", "QueueItem", "id");
        Cursor cursor = null;
        try {
            cursor = dbHelper.query(sql, new String[]{nqid});
            if(cursor.moveToNext()){
                queueBean= QueueMapper.toQueueBean(cursor);
            }
        } finally {
            TimeUtils.closeCursors(cursor);
        }
        return queueBean;
    }

    public String findTableNameById(String id) {

        // Returns the table name, or null when no table matches or the query fails.
        String sql = "SELECT name FROM QueueTable WHERE id=?";
        Cursor cursor = null;
        String s = null;
        try {
            cursor = dbHelper.query(sql, new String[]{String.valueOf(id)});
            if(cursor.moveToFirst()){
                s = cursor.getString(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            cursor.close();
        }
        return s;
    }

    /**
     * 查询指定排队的操作记录
     */
    public List<OperateBean> getOperateInfo(String time) {
        List<OperateBean> operateBeans = new ArrayList<>();
        // The argument, whatever its name, is matched against OperateItem.id, which is the ticket
        // id each log row carries.
        String sql = String.format("select * from %s where  %s=?", "OperateItem", "id");
        Cursor cursor = null;
        try {
            cursor = dbHelper.query(sql, new String[]{time});
            OperateBean operateBean;
            while (cursor.moveToNext()) {
                operateBean = new OperateBean();
                operateBean.setId(cursor.getString(cursor.getColumnIndexOrThrow("id")));
                operateBean.setOperate(cursor.getString(cursor.getColumnIndexOrThrow("operate")));
                operateBean.setTime(cursor.getString(cursor.getColumnIndexOrThrow("operatetime")));
                operateBeans.add(operateBean);
            }
        } finally {
            TimeUtils.closeCursors(cursor);
        }
        return operateBeans;
    }

    //查询指定排队前面有多少人
    public int findCountItem(String id) {
        // Counts waiting tickets in the same table whose time is strictly earlier than this
        // ticket's; an unknown id makes both subqueries NULL, so the count is 0.
        String sql = String.format(
                "select count(*) as num from %s q where  q.state=0 and q.queueClear=0 and q.time<(select qi.time from queueItem qi where qi.id=?)and q.tableID=(select qii.tableID from queueItem qii where qii.id=?)"
                , "QueueItem");
        int total = 0;
        Cursor cursor = null;
        try {
            cursor = dbHelper.query(sql, new String[]{id, id});
            if(cursor.moveToFirst()){
                int num = cursor.getColumnIndexOrThrow("num");
                total = cursor.getInt(num);
            }
        } finally {
            TimeUtils.closeCursors(cursor);
        }
        return total;
    }

    //根据手机号查询排队信息
    public List<QueueBean> findQueueItemsByPhone(String string) {
        List<QueueBean> list = new ArrayList<>();
        // Only uncleared tickets match, in any state, newest first by time.
        String query = String.format("select * from %s where %s =? and %s=0 order by %s desc", "QueueItem", "phoneNum", "queueClear", "time");
        Cursor cursor = null;
        try {
            cursor = dbHelper.query(query, new String[]{string});
            while (cursor.moveToNext()) {
                QueueBean queueBean = QueueMapper.toQueueBean(cursor);
                list.add(queueBean);
            }
        } finally {
            TimeUtils.closeCursors(cursor);
        }
        return list;
    }

    //根据台位和号码查询排队信息
    public List<QueueBean> findQueueItemsByTableAndNum(int tableId, String queueNo) {
        List<QueueBean> list = new ArrayList<>();
        String query = String.format("select * from %s where %s =?  and %s=? and %s=0 order by %s desc", "QueueItem", "tableID", "queueNO", "queueClear", "time");
        Log.d("LocalDataSource",query);
        Cursor cursor = null;
        try {
            // The table id is bound as text, so SQLite compares it under the column's affinity.
            cursor = dbHelper.query(query, new String[]{tableId + "", queueNo});
            while (cursor.moveToNext()) {
                QueueBean queueBean = QueueMapper.toQueueBean(cursor);
                list.add(queueBean);
            }
        } finally {
            TimeUtils.closeCursors(cursor);
        }
        return list;
    }

    /**
     * 查询台位设置信息
     */
    public List<TableSettingBean> getTableInfos() {
        List<TableSettingBean> list = new ArrayList<>();
        Cursor cursor = null;
        String query = String.format("SELECT * FROM %s", "QueueTable");
        try {
            cursor = dbHelper.query(query, null);
            while (cursor.moveToNext()) {
                list.add(TableSettingMapper.toTableSetting(cursor));
            }
        } finally {
            TimeUtils.closeCursors(cursor);
        }
        return list;
    }


    /**
     * RxJava 监听查询台位设置信息
     */
    public Observable<List<TableSettingBean>> selectTableInfo() {
        String query = String.format(
                "select * from %s ", "QueueTable");
        // Re-runs whenever QueueTable is written through db, as updateTableInfo and clearDatabase
        // do.
        return db.createQuery("QueueTable", query).mapToList(TableSettingMapper.rowMapper);
    }

    /**
     * 查询台位推送信息
     */
    public Observable<List<PushWaitinfoBean>> getPushWaitInfo() {
        // The work runs once per subscription on the subscriber's thread, emits one list and
        // completes; it is not re-run when the tables change.
        return Observable.create(new Observable.OnSubscribe<List<PushWaitinfoBean>>() {
            @Override
            public void call(Subscriber<? super List<PushWaitinfoBean>> subscriber) {
                Log.e("TAG,getPushWaitInfo", System.currentTimeMillis() + "");
                // One summary is built for each shown table, using four extra queries per table.
                Cursor cursor = dbHelper.query("select * from QueueTable  where isShow=1", null);
                ArrayList<PushWaitinfoBean> list = new ArrayList<>();
                Log.e("TAG,getPushWaitInfo", System.currentTimeMillis() + "");
                PushWaitinfoBean client;
                Cursor result1 = null;
                while (cursor.moveToNext()) {

                    client = new PushWaitinfoBean();
                    client.setName(cursor.getString(cursor.getColumnIndex("name")));
                    client.setMinPeo(cursor.getInt(cursor.getColumnIndex("minPeople")));
                    client.setMaxPeo(cursor.getInt(cursor.getColumnIndex("maxPeople")));
                    int tableId = cursor.getInt(cursor.getColumnIndex("id"));

                    /**
                     * 普通查询
                     */
                    String callingName = "select group_concat(queueName) from QueueItem where callTimes!=0 and state=0 and queueClear=0 and tableID=" + tableId;
                    Cursor callingNameCur = dbHelper.query(callingName, null);
                    if (callingNameCur.moveToFirst()) {
                        String string = callingNameCur.getString(0);
                        if (string == null) {
                            string = "";
                        }
                        client.setCalling(string);
                    } else {
                        client.setCalling("");
                    }

                    // The current number is the highest-queueNo ticket that is in state 1, or in
                    // state 2 after being called; with none, the placeholder string below is
                    // stored.
                    String currentNum = "select queueName from QueueItem  where  ((state =1) or (callTimes!=0 and state=2)) and tableID=" + tableId + " and queueClear=0 order by queueNo desc limit 0,1";
                    Cursor currentNumCur = dbHelper.query(currentNum, null);
                    if (currentNumCur.moveToFirst()) {
                        String string = currentNumCur.getString(0);
                        if (string == null) {
                            string = "无";
                        }
                        client.setCall(string);
                    } else {
                        client.setCall("无");
                    }

                    // The last taken number is the highest-queueNo ticket still waiting in this
                    // table.
                    String lastNum = "select queueName from QueueItem  where  state=0 and queueClear=0 and tableID=" + tableId + " order by queueNo desc limit 0,1 ";
                    Cursor lastNumCur = dbHelper.query(lastNum, null);
                    if (lastNumCur.moveToFirst()) {
                        String string = lastNumCur.getString(0);
                        if (string == null) {
                            string = "无";
                        }
                        client.setTake(string);
                    } else {
                        client.setTake("无");
                    }

                    String waitHM = "select count(id) from QueueItem  where state=0 and queueClear=0 and tableID=" + tableId;
                    // result1 is replaced on every pass and is closed with the other per-table
                    // cursors at the end of each pass.
                    result1 = dbHelper.query(waitHM, null);
                    if (result1.moveToFirst()) {
                        client.setWait(result1.getInt(0));
                    } else {
                        client.setWait(0);
                    }
                    list.add(client);
                    TimeUtils.closeCursors(callingNameCur, currentNumCur, lastNumCur, result1);


                    Log.e("TAG,getPushWaitInfo", System.currentTimeMillis() + "");
                }
                Log.e("TAG,getPushWaitInfo", System.currentTimeMillis() + "");
                TimeUtils.closeCursors(cursor, result1);
                Log.e("TAG,getPushWaitInfo", System.currentTimeMillis() + "");
                subscriber.onNext(list);
                subscriber.onCompleted();
            }
        });

    }

    /**
     * 更新台位设置
     * @param list 台位设置列表
     */
    public void updateTableInfo(List<TableSettingBean> list) {
        // One update per bean, matched on its id; a bean whose id has no row changes nothing, and
        // each update notifies QueueTable observers separately since no transaction wraps the
        // loop.
        for (TableSettingBean tableSettingBean : list) {
            Log.e("updateTableInfo", tableSettingBean.toString());
            ContentValues values = new ContentValues();
            values.put("isShow", tableSettingBean.getShow());
            values.put("name", tableSettingBean.getName());
            values.put("minPeople", tableSettingBean.getLeast());
            values.put("maxPeople", tableSettingBean.getMost());
            values.put("maxCount", tableSettingBean.getNum());
            values.put("waitTime", tableSettingBean.getTime());
            values.put("code", tableSettingBean.getCode());
            values.put("model", tableSettingBean.getModel());
            values.put("start_num", tableSettingBean.getStartNum());

            db.update("QueueTable", values, "id = ?", new String[]{String.valueOf(tableSettingBean.getId())});
        }
    }


    /**
     * 更新WaitTime
     */
    public void updateWaitTime() {
        //以下查询该表中所有等待中的排队并更新等待时长
        BriteDatabase.Transaction transaction = null;
        Cursor query = null;
        try {
            // The waiting tickets are read before the transaction starts; each row then gets its
            // duration recomputed against the current time.
            query = dbHelper.query("select id,time from QueueItem where state=0 and queueClear = 0", null);
            transaction = db.newTransaction();
            while (query.moveToNext()) {
                String string = query.getString(query.getColumnIndexOrThrow("id"));
                String string2 = query.getString(query.getColumnIndexOrThrow("time"));
                String time = TimeUtils.getCurrentTime();
                String dur = TimeUtils.calculateDuration(time, string2);
                ContentValues values = new ContentValues();
                values.put("duration", dur);
                db.update("QueueItem", values, "id=?", new String[]{string});
            }
            // All duration updates commit together, and QueueItem observers get one notification
            // when the transaction ends.
            transaction.markSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                transaction.end();
                query.close();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }


    /**
     * 查询各台位的统计信息
     */
    public Observable<List<CountInfoBean>> getCountInfos() {
        // The selected view columns are joined with commas into a fixed column list.
        String s = TextUtils.join(",", new String[]{
                "name", "totalQty", "totalPeopQty", "eatQty", "eatPeopQty", "lostQty", "lostPeopQty",
                "waitTimeAll", "waitCount"});
        String sql = String.format("SELECT %s FROM %s",
                s, "QueueView");
        // The trigger table is the view name, so writes in this class that name only base tables
        // do not re-run it.
        return db.createQuery("QueueView", sql).mapToList(CountInfoMapper.rowMapper);
    }

    /**
     * 查询等位视图中的信息
     */
    public Observable<List<WaitInfoBean>> getWaitInfos() {
        String sql = String.format("SELECT * FROM %s", "WaitView");
        // As with the other view queries, writes that name only base tables do not re-run this
        // query.
        return db.createQuery("WaitView", sql).mapToList(WaitInfoMapper.rowMapper);
    }

    /**
     * 查询各显示台位的座位数量
     */
    public List<SeatCountBean> getTableSeatInfo() {
        List<SeatCountBean> seatCountBeens = new ArrayList<>();
        // For each shown table, num counts the SeatItem rows whose tableID is that table's id.
        String query = String.format(
                "select q.* ,(select count(*) from %s as s where s.[tableID]=q.id)as num from %s as q where q.[isShow]='1'", "SeatItem", "QueueTable");
        Cursor cursor = null;
        try {
            cursor = dbHelper.query(query, new String[]{});
            while (cursor.moveToNext()) {
                SeatCountBean seatCountBean = new SeatCountBean();
                seatCountBean.setName(cursor.getString(cursor.getColumnIndex("name")));
                seatCountBean.setCount(cursor.getInt(cursor.getColumnIndex("num")));
                seatCountBean.setTableId(cursor.getInt(cursor.getColumnIndex("id")));
                seatCountBean.setMin(cursor.getInt(cursor.getColumnIndexOrThrow("minPeople")));
                seatCountBean.setMax(cursor.getInt(cursor.getColumnIndexOrThrow("maxPeople")));
                seatCountBeens.add(seatCountBean);
            }
        } finally {
            TimeUtils.closeCursors(cursor);
        }
        return seatCountBeens;
    }

    /**
     * 查询指定日期未清除的排队数量
     * @param date 日期
     * @return 数量
     */
    public int getTotalWaitQty(String date) {
        final int[] a = {0};
        Cursor cursor = null;
        // Counts uncleared tickets whose date text equals the given date; a query error gives 0.
        String sql = "select count(*) from QueueItem where queueClear=0 and date=?";
        try {
            cursor = dbHelper.query(sql, new String[]{String.valueOf(date)});
            while (cursor.moveToNext()) {
                a[0] = cursor.getInt(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            TimeUtils.closeCursors(cursor);
        }
        return a[0];
    }

    public List<TableSettingBean> getTableStartInfo() {
        List<TableSettingBean> list = new ArrayList<>();
        Cursor cursor = null;
        // Reads only each table's id and starting number.
        String sql = String.format("SELECT id,start_num from QueueTable");
        try {
            cursor = dbHelper.query(sql, null);
            while (cursor.moveToNext()) {
                TableSettingBean tableSettingBean = new TableSettingBean();
                tableSettingBean.setId(cursor.getInt(cursor.getColumnIndex("id")));
                tableSettingBean.setStartNum(cursor.getInt(cursor.getColumnIndex("start_num")));
                list.add(tableSettingBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            TimeUtils.closeCursors(cursor);
        }
        return list;
    }

    /**
     * 查询显示中的台位信息
     * @return 台位列表
     */
    public List<PhoQueueShoptableInfo> getTableInfoList() {
        List<PhoQueueShoptableInfo> data = new ArrayList<>();
        // Columns are read by position from SELECT *, so the mapping depends on the declared
        // column order of QueueTable.
        String sql = String.format("SELECT * FROM queuetable WHERE isShow=1");
        Cursor cursor = null;
        try {
            cursor = dbHelper.query(sql, null);
            PhoQueueShoptableInfo Info;
            while (cursor.moveToNext()) {
                Info = new PhoQueueShoptableInfo();
                Info.typename = cursor.getString(1);
                Info.minpeoplecount = cursor.getInt(2);
                Info.maxpeoplecount = cursor.getInt(3);
                Info.daymaxnumber = cursor.getInt(4);
                Info.singlewaitingtime = cursor.getInt(5);
                data.add(Info);
            }
        } finally {
            TimeUtils.closeCursors(cursor);
        }
        return data;
    }

    //取消在线排队
    public synchronized boolean cancelOnlineQueue(String queueId) {
        ContentValues values = new ContentValues();
        // State 3 is the abandoned state; the operatetime key names the operateTime column, since
        // SQLite column names ignore case.
        values.put("state", 3);
        String time = TimeUtils.getCurrentDateTime();
        values.put("operatetime", time);
        int i = db.update("QueueItem", values, "id = ?", new String[]{queueId});
        ContentValues values2 = new ContentValues();
        values2.put("id", queueId);
        // The log row shares the exact timestamp written to the ticket.
        values2.put("operate", "放弃");
        values2.put("operatetime", time);
        db.insert("OperateItem", values2);
        return i > 0;
    }

    /**
     * 将排队记录转为线上排队
     * @param queueId 排队ID
     */
    public synchronized boolean transformOfflineQueue(String queueId, String onlineId, String queueNo) {
        // Marks the ticket as online: crmName takes the given queueNo, source becomes 1 and
        // onlineId is stored; no log row is written.
        ContentValues values = new ContentValues();
        values.put("crmName", queueNo);
        values.put("source", 1);
        values.put("onlineId", onlineId);
        values.put("operateTime", TimeUtils.getCurrentDateTime());
        int row = db.update("QueueItem", values, "id = ?", new String[]{queueId});
        return row > 0;
    }

    /**
     * 修改二维码的内容
     */
    public void saveQueueQrCode(QueueBean bean, String d_queuecode) {
        // A raw write that QueueItem observers do not see; a null code is stored as the text
        // "null" by String.valueOf.
        String sql = "update QueueItem set qrCode=? where id=?";
        try {
            dbHelper.getWritableDatabase().execSQL(sql, new Object[]{String.valueOf(d_queuecode), String.valueOf(bean.getId())});
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes the wrapper and then the helper; errors are printed, not thrown.
     */
    public void close() {
        try {
            db.close();
            dbHelper.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getWaitAll() {
        // Counts waiting tickets across all tables.
        String query = "select count(id) as num from QueueItem  where  state=0 and queueClear=0";
        Cursor cursor = dbHelper.query(query, null);
        int id = 0;
        if (cursor.moveToNext()) {
            id = cursor.getInt(cursor.getColumnIndexOrThrow("num"));
        }
        TimeUtils.closeCursors(cursor);
        return id;
    }

    /**
     * 查询指定时间之前在该台位等待的人数
     */
    public int getQueueWaiting(String time, String tableId) {
        int total = 0;
        // State is bound as the text "0"; only tickets in the given table with a strictly earlier
        // time are counted.
        String sql = String.format("select count(*) from %s where  %s=? and %s=? and queueClear=0 and %s <?", "QueueItem", "state", "tableID", "time");
        Cursor cursor = null;
        try {
            cursor = dbHelper.query(sql, new String[]{String.valueOf(0), tableId, time});
            if (cursor.moveToNext()) {
                total = cursor.getInt(0);
            }
        } finally {
            TimeUtils.closeCursors(cursor);
        }
        return total;
    }

    /**
     * 清空所有排队表中的数据并还原台位设置
     */
    public void clearDatabase() {
        // db.execute runs the SQL without naming a table, so these deletes do not notify any
        // observer; only the QueueTable updates below do.
        db.execute("DELETE FROM OperateItem");
        db.execute("DELETE FROM QueueItem");
        db.execute("DELETE FROM QueueItemMember");
        db.execute("DELETE FROM SeatItem");
        // Rows 1 to 4 are reset to preset names and sizes, with row 4 hidden; other columns such
        // as code, model and start_num are left as they were, and ids above 4 are untouched.
        ContentValues values = new ContentValues();
        values.put("isShow", 1);
        values.put("name", "小桌");
        values.put("minPeople", 1);
        values.put("maxPeople", 2);
        values.put("maxCount", 999);
        values.put("waitTime", "");
        // An update changes only an existing row, so a missing id 1 stays missing.
        db.update("QueueTable", values, "id = ?", new String[]{"1"});

        ContentValues values1 = new ContentValues();
        values1.put("isShow", 1);
        values1.put("name", "中桌");
        values1.put("minPeople", 3);
        values1.put("maxPeople", 4);
        values1.put("maxCount", 999);
        values1.put("waitTime", "");
        db.update("QueueTable", values1, "id = ?", new String[]{"2"});


        ContentValues values2 = new ContentValues();
        values2.put("isShow", 1);
        values2.put("name", "大桌");
        values2.put("minPeople", 5);
        values2.put("maxPeople", 6);
        values2.put("maxCount", 999);
        values2.put("waitTime", "");
        db.update("QueueTable", values2, "id = ?", new String[]{"3"});


        ContentValues values3 = new ContentValues();
        values3.put("isShow", 0);
        values3.put("name", "包间");
        values3.put("minPeople", 7);
        values3.put("maxPeople", 12);
        values3.put("maxCount", 999);
        values3.put("waitTime", "");
        db.update("QueueTable", values3, "id = ?", new String[]{"4"});
    }

}
