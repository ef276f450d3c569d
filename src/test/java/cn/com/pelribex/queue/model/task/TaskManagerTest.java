/*
 * Tests TaskManager's two upload jobs, shop info and queue state, by running one pass of its loop
 * by hand. Setup logs in and stores one table with wait time 15. It then takes one number for two
 * people and saves a common config tip. The tests treat new…Task as adding a job, get…Runnable as
 * handing one out, and executeRunnable as running it. After a failure, the same getter is expected
 * to hand the job out again.
 */
package cn.com.pelribex.queue.model.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.com.pelribex.queue.beans.config.CommonConfig;
import cn.com.pelribex.queue.model.TakeNumModel;
import cn.com.pelribex.queue.model.room.AppDataBase;
import cn.com.pelribex.queue.model.room.table.QueueTableBean;
import cn.com.pelribex.queue.net.CloudRule;
import cn.com.pelribex.queue.util.PreferenceStore;
import com.google.gson.JsonObject;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The background uploads of the shop's settings and the queue's state, as each pass of TaskManager's loop runs them. */
@RunWith(RobolectricTestRunner.class)
public class TaskManagerTest {
    @Rule
    public final CloudRule rule = new CloudRule();
    /**
     * The instance comes from getInstance and outlives the test, so stopTasks stops it after each
     * one.
     */
    private TaskManager tasks;

    @Before
    public void shopWithOneGuestWaiting() {
        rule.loggedIn();
        tasks = TaskManager.getInstance();
        AppDataBase db = AppDataBase.getInstance();
        db.queueDao().deleteQueueOrder();
        db.queueTableDao().deleteAll();
        QueueTableBean table = new QueueTableBean("小桌", "A", 1, 4);
        table.setId(1);
        // Stored as the text "15", the wait time is expected to arrive as the number 15 under
        // singlewaitingtime.
        table.setTime("15");
        db.queueTableDao().insertAll(Collections.singletonList(table));
        // This single waiting number is what the queue state later reports as tablenum 1.
        TakeNumModel.getInstance().takeNum("13800000000", 2, null, null).blockingFirst();
        CommonConfig common = new CommonConfig();
        common.setTip("过号请重新取号");
        // After the shop-info upload, the test expects the tip in the server's config and the
        // local common config to be empty.
        PreferenceStore.setCommonConfig(common);
    }

    @After
    public void stopTasks() {
        tasks.stop();
    }

    private void loopPass() {
        // Shop info goes first, then queue state; both jobs must already be queued by the new…Task
        // calls.
        tasks.executeRunnable(tasks.getPutShopInfoRunnable());
        tasks.executeRunnable(tasks.getPutQueueStateRunnable());
    }

    @Test
    public void shopInfoAndQueueStateReachTheCloud() throws Exception {
        tasks.newPutShopInfoTask();
        tasks.newPutQueueStateTask();
        loopPass();
        // The wait also covers the local config being cleared, which happens only after the shop
        // info has gone up.
        CloudRule.until(() -> rule.shop.shopInfo() != null && rule.shop.queueState() != null
                && PreferenceStore.getCommonConfig().isEmpty());

        JsonObject table = rule.shop.shopInfo().getAsJsonArray("phoQueueShoptableInfos").get(0).getAsJsonObject();
        assertEquals("小桌", table.get("typename").getAsString());
        assertEquals(15, table.get("singlewaitingtime").getAsInt());
        assertEquals(CloudRule.DEVICE, rule.shop.shopInfo().get("lastlogincode").getAsString());
        assertTrue(rule.shop.config.get("commonConfig").contains("过号请重新取号"));
        JsonObject waiting = rule.shop.queueState().getAsJsonArray("waitinginfo").get(0).getAsJsonObject();
        assertEquals(1, waiting.get("tablenum").getAsInt());
    }

    @Test
    public void failedUploadsAreQueuedAgain() throws Exception {
        // The server is stopped before the jobs run, so both uploads fail.
        rule.cloud.stop();
        tasks.newPutShopInfoTask();
        tasks.newPutQueueStateTask();
        loopPass();
        AtomicReference<Runnable> shopInfo = new AtomicReference<>();
        AtomicReference<Runnable> queueState = new AtomicReference<>();
        // compareAndSet keeps the first job each getter returns, so a job is not lost if a later
        // poll returns nothing.
        CloudRule.until(() -> {
            shopInfo.compareAndSet(null, tasks.getPutShopInfoRunnable());
            queueState.compareAndSet(null, tasks.getPutQueueStateRunnable());
            return shopInfo.get() != null && queueState.get() != null;
        });

        // Running the same two jobs after the restart must deliver both uploads.
        rule.cloud.start();
        tasks.executeRunnable(shopInfo.get());
        tasks.executeRunnable(queueState.get());
        CloudRule.until(() -> rule.shop.shopInfo() != null && rule.shop.queueState() != null);
    }
}
