/*
 * Exercises TakeNumModel.takeNum on the three default tables that DbCopyModel.init creates. The
 * people count picks a table, and each table numbers its own tickets from its start number. A
 * ticket name joins the table code to the number, padded according to the table's model. take
 * blocks on the first value, so each number is fully taken before the next call.
 */
package cn.com.pelribex.queue.model;

import static org.junit.Assert.assertEquals;

import cn.com.pelribex.queue.beans.QueueBean;
import cn.com.pelribex.queue.model.room.AppDataBase;
import cn.com.pelribex.queue.model.room.table.QueueItemBean;
import cn.com.pelribex.queue.model.room.table.QueueTableBean;
import cn.com.pelribex.queue.model.room.table.QueueTableTypeBean;
import java.util.Collections;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Taking a number: the default tables A 1-2, B 3-4 and C 5-6 people. */
@RunWith(RobolectricTestRunner.class)
public class TakeNumModelTest {
    private final AppDataBase db = AppDataBase.getInstance();

    @Before
    public void defaultTables() {
        // Clearing the queue rows resets every table's count; init then recreates the defaults.
        db.queueDao().deleteQueueOrder();
        db.queueTableDao().deleteAll();
        new DbCopyModel().init();
    }

    private static QueueBean take(int people, QueueTableTypeBean type) {
        return TakeNumModel.getInstance().takeNum("13800138000", people, type, "靠窗").blockingFirst();
    }

    @Test
    public void eachTableCountsItsOwnNumbersForTheDay() {
        // 2 people fit table A, giving A1, and 1 person also goes to A, giving A2. 9 people fit no
        // table, yet the test expects C1, the largest table.
        assertEquals("A1", take(2, null).getQueueName());
        QueueBean second = take(1, null);
        assertEquals("C1", take(9, null).getQueueName());
        assertEquals("A2", second.getQueueName());

        QueueItemBean stored = db.queueDao().findQueueItemsById(second.getId());
        assertEquals(2, stored.getQueueNo());
        assertEquals(Integer.parseInt(second.getTableId()), stored.getTableId());
        assertEquals(0, stored.getState());
        assertEquals("13800138000", stored.getPhoneNum());
        assertEquals("靠窗", stored.getRemark());
        // Two numbers now wait on table A: A1 and A2, both in state 0.
        assertEquals(2, db.queueDao().getWaitNumberByTableId(stored.getTableId()));

        // clear empties the queue, so the next number for A starts over at A1.
        db.queueDao().clear();
        assertEquals("A1", take(2, null).getQueueName());
    }

    @Test
    public void numbersStartAtTheStartNumberPaddedByTheTableModel() {
        QueueTableBean table = new QueueTableBean("包间", "V", 1, 20);
        table.setStartNum(8);
        // With typeId 2 and a type whose id is 2, 4 people go to V rather than B, which covers
        // 3-4. Model 1 pads the number to three digits: start number 8 gives V008, then V009.
        table.setModel(1);
        table.setTypeId(2);
        db.queueTableDao().insertAll(Collections.singletonList(table));
        QueueTableTypeBean rooms = new QueueTableTypeBean();
        rooms.setId(2);
        rooms.setTypeName("包间区");

        QueueBean bean = take(4, rooms);

        assertEquals("V008", bean.getQueueName());
        // The type's name is stored on the queue row as queueupType.
        assertEquals("包间区", db.queueDao().findQueueItemsById(bean.getId()).getQueueupType());
        assertEquals("V009", take(4, rooms).getQueueName());
    }

    @Test
    public void aTypeWithoutTablesTakesNoNumber() {
        QueueTableTypeBean none = new QueueTableTypeBean();
        none.setId(99);

        // A type id with no tables makes the observable end in NullPointerException without a
        // value. hasActive staying 0 shows nothing was stored.
        TakeNumModel.getInstance().takeNum("", 2, none, "").test().assertNoValues().assertError(NullPointerException.class);

        assertEquals(0, db.queueDao().hasActive());
    }
}
