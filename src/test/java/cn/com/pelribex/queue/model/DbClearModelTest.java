/*
 * Checks two clean-ups on the app's Room database: DbClearModel's daily clear and ChangeMcModel's
 * shop change. Before each test the orders, operations and members are emptied, so only the rows a
 * test writes exist. dayOfWork writes one number, its member record and one call, all dated by
 * daysAgo. The tests then look each id up in all three tables.
 */
package cn.com.pelribex.queue.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cn.com.pelribex.queue.model.online.ChangeMcCallback;
import cn.com.pelribex.queue.model.room.AppDataBase;
import cn.com.pelribex.queue.model.room.table.QueueItemBean;
import cn.com.pelribex.queue.model.room.table.QueueMemberBean;
import cn.com.pelribex.queue.model.room.table.QueueOperateBean;
import cn.com.pelribex.queue.model.room.table.QueueSeatBean;
import cn.com.pelribex.queue.model.room.table.QueueTableBean;
import cn.com.pelribex.queue.util.PreferenceStore;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The daily clear and the shop change, on the app's queue database. */
@RunWith(RobolectricTestRunner.class)
public class DbClearModelTest {
    private final AppDataBase db = AppDataBase.getInstance();

    @Before
    public void emptyQueue() {
        db.queueDao().deleteQueueOrder();
        db.queueOperateDao().deleteAll();
        db.queueMemberDao().deleteAll();
    }

    private static String daysAgo(int days) {
        // The long literal makes the product a long: 25 days is 2,160,000,000 ms, already beyond
        // int range. The date is formatted in the default time zone.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - days * 86400000L));
    }

    /** A number, its guest's card and its call, all from that day. */
    private void dayOfWork(String id, String day) {
        QueueItemBean item = new QueueItemBean();
        item.setId(id);
        item.setDate(day);
        // The call is logged a minute after the number's time, on the same day.
        item.setTime(day + " 12:00:00.000");
        db.queueDao().insert(item);
        QueueMemberBean member = new QueueMemberBean();
        member.setId(id);
        member.setDate(day);
        db.queueMemberDao().insert(member);
        db.queueOperateDao().insert(new QueueOperateBean(id, "叫号", day + " 12:01:00.000"));
    }

    @Test
    public void dailyClearKeepsYesterdayAndToday() {
        dayOfWork("today", daysAgo(0));
        dayOfWork("yesterday", daysAgo(1));
        dayOfWork("older", daysAgo(2));

        // Today's and yesterday's rows stay in all three tables, and the two-day-old rows are
        // removed from each.
        new DbClearModel().clearOldOrder();

        for (String kept : new String[] {"today", "yesterday"}) {
            assertNotNull(db.queueDao().findQueueItemsById(kept));
            assertNotNull(db.queueMemberDao().queryMember(kept));
            assertEquals(1, db.queueOperateDao().getOperateInfo(kept).size());
        }
        assertNull(db.queueDao().findQueueItemsById("older"));
        assertNull(db.queueMemberDao().queryMember("older"));
        assertTrue(db.queueOperateDao().getOperateInfo("older").isEmpty());
    }

    @Test
    public void shopChangeLeavesOnlyTheDefaultTables() {
        // The stored shop id is 1001, so the first change below is to the same shop.
        PreferenceStore.setMcId("1001");
        dayOfWork("today", daysAgo(0));
        QueueTableBean vip = new QueueTableBean("VIP", "V", 1, 20);
        vip.setVip(true);
        db.queueTableDao().insertAll(Collections.singletonList(vip));
        QueueSeatBean seat = new QueueSeatBean();
        seat.setName("1号桌");
        db.queueSeatDao().insertAll(Collections.singletonList(seat));
        // Records the callbacks in the order they are called.
        final StringBuilder calls = new StringBuilder();
        ChangeMcCallback callback = new ChangeMcCallback() {
            public void onChangeFinished() { calls.append("changed;"); }
            public void onChangeFailed(String message) { calls.append("failed;"); }
            public void onNoChange() { calls.append("same;"); }
        };

        // Changing to the same id calls onNoChange and leaves the member and the seat in place.
        new ChangeMcModel().onChangeMc("1001", callback);
        assertNotNull(db.queueMemberDao().queryMember("today"));
        assertEquals(1, db.queueSeatDao().selectAll().size());

        // A new id is stored and reported as changed, and members, operations and seats are
        // cleared.
        new ChangeMcModel().onChangeMc("1002", callback);
        assertEquals("same;changed;", calls.toString());
        assertEquals("1002", PreferenceStore.getMcId());
        assertNull(db.queueMemberDao().queryMember("today"));
        assertTrue(db.queueOperateDao().getOperateInfo("today").isEmpty());
        assertTrue(db.queueSeatDao().selectAll().isEmpty());
        ArrayList<String> tables = new ArrayList<>();
        for (QueueTableBean table : db.queueTableDao().selectAll()) {
            tables.add(table.getName() + table.getCode() + table.getMinPeople() + "-" + table.getMaxPeople());
        }
        // Only the three default tables remain, shown as name, code and min-max people; the VIP
        // table is gone.
        assertEquals("[小桌A1-2, 中桌B3-4, 大桌C5-6]", tables.toString());
    }
}
