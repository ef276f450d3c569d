/*
 * Tests offline mode end to end. With the server down, a number is taken and login starts. The
 * listener logs in again on every onRetryLogin until two retries are counted. Then the server
 * returns, and the successful login turns offline mode off and uploads what was stored. The After
 * method resets the offline flag and stops TaskManager, since both come from getInstance and
 * outlive the test.
 */
package cn.com.pelribex.queue.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cn.com.pelribex.queue.beans.QueueBean;
import cn.com.pelribex.queue.bluetooth.TimeUtils;
import cn.com.pelribex.queue.model.TakeNumModel;
import cn.com.pelribex.queue.model.online.PutPhoQueueOrdersModel;
import cn.com.pelribex.queue.model.room.AppDataBase;
import cn.com.pelribex.queue.model.room.table.QueueTableBean;
import cn.com.pelribex.queue.model.task.TaskManager;
import cn.com.pelribex.queue.net.CloudRule;
import cn.com.pelribex.queue.util.PreferenceStore;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Offline mode: the login is retried while the cloud is down, and the numbers taken meanwhile go up once it is back. */
@RunWith(RobolectricTestRunner.class)
public class OfflineManagerTest {
    @Rule
    public final CloudRule rule = new CloudRule();
    private final OfflineManager offline = OfflineManager.getInstance();
    private final AtomicInteger retries = new AtomicInteger();

    /** What the main screen does with the login's outcome (BaseTopViewModel). */
    private final OfflineManager.LoginListener listener = new OfflineManager.LoginListener() {
        @Override
        public void onRetryLogin() {
            // Each retry starts a new login with the same listener, so attempts go on until one
            // succeeds. The counter lets the test wait for two while the server is down.
            retries.incrementAndGet();
            offline.login(this);
        }

        @Override
        public void onLoginSucceeded() {
            // The upload is expected to send the order, one extend record, the shop info and the
            // queue state that the test waits for.
            offline.setOffline(false);
            offline.uploadDatas();
        }

        @Override
        public void onLoginFailed(String msg) {
        }
    };

    @After
    public void online() {
        offline.setOffline(false);
        TaskManager.getInstance().stop();
    }

    @Test
    public void retriesLoginUntilTheCloudIsBackThenUploads() throws Exception {
        rule.loggedIn();
        AppDataBase db = AppDataBase.getInstance();
        db.queueDao().deleteQueueOrder();
        db.queueOperateDao().deleteAll();
        db.queueTableDao().deleteAll();
        QueueTableBean table = new QueueTableBean("小桌", "A", 1, 4);
        table.setId(1);
        db.queueTableDao().insertAll(Collections.singletonList(table));
        rule.cloud.stop();
        offline.setOffline(true);
        // The mark is one second back, so the number taken next is newer than it and due for
        // upload.
        PutPhoQueueOrdersModel.getInstance().setUploadTime(TimeUtils.formatTime(System.currentTimeMillis() - 1000));
        QueueBean bean = TakeNumModel.getInstance().takeNum("13800000000", 2, null, null).blockingFirst();

        offline.login(listener);
        // Two retries with the server down show that login keeps failing and offline mode stays
        // on.
        CloudRule.until(() -> retries.get() >= 2);
        assertTrue(offline.isOffline());

        rule.cloud.start();
        CloudRule.until(() -> rule.shop.orders().size() == 1 && rule.shop.extendDatas().size() == 1
                && rule.shop.shopInfo() != null && rule.shop.queueState() != null);
        assertFalse(offline.isOffline());
        // The uploaded order's offlineserialno is the local id of the number. The account's shop
        // name reaches PreferenceStore through the successful login.
        assertEquals(bean.getId(), rule.shop.orders().get(0).get("offlineserialno").getAsString());
        assertEquals("测试餐厅", PreferenceStore.getMcName());
    }
}
