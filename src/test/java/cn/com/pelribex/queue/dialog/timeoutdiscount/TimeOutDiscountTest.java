/*
 * Checks timeout discount rules edited on the tablet settings page and through the phone's add
 * dialog, and the discount line printed when a waiting guest is seated. Before each test the app
 * is logged in and offline, queue orders and tables are cleared, DbCopyModel.init runs, every
 * stored rule is removed, and a local network printer is started and made the default address.
 * Views are reached through find, which searches showing dialogs and pages under fragment
 * managers, and through row, which idles the main looper before reading a list row.
 */
package cn.com.pelribex.queue.dialog.timeoutdiscount;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import cn.com.pelribex.queue.R;
import cn.com.pelribex.queue.activities.QueueApplication;
import cn.com.pelribex.queue.activities.SettingActivity;
import cn.com.pelribex.queue.activities.SettingActivityPortrait;
import cn.com.pelribex.queue.beans.QueueBean;
import cn.com.pelribex.queue.model.DbCopyModel;
import cn.com.pelribex.queue.model.TakeNumModel;
import cn.com.pelribex.queue.model.UpdateQueue;
import cn.com.pelribex.queue.model.room.AppDataBase;
import cn.com.pelribex.queue.model.room.table.QueueTimeoutDiscountBean;
import cn.com.pelribex.queue.net.CloudRule;
import cn.com.pelribex.queue.offline.OfflineManager;

import java.text.SimpleDateFormat;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.printer.NetPrinterServer;

/** Timeout discount rules set on the tablet and the phone, and the ticket printed when a guest who waited past one is seated. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class TimeOutDiscountTest {
    @Rule
    public final CloudRule rule = new CloudRule();
    private final NetPrinterServer printer = new NetPrinterServer(0);
    private final AppDataBase db = AppDataBase.getInstance();

    @Before
    public void noRules() throws Exception {
        rule.loggedIn();
        OfflineManager.getInstance().setOffline(true);
        db.queueDao().deleteQueueOrder();
        db.queueTableDao().deleteAll();
        new DbCopyModel().init();
        // Removes the rules one id at a time, so each test starts with none.
        for (QueueTimeoutDiscountBean bean : db.queueTimeoutDiscountDao().queryTimeoutAll()) {
            db.queueTimeoutDiscountDao().remove(bean.getId());
        }
        printer.start();
        QueueApplication.getInstance().getSharedPreferences("queue", 0).edit()
                .putString("default_net_address", "127.0.0.1:" + printer.getPort()).commit();
    }

    @After
    public void printerOff() throws Exception {
        printer.stop();
    }

    private static void click(View view) {
        view.performClick();
        // Running the main looper after the click lets posted work, such as toasts and list
        // updates, finish before the next assertion.
        shadowOf(getMainLooper()).idle();
    }

    /** A tap a moment after the last: these buttons ignore a tap within 0.5 s of the one before. */
    private static void laterClick(View view) throws InterruptedException {
        // 600 ms clears the 0.5 s guard with some margin; a plain click any sooner would be
        // ignored.
        Thread.sleep(600);
        click(view);
    }

    /** The view with this id in the showing dialog or page found under these fragments. */
    private static View find(FragmentManager manager, int id) {
        View found = null;
        for (Fragment f : manager.getFragments()) {
            Dialog dialog = f instanceof DialogFragment ? ((DialogFragment) f).getDialog() : null;
            // A DialogFragment that has a dialog is searched through its decor view, and only
            // while that dialog shows. Other fragments use their own view.
            View root = dialog != null ? (dialog.isShowing() ? dialog.getWindow().getDecorView() : null) : f.getView();
            if (root != null && root.findViewById(id) != null) {
                found = root.findViewById(id);
            }
            // Child fragments are searched too, and a match there wins over the parent's. A later
            // fragment's match also replaces an earlier one, so the last match found is returned.
            View inner = find(f.getChildFragmentManager(), id);
            found = inner != null ? inner : found;
        }
        return found;
    }

    private static View row(RecyclerView list, int position, int id) {
        // Idling first lets the list bind any rows added by the last action before the child is
        // read.
        shadowOf(getMainLooper()).idle();
        return list.getChildAt(position).findViewById(id);
    }

    private List<QueueTimeoutDiscountBean> rules() {
        return db.queueTimeoutDiscountDao().queryTimeoutAll();
    }

    @Test
    public void tabletRulesAndTheDiscountTicket() throws Exception {
        SettingActivity activity = Robolectric.setupActivity(SettingActivity.class);
        click(activity.findViewById(R.id.tv_print));
        // The discount page is opened from the print page, so this second tap must wait out the
        // guard.
        laterClick(activity.findViewById(R.id.tv_discount_settings));
        RecyclerView list = (RecyclerView) find(activity.getSupportFragmentManager(), R.id.recycler_view);

        // Saves are checked in order: first without a time, then without content. Only with both
        // is a rule stored and a second row shown.
        click(row(list, 0, R.id.mSave));
        assertEquals("请输入超时时间", ShadowToast.getTextOfLatestToast());
        ((EditText) row(list, 0, R.id.mEditTime)).setText("15");
        laterClick(row(list, 0, R.id.mSave));
        assertEquals("请输入优惠内容", ShadowToast.getTextOfLatestToast());
        ((EditText) row(list, 0, R.id.mDisRemark)).setText("送饮料一份");
        laterClick(row(list, 0, R.id.mSave));
        CloudRule.until(() -> list.getChildCount() == 2);
        assertEquals(15, rules().get(0).getTime());

        click(row(list, 0, R.id.mEdit));
        ((EditText) row(list, 0, R.id.mEditTime)).setText("");
        // Updating with an empty time leaves the stored time at 15.
        click(row(list, 0, R.id.mUpdate));
        assertEquals(15, rules().get(0).getTime());
        ((EditText) row(list, 0, R.id.mEditTime)).setText("10");
        // laterClick is needed because the last update tap was less than 0.5 s ago.
        laterClick(row(list, 0, R.id.mUpdate));
        assertEquals(10, rules().get(0).getTime());

        // a guest who waited 20 minutes is seated: the rule for 10 minutes prints
        QueueBean guest = TakeNumModel.getInstance().takeNum("", 2, null, "").blockingFirst();
        // The take time is moved 20 minutes back in both the database and the bean, and 20 minutes
        // passes the 10-minute rule.
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(System.currentTimeMillis() - 20 * 60000L);
        db.queueDao().updateTime(guest.getId(), time);
        guest.setTime(time);
        // Operation 3 seats the guest, and the printed ticket must carry the rule's time and
        // content.
        UpdateQueue.getInstance().operateQueueItem(guest, 3);
        CloudRule.until(() -> printer.getJobs().size() == 1);
        assertTrue(printer.getJobs().get(0).lines.toString(), printer.getJobs().get(0).lines.contains("您等位超过10分钟，送饮料一份"));

        click(row(list, 0, R.id.mDelete));
        assertTrue(rules().isEmpty());
        // With no rules left, seating again must print nothing. The idle, the 500 ms wait and the
        // second idle give any print a chance to arrive before the count is checked.
        UpdateQueue.getInstance().operateQueueItem(guest, 3);
        shadowOf(getMainLooper()).idle();
        Thread.sleep(500);
        shadowOf(getMainLooper()).idle();
        assertEquals(1, printer.getJobs().size());
    }

    @Test
    public void phoneRulesThroughTheAddDialog() throws Exception {
        RuntimeEnvironment.setQualifiers("w360dp-h640dp-port-mdpi");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingActivityPortrait.class).putExtra("key_title", 2);
        SettingActivityPortrait activity = Robolectric.buildActivity(SettingActivityPortrait.class, intent).setup().get();
        Thread.sleep(1100); // the print page ignores a tap within 1 s of the one before
        click(activity.findViewById(R.id.btn_back));
        RecyclerView list = activity.findViewById(R.id.rv_time_out_discounts);
        FragmentManager fragments = activity.getSupportFragmentManager();

        // The add icon on row 0 opens a dialog, and an empty commit is refused with a toast.
        click(row(list, 0, R.id.iv_add));
        click(find(fragments, R.id.bt_add_commit));
        assertEquals("请输入正确的数据", ShadowToast.getTextOfLatestToast());
        ((EditText) find(fragments, R.id.edit_time)).setText("30");
        ((EditText) find(fragments, R.id.edit_remark)).setText("打九折");
        click(find(fragments, R.id.bt_add_commit));
        // A valid commit stores the rule and adds a second row.
        CloudRule.until(() -> list.getChildCount() == 2);
        assertEquals("打九折", rules().get(0).getDiscountRemark());

        click(row(list, 0, R.id.mEdit));
        // Edit reopens the dialog filled with the rule's time. Committing then changes that same
        // rule, so the count stays 1.
        assertEquals("30", ((EditText) find(fragments, R.id.edit_time)).getText().toString());
        ((EditText) find(fragments, R.id.edit_remark)).setText("打八折");
        click(find(fragments, R.id.bt_add_commit));
        assertEquals(1, rules().size());
        assertEquals("打八折", rules().get(0).getDiscountRemark());

        click(row(list, 0, R.id.mDelete));
        assertTrue(rules().isEmpty());
    }
}
