/*
 * Robolectric tests work the queue offline through UpdateQueue and check each number's stored
 * state, call time and duration, and the names of the operations recorded for it. Each test starts
 * offline with orders, operations and tables emptied, then DbCopyModel.init sets the tables up;
 * numbers for two people are taken through TakeNumModel and back-dated so durations and queue
 * order are known. The pass-retention setting is reset to 0 after each test.
 */
package cn.com.pelribex.queue.model;

import static org.junit.Assert.assertEquals;

import cn.com.pelribex.queue.beans.QueueBean;
import cn.com.pelribex.queue.beans.rxbus.RxBusRefreshItem;
import cn.com.pelribex.queue.model.room.AppDataBase;
import cn.com.pelribex.queue.model.room.table.QueueItemBean;
import cn.com.pelribex.queue.model.room.table.QueueOperateBean;
import cn.com.pelribex.queue.net.CloudRule;
import cn.com.pelribex.queue.offline.OfflineManager;
import cn.com.pelribex.queue.util.PreferenceStore;
import cn.com.pelribex.queue.util.RxBus;
import io.reactivex.disposables.Disposable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Working the queue offline: each operation changes the number and is recorded. */
@RunWith(RobolectricTestRunner.class)
public class UpdateQueueTest {
    private final AppDataBase db = AppDataBase.getInstance();
    private final UpdateQueue updateQueue = UpdateQueue.getInstance();

    @Before
    public void offlineWithDefaultTables() {
        OfflineManager.getInstance().setOffline(true);
        db.queueDao().deleteQueueOrder();
        db.queueOperateDao().deleteAll();
        db.queueTableDao().deleteAll();
        new DbCopyModel().init();
    }

    @After
    public void noPassRetention() {
        PreferenceStore.setOverTableNum("0");
    }

    /** Takes a number for two and dates it minutesAgo minutes back. */
    private QueueBean take(int minutesAgo) {
        QueueBean bean = TakeNumModel.getInstance().takeNum("", 2, null, "").blockingFirst();
        // The time is formatted to the millisecond and set both in the store and on the bean, so
        // later operations on the bean see the same time.
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(System.currentTimeMillis() - minutesAgo * 60000L);
        db.queueDao().updateTime(bean.getId(), time);
        bean.setTime(time);
        return bean;
    }

    private QueueItemBean stored(QueueBean bean) {
        return db.queueDao().findQueueItemsById(bean.getId());
    }

    private List<String> operations(QueueBean bean) {
        List<String> names = new ArrayList<>();
        for (QueueOperateBean operate : db.queueOperateDao().getOperateInfo(bean.getId())) {
            names.add(operate.getOperate());
        }
        return names;
    }

    @Test
    public void callPassUndoSeatAndAbandon() {
        QueueBean guest = take(30);
        QueueBean other = take(20);

        // Codes as checked here: 2 sets callTime to 1 and cancelCall sets it back to 0, 4 gives
        // state 2, 1 on a state-2 number gives 0, 3 gives 1 with the duration, 6 gives 3.
        updateQueue.operateQueueItem(guest, 2);
        assertEquals(1, stored(guest).getCallTime());
        updateQueue.cancelCall(guest);
        assertEquals(0, stored(guest).getCallTime());
        assertEquals("取消叫号", ShadowToast.getTextOfLatestToast());
        updateQueue.operateQueueItem(guest, 4);
        assertEquals(2, stored(guest).getState());
        // The bean's state is set to 2 by hand so the undo sees the passed state the store holds.
        guest.setState(2);
        updateQueue.operateQueueItem(guest, 1);
        assertEquals(0, stored(guest).getState());
        updateQueue.operateQueueItem(guest, 3);
        assertEquals(1, stored(guest).getState());
        // Taken 30 minutes back, so the duration is 30.
        assertEquals("30", stored(guest).getDuration());
        updateQueue.operateQueueItem(other, 6);
        assertEquals(3, stored(other).getState());

        assertEquals("[叫号, 过号, 撤销, 就餐]", operations(guest).toString());
        assertEquals("[放弃]", operations(other).toString());
        // With guest seated and other abandoned, no one waits at the table.
        assertEquals(0, db.queueDao().getWait(Integer.parseInt(guest.getTableId())));
    }

    @Test
    public void cancellingAnUnknownNumberFails() {
        QueueBean unknown = new QueueBean();
        unknown.setId("none");

        // No stored number has this id, so the cancel fails and says so in a toast.
        updateQueue.cancelCall(unknown);

        assertEquals("取消失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void clearingRefreshesTheScreensOnceTheNumbersAreGone() throws Exception {
        take(10);
        List<Integer> numbersAtRefresh = new CopyOnWriteArrayList<>();
        // Each refresh event records how many numbers were stored at that moment.
        Disposable refreshes = RxBus.getInstance().toObservable(RxBusRefreshItem.class)
                .subscribe(item -> numbersAtRefresh.add(db.queueDao().getAll().size()));

        updateQueue.clearDb();

        CloudRule.until(() -> !numbersAtRefresh.isEmpty());
        refreshes.dispose();
        // Exactly one refresh, fired after the numbers were deleted, gives [0].
        assertEquals("[0]", numbersAtRefresh.toString());
    }

    @Test
    public void undoingAPassWithRetentionPutsTheNumberBehindTheFirstWaiting() {
        // Retention 1: an undone pass goes back behind one waiting number.
        PreferenceStore.setOverTableNum("1");
        QueueBean first = take(30);
        QueueBean second = take(20);
        QueueBean third = take(10);
        updateQueue.operateQueueItem(first, 4);
        first.setState(2);

        updateQueue.operateQueueItem(first, 1);

        List<String> order = new ArrayList<>();
        for (QueueItemBean item : db.queueDao().getCancellationDateByTable(Integer.parseInt(first.getTableId()))) {
            order.add(item.getQueueName());
        }
        // Taken 30, 20 and 10 minutes back the order was first, second, third; after the undo
        // first sits behind second.
        assertEquals("[" + second.getQueueName() + ", " + first.getQueueName() + ", " + third.getQueueName() + "]", order.toString());
        assertEquals(0, stored(first).getState());
    }
}
