/*
 * Robolectric tests load the shop's configuration through McInfoModel from the cloud run by
 * CloudRule, and check that numbers and queue operations made here reach it and can be restored
 * from it. Before each test the shop is logged in, local orders, operations and tables are
 * emptied, and the cloud config holds two tables and a tip as JSON. loadConfiguration waits on an
 * Outcome latch for whichever callback arrives; uploadLoseAndReload uploads, waits for the cloud
 * to hold the order and its extend data, deletes the local orders and reloads the configuration,
 * which brings them back. TaskManager is stopped after each test.
 */
package cn.com.pelribex.queue.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import cn.com.pelribex.queue.activities.QueueApplication;
import cn.com.pelribex.queue.beans.QueueBean;
import cn.com.pelribex.queue.beans.config.CommonConfig;
import cn.com.pelribex.queue.beans.config.TableCustomConfig;
import cn.com.pelribex.queue.beans.business.OnlineQueueOrder;
import cn.com.pelribex.queue.beans.response.GetMcInfoResponse;
import cn.com.pelribex.queue.bluetooth.TimeUtils;
import cn.com.pelribex.queue.model.online.PutPhoQueueOrdersModel;
import cn.com.pelribex.queue.model.room.AppDataBase;
import cn.com.pelribex.queue.model.room.table.QueueItemBean;
import cn.com.pelribex.queue.model.room.table.QueueTableBean;
import cn.com.pelribex.queue.model.room.table.QueueTableTypeBean;
import cn.com.pelribex.queue.model.task.TaskManager;
import cn.com.pelribex.queue.net.CloudRule;
import cn.com.pelribex.queue.util.PreferenceStore;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The shop's configuration and orders from the cloud stand-in, and the queue's operations back to it. */
@RunWith(RobolectricTestRunner.class)
public class McInfoModelTest {
    @Rule
    public final CloudRule rule = new CloudRule();
    private final AppDataBase db = AppDataBase.getInstance();

    /** Records the callback that the load reached. */
    private static class Outcome implements McInfoCallback {
        /**
         * Counted down once by whichever callback fires; loadConfiguration polls it until it
         * reaches zero.
         */
        final CountDownLatch done = new CountDownLatch(1);
        GetMcInfoResponse info;
        String failure;

        @Override public void onMcInfoSuccess(GetMcInfoResponse result) {
            info = result;
            done.countDown();
        }
        @Override public void onMcInfoFailed(String msg) {
            failure = msg;
            done.countDown();
        }
        @Override public void onMcInfoNetError() {
            // A network error comes with no message, so a fixed text marks it.
            failure = "net error";
            done.countDown();
        }
    }

    @Before
    public void shopConfiguredInTheCloud() {
        rule.loggedIn();
        db.queueDao().deleteQueueOrder();
        db.queueOperateDao().deleteAll();
        db.queueTableDao().deleteAll();
        // Tables with ids 1 and 2; the four-person numbers below land at id 2.
        QueueTableBean small = new QueueTableBean("小桌", "A", 1, 2);
        small.setId(1);
        QueueTableBean large = new QueueTableBean("大桌", "B", 3, 6);
        large.setId(2);
        TableCustomConfig tables = new TableCustomConfig();
        tables.setTableTypeList(new ArrayList<>());
        tables.setTableList(Arrays.asList(small, large));
        CommonConfig common = new CommonConfig();
        common.setTip("过号请重新取号");
        rule.shop.config.put("tableConfig", new Gson().toJson(tables));
        rule.shop.config.put("commonConfig", new Gson().toJson(common));
    }

    @After
    public void stopTasks() {
        TaskManager.getInstance().stop();
    }

    private Outcome loadConfiguration() throws Exception {
        Outcome outcome = new Outcome();
        new McInfoModel(outcome).getMcInfoConfig(QueueApplication.getInstance());
        CloudRule.until(() -> outcome.done.getCount() == 0);
        return outcome;
    }

    private static QueueBean takeNumber(String phone, int people) {
        // the numbers after this time are still to be uploaded
        PutPhoQueueOrdersModel.getInstance().setUploadTime(TimeUtils.formatTime(System.currentTimeMillis() - 1000));
        // blockingFirst waits until the number is taken and returns it.
        return TakeNumModel.getInstance().takeNum(phone, people, null, null).blockingFirst();
    }

    /** Uploads the numbers, drops them here once the cloud holds one with its extend data, and reloads them. */
    private List<QueueItemBean> uploadLoseAndReload() throws Exception {
        PutPhoQueueOrdersModel.getInstance().upload(null);
        // Waits for exactly one order and one extend data entry on the cloud, so both are there
        // before the local copy is deleted.
        CloudRule.until(() -> rule.shop.orders().size() == 1 && rule.shop.extendDatas().size() == 1);
        db.queueDao().deleteQueueOrder();
        // A successful load is what restores the deleted orders.
        assertNotNull(loadConfiguration().info);
        return db.queueDao().getAll();
    }

    @Test
    public void loadsConfigurationAndOrders() throws Exception {
        Outcome first = loadConfiguration();
        assertEquals("测试餐厅", first.info.data.mcName);
        assertEquals(2, db.queueTableDao().selectAll().size());
        assertEquals("过号请重新取号", PreferenceStore.getTip());

        // a number taken here reaches the cloud, then this device loses its data
        QueueBean bean = takeNumber("13800000000", 4);
        // The queue-up operation is put as well, since uploadLoseAndReload also waits for the
        // cloud's extend data.
        TakeNumModel.getInstance().putQueueupOperation(bean.getTableId());

        List<QueueItemBean> restored = uploadLoseAndReload();
        assertEquals(1, restored.size());
        assertEquals(bean.getQueueName(), restored.get(0).getQueueName());
        assertEquals(4, restored.get(0).getCount());
        // Four people fall in B's range, table id 2.
        assertEquals(2, restored.get(0).getTableId());
    }

    @Test
    public void anOnlineNumberOfATypeWithoutTablesComesBackFromTheCloud() throws Exception {
        loadConfiguration();
        QueueTableTypeBean terrace = new QueueTableTypeBean();
        terrace.setId(2);
        terrace.setTypeName("露台区");
        db.queueTableTypeDao().insert(terrace);
        PutPhoQueueOrdersModel.getInstance().setUploadTime(TimeUtils.formatTime(System.currentTimeMillis() - 1000));
        OnlineQueueOrder order = new OnlineQueueOrder();
        order.isvip = 0;
        order.peoplenumber = 4;
        order.onlineserialno = "W1";
        order.channel = 1;
        order.queueupType = "露台区";
        // the type has no tables: the tables for four give the number
        QueueItemBean bean = TakeNumModel.getInstance().takeNumFromServer(order);
        // A type with no tables takes its number from the tables for four, id 2.
        assertEquals(2, bean.getTableId());
        new McInfoModel().putQueueupOperation();

        List<QueueItemBean> restored = uploadLoseAndReload();
        assertEquals(1, restored.size());
        assertEquals(bean.getQueueName(), restored.get(0).getQueueName());
        assertEquals(2, restored.get(0).getTableId());
    }

    @Test
    public void queueOperationsReachTheCloud() throws Exception {
        loadConfiguration();
        QueueBean bean = takeNumber("13800000001", 2);
        TakeNumModel.getInstance().putQueueupOperation(bean.getTableId());
        CloudRule.until(() -> rule.shop.extendDatas().size() == 1);

        // Operation 2 is a call: the cloud gets one call whose offlineserialno is the number's id
        // and one operation containing 叫号.
        UpdateQueue.getInstance().operateQueueItem(bean, 2);
        new McInfoModel().putQueueupOperation();
        CloudRule.until(() -> rule.shop.calls().size() == 1 && rule.shop.operations().size() == 1);
        assertEquals(bean.getId(), rule.shop.calls().get(0).get("offlineserialno").getAsString());
        assertTrue(rule.shop.operations().get(0).contains("叫号"));

        // Operation 4 sets the uploaded order's state to 4.
        UpdateQueue.getInstance().operateQueueItem(bean, 4);
        CloudRule.until(() -> rule.shop.queueState() != null && rule.shop.orders().size() == 1);
        assertEquals(4, rule.shop.orders().get(0).get("orderstate").getAsInt());
    }

    @Test
    public void unauthorisedShopFailsToLoad() throws Exception {
        // An unauthorised shop makes the load fail with a message containing 402.
        rule.shop.authorised = false;
        assertTrue(loadConfiguration().failure.contains("402"));
    }
}
