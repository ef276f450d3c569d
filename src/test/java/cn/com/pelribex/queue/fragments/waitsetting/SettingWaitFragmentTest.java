/*
 * Checks the waiting page on the tablet settings screen, starting each test offline and with only
 * the default tables. Two numbers are taken, and reset is refused while they wait. Once both are
 * handled, reset fails while the cloud is stopped and, once it is back, clears the history.
 * waitingOfFirstTable idles the main looper and reads the first table's count, so CloudRule.until
 * can poll it.
 */
package cn.com.pelribex.queue.fragments.waitsetting;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.com.pelribex.queue.R;
import cn.com.pelribex.queue.activities.SettingActivity;
import cn.com.pelribex.queue.beans.QueueBean;
import cn.com.pelribex.queue.model.DbCopyModel;
import cn.com.pelribex.queue.model.TakeNumModel;
import cn.com.pelribex.queue.model.UpdateQueue;
import cn.com.pelribex.queue.model.room.AppDataBase;
import cn.com.pelribex.queue.net.CloudRule;
import cn.com.pelribex.queue.offline.OfflineManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The waiting page: each table's waiting count, and resetting the numbers once nobody waits. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class SettingWaitFragmentTest {
    @Rule
    public final CloudRule rule = new CloudRule();
    private final AppDataBase db = AppDataBase.getInstance();

    @Before
    public void loggedInWithDefaultTables() {
        rule.loggedIn();
        OfflineManager.getInstance().setOffline(true);
        // Emptying the orders and tables and then running DbCopyModel.init gives every test the
        // same default tables.
        db.queueDao().deleteQueueOrder();
        db.queueTableDao().deleteAll();
        new DbCopyModel().init();
    }

    private static String waitingOfFirstTable(SettingActivity activity) {
        shadowOf(getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.rv_wait);
        return ((TextView) list.getChildAt(0).findViewById(R.id.txt_wait_value)).getText().toString();
    }

    private static void click(SettingActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void resetIsRefusedWhileGuestsWaitThenClearsTheNumbers() throws Exception {
        // Two numbers for 2 guests each; blockingFirst waits for each number to be taken.
        QueueBean first = TakeNumModel.getInstance().takeNum("", 2, null, "").blockingFirst();
        QueueBean second = TakeNumModel.getInstance().takeNum("", 2, null, "").blockingFirst();
        SettingActivity activity = Robolectric.setupActivity(SettingActivity.class);
        CloudRule.until(() -> "2".equals(waitingOfFirstTable(activity)));

        click(activity, R.id.btn_clear);
        // Reset is refused while two tables wait, and both numbers stay stored.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("还有2桌在等候"));
        assertEquals(2, db.queueDao().getAll().size());

        // States 3 and 6 take the two numbers out of the waiting count.
        UpdateQueue.getInstance().operateQueueItem(first, 3);
        UpdateQueue.getInstance().operateQueueItem(second, 6);
        // Switching tabs away and back reloads the page, so the first table's count drops to 0.
        click(activity, R.id.tv_count);
        click(activity, R.id.tv_wait);
        CloudRule.until(() -> "0".equals(waitingOfFirstTable(activity)));

        rule.cloud.stop();
        click(activity, R.id.btn_clear);
        // With the cloud stopped, the test waits for a second toast, which must not be the success
        // message, and both numbers stay in the history.
        CloudRule.until(() -> ShadowToast.shownToastCount() > 1);
        assertNotEquals("归零成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, db.queueDao().getByHistory().size());

        rule.cloud.start();
        click(activity, R.id.btn_clear);
        // With the cloud running again, reset succeeds, the history is empty, and the last request
        // sent is queueupClearOrder.
        CloudRule.until(() -> "归零成功".equals(ShadowToast.getTextOfLatestToast()) && db.queueDao().getByHistory().isEmpty());
        assertTrue(rule.cloud.getRequests().get(rule.cloud.getRequests().size() - 1).endsWith("queueupClearOrder"));
    }
}
