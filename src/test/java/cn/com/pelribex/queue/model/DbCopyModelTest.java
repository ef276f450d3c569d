/*
 * Checks the first-run database setup. Before each test the Room tables are emptied and all six
 * legacy SQLite tables are dropped; firstRun then either builds default tables or copies legacy
 * rows. One test leaves the legacy database empty and expects three default tables. The other
 * creates every legacy table with one row each and expects each row back through its Room DAO.
 * Setup, the branch and the assertions all share the two database handles held in fields.
 */
package cn.com.pelribex.queue.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.database.sqlite.SQLiteDatabase;
import cn.com.pelribex.queue.database.DBHelper;
import cn.com.pelribex.queue.model.room.AppDataBase;
import cn.com.pelribex.queue.model.room.table.QueueItemBean;
import cn.com.pelribex.queue.model.room.table.QueueSeatBean;
import cn.com.pelribex.queue.model.room.table.QueueTableBean;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The first run, as DatabaseInitializer joins it: with no tables in the old Queue.db the default
 * tables are made, otherwise the old data is copied into the queue database.
 */
@RunWith(RobolectricTestRunner.class)
public class DbCopyModelTest {
    /**
     * These are the legacy tables dropped before each test, so a table made by one test can't push
     * the next one into the copy branch. The list must name every table that theOldQueueIsCopied
     * creates.
     */
    private static final String[] OLD_TABLES = {"QueueTable", "QueueItem", "queueitemmember", "OperateItem", "SeatItem", "TimeoutDiscount"};
    /**
     * Both handles come from getInstance, so the rows they see are not owned by this test
     * instance; nothingYet clears them before every test.
     */
    private final AppDataBase db = AppDataBase.getInstance();
    private final SQLiteDatabase old = DBHelper.getInstance().getWritableDatabase();

    @Before
    public void nothingYet() {
        // Dropping with IF EXISTS means a table that was never created is no error. Every test
        // starts with no Room rows and no legacy tables.
        db.queueTableDao().deleteAll();
        db.queueDao().deleteQueueOrder();
        db.queueMemberDao().deleteAll();
        db.queueOperateDao().deleteAll();
        db.queueSeatDao().deleteAll();
        db.queueTimeoutDiscountDao().deleteAll();
        for (String table : OLD_TABLES) {
            old.execSQL("DROP TABLE IF EXISTS " + table);
        }
    }

    private void firstRun() {
        // An empty getTableInfos result sends the run to init, which builds the defaults. Any
        // result sends it to copyFromSqLite instead.
        if (LocalDataSource.getInstance().getTableInfos().isEmpty()) {
            new DbCopyModel().init();
        } else {
            new DbCopyModel().copyFromSqLite();
        }
    }

    @Test
    public void anEmptyOldDatabaseGivesTheDefaultTables() {
        firstRun();

        List<QueueTableBean> tables = db.queueTableDao().selectAll();
        // selectAll returns three default tables. Index 1 is the second one, which the test
        // expects to carry code B and start numbering at 1.
        assertEquals(3, tables.size());
        assertEquals("中桌", tables.get(1).getName());
        assertEquals("B", tables.get(1).getCode());
        assertEquals(1, tables.get(1).getStartNum());
    }

    @Test
    public void theOldQueueIsCopied() {
        // Most legacy columns have no declared type, which SQLite allows. waitTime is given as the
        // text '20' while the other numbers are integers, so the copy receives values whose
        // storage class varies by column.
        old.execSQL("CREATE TABLE QueueTable (id INTEGER PRIMARY KEY, name, minPeople, maxPeople, maxCount, waitTime, isShow, code, model, start_num)");
        old.execSQL("INSERT INTO QueueTable VALUES (7, '小桌', 1, 2, 50, '20', 1, 'A', 1, 1)");
        old.execSQL("CREATE TABLE QueueItem (id, queueName, queueNO, crmName, tableID, count, duration, source, state, queueClear,"
                + " date, callTimes, upload, time, phoneNum, operateTime, qrCode, keep, remark, onlineId)");
        // queueNO 3 and callTimes 1 come back below as getQueueNo and getCallTime. tableID 7 ties
        // the row to the QueueTable row with id 7.
        old.execSQL("INSERT INTO QueueItem VALUES ('q3', 'A003', 3, '', 7, 2, 0, 0, 0, 0, '2024-05-06', 1, 0,"
                + " '2024-05-06 12:00:00.000', '13800138000', '2024-05-06 12:05:00.000', '', 0, '靠窗', 'q3')");
        old.execSQL("CREATE TABLE queueitemmember (id, cardtype, sex, nickname, openid, label, nation, date, headimg, isShow)");
        old.execSQL("INSERT INTO queueitemmember VALUES ('q3', '金卡', '女', '王', 'o1', '', '', '2024-05-06', '', 1)");
        old.execSQL("CREATE TABLE OperateItem (id, operate, operatetime)");
        old.execSQL("INSERT INTO OperateItem VALUES ('q3', '叫号', '2024-05-06 12:05:00')");
        // The ids are written explicitly, so the seat has id 4, and its tableID 7 links it to the
        // legacy table row.
        old.execSQL("CREATE TABLE SeatItem (id INTEGER PRIMARY KEY AUTOINCREMENT, tableID, name, code)");
        old.execSQL("INSERT INTO SeatItem VALUES (4, 7, '1号桌', 'T1')");
        old.execSQL("CREATE TABLE TimeoutDiscount (id INTEGER PRIMARY KEY AUTOINCREMENT, time, remark)");
        old.execSQL("INSERT INTO TimeoutDiscount VALUES (1, 30, '九折')");

        firstRun();

        // The copied table keeps its legacy key 7 rather than getting a fresh id. The seat lookup
        // by table id 7 relies on this too.
        QueueTableBean table = db.queueTableDao().selectAll().get(0);
        assertEquals(Integer.valueOf(7), table.getId());
        assertEquals(50, table.getMaxCount());
        assertEquals(1, table.getModel());
        QueueItemBean item = db.queueDao().findQueueItemsById("q3");
        assertEquals("A003", item.getQueueName());
        assertEquals(7, item.getTableId());
        assertEquals(3, item.getQueueNo());
        assertEquals(1, item.getCallTime());
        assertEquals("靠窗", item.getRemark());
        assertEquals("金卡", db.queueMemberDao().queryMember("q3").getCardtype());
        assertEquals("叫号", db.queueOperateDao().getOperateInfo("q3").get(0).getOperate());
        QueueSeatBean seat = db.queueSeatDao().getSeatsByTableId(7).get(0);
        assertEquals("T1", seat.getCode());
        // The only discount row has time 30. findByTime(45) is expected to return it and
        // findByTime(29) to return null, so a row applies once the query time is past its own
        // time; exactly 30 is not tested.
        assertEquals("九折", db.queueTimeoutDiscountDao().findByTime(45).getDiscountRemark());
        assertNull(db.queueTimeoutDiscountDao().findByTime(29));
    }
}
