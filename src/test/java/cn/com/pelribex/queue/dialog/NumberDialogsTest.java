/*
 * Exercises the per-number dialogs reached from the tablet's queue list: the number menu, the
 * people popup, the remark popup and the member card. QueueScreen opens TopActivity over
 * CloudRule's shop and cloud, and reports what is stored locally, what was uploaded and what was
 * played. Each step checks the local store first, then waits with CloudRule.until for the list and
 * the upload to catch up.
 */
package cn.com.pelribex.queue.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.com.pelribex.queue.R;
import cn.com.pelribex.queue.activities.QueueScreen;
import cn.com.pelribex.queue.activities.TopActivity;
import cn.com.pelribex.queue.beans.QueueBean;
import cn.com.pelribex.queue.net.CloudRule;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** A number's menu, its people count, its remark and its member card, from the tablet's list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class NumberDialogsTest {
    @Rule
    public final CloudRule rule = new CloudRule();
    private final QueueScreen screen = new QueueScreen(rule);
    private RecyclerView queue;

    @Before
    public void open() throws Exception {
        screen.open(TopActivity.class);
        queue = screen.activity.findViewById(R.id.first_list);
        // Waits until the first table's three numbers, A1 to A3 by their later use, are bound
        // before any row is tapped.
        CloudRule.until(() -> queue.getChildCount() == 3);
    }

    @After
    public void close() throws Exception {
        screen.close();
    }

    /**
     * Every menu and dialog here is found under the left fragment's manager, which hosts the list.
     */
    private Fragment list() {
        return screen.activity.getSupportFragmentManager().findFragmentByTag("left_fragment");
    }

    /** Taps the number of a row and presses a button of the menu (or the history) that opens. */
    private DialogFragment menu(int row, int button) {
        QueueScreen.click(queue, row, R.id.queue_code);
        DialogFragment menu = QueueScreen.dialog(list(), "QueueAdapterNew");
        // Button 0 only opens the menu, so its title or history can be read. Any other id is
        // pressed, and the looper is run so its effect lands.
        if (button != 0) {
            menu.getView().findViewById(button).performClick();
            QueueScreen.idle();
        }
        return menu;
    }

    private static PopupWindow popup() {
        // Popups are not fragments, so they are read from the application shadow. It returns the
        // last one shown, which lets a test tell whether a tap opened a new one.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void numberMenu() throws Exception {
        DialogFragment menu = menu(0, 0);
        assertEquals("号码 A1", ((TextView) menu.getView().findViewById(R.id.tv_tab_title)).getText().toString());
        // Reserving updates the store at once, while the row's mark and the cloud copy follow
        // later, hence the two waits.
        menu.getView().findViewById(R.id.btn_reserved).performClick();
        assertEquals(1, screen.stored("A1").getKeep());
        CloudRule.until(() -> queue.getChildAt(0).findViewById(R.id.queue_descity).getVisibility() == View.VISIBLE);
        CloudRule.until(() -> screen.uploaded("A1") != null && screen.uploaded("A1").get("keep").getAsInt() == 1);

        // Opens the remark dialog from A2's menu. The text must be stored, shown on row 1, and
        // uploaded.
        menu(1, R.id.btn_add_note);
        DialogFragment remark = QueueScreen.dialog(list(), "TabDialog");
        ((EditText) remark.getView().findViewById(R.id.edit_remark_msg)).setText("靠窗");
        remark.getView().findViewById(R.id.tv_clickAddRemark).performClick();
        assertEquals("靠窗", screen.stored("A2").getRemark());
        CloudRule.until(() -> "靠窗".equals(QueueScreen.text(queue, 1, R.id.queue_remark)));
        CloudRule.until(() -> screen.uploaded("A2") != null && "靠窗".equals(screen.uploaded("A2").get("remark").getAsString()));

        // batch call up to A2, then take A1's call back
        menu(1, R.id.batch_number);
        // Batch calling from row 1 marks every number up to A2 as called once and leaves A3 at 0.
        // The sounds announce both numbers, and the shop receives two calls.
        assertEquals(1, screen.stored("A1").getCallTime());
        assertEquals(1, screen.stored("A2").getCallTime());
        assertEquals(0, screen.stored("A3").getCallTime());
        assertEquals("[warn.mp3, a.mp3, 1.mp3, a.mp3, 2.mp3, comm.mp3]", screen.heard(1));
        CloudRule.until(() -> rule.shop.calls().size() == 2);
        menu(0, R.id.btn_cancel_number);
        // Taking back A1's call resets its call time to 0.
        assertEquals(0, screen.stored("A1").getCallTime());

        // the guest of A3 leaves, once confirmed; a reprint with no printer says so
        menu(2, R.id.btn_give_up);
        QueueScreen.dialog(list(), "ConfirmCancelDialog").getView().findViewById(R.id.btn_confirm).performClick();
        // Giving up takes effect only after the confirm dialog, and then A3 has state 3.
        assertEquals(3, screen.stored("A3").getState());
        menu(0, R.id.btn_print_brand_name);
        CloudRule.until(() -> "未绑定可用打印机".equals(ShadowToast.getTextOfLatestToast()));

        // on the history tab the number shows what was done to it
        RecyclerView tables = screen.activity.findViewById(R.id.second_list);
        // Tapping the third entry of the second list leaves one row. Its menu, opened with no
        // button, is the history view, whose second child must end with the give-up word.
        tables.getChildAt(2).performClick();
        CloudRule.until(() -> queue.getChildCount() == 1);
        View history = menu(0, 0).getView();
        assertTrue(history.toString(), ((TextView) ((ViewGroup) history).getChildAt(1)).getText().toString().endsWith("放弃"));
    }

    @Test
    public void peopleRemarkAndMemberCard() throws Exception {
        // 小桌 takes two at most: one more is refused, one less is kept
        QueueScreen.click(queue, 0, R.id.ll_people);
        PopupWindow people = popup();
        people.getContentView().findViewById(R.id.iv_add).performClick();
        // The looper runs between the two taps so the first change settles. Each count is read
        // from the store straight after its tap.
        assertEquals(2, screen.stored("A1").getCount());
        QueueScreen.idle();
        people.getContentView().findViewById(R.id.iv_sub).performClick();
        assertEquals(1, screen.stored("A1").getCount());
        people.dismiss();
        // The row and the upload are awaited only after the popup is dismissed, and both must show
        // the final count of 1.
        CloudRule.until(() -> "1".equals(QueueScreen.text(queue, 0, R.id.queue_people)));
        CloudRule.until(() -> screen.uploaded("A1") != null && screen.uploaded("A1").get("peoplenumber").getAsInt() == 1);

        // A1 has no remark: nothing opens; B1's shows
        QueueScreen.click(queue, 0, R.id.rl_time);
        // The latest popup is still the people popup, which proves the tap on A1's time opened
        // nothing.
        assertSame(people, popup());
        RecyclerView tables = screen.activity.findViewById(R.id.second_list);
        // Child 1 of the second list switches the first list to the B table, and B1's remark then
        // opens in a new popup.
        tables.getChildAt(1).performClick();
        CloudRule.until(() -> "B1".equals(QueueScreen.text(queue, 0, R.id.queue_code)));
        QueueScreen.click(queue, 0, R.id.rl_time);
        assertEquals("生日", ((TextView) popup().getContentView().findViewById(R.id.tvMsg)).getText().toString());

        // a member takes a number online: the card shows on the VIP mark
        JsonObject member = new JsonObject();
        member.addProperty("peoplenumber", 4);
        member.addProperty("mobile", "13800000001");
        member.addProperty("cardtype", "金卡");
        member.addProperty("nickname", "王");
        member.addProperty("sex", "男");
        member.addProperty("label", "常客,爱辣");
        // Waits until the shop has a push connection before any online order is added.
        CloudRule.until(() -> rule.push.connections(rule.shop.mcId) > 0);
        // an order in another state (1) is pulled and skipped, and the pulls go on
        long pulls = pulls();
        JsonObject other = new JsonObject();
        other.addProperty("orderstate", 1);
        rule.cloud.addOnlineOrder(rule.shop.mcCode, other);
        // Comparing GetQueueOrder pull counts before and after proves the other-state order was
        // fetched. Since the list later gains only the member's order, that one was skipped.
        CloudRule.until(() -> pulls() > pulls);
        rule.cloud.addOnlineOrder(rule.shop.mcCode, member);
        CloudRule.until(() -> queue.getChildCount() == 2);
        // Two rows now: B1 without a VIP mark, and the member's order, whose mark opens the card.
        assertFalse(queue.getChildAt(0).findViewById(R.id.queue_vip_b).isShown());
        QueueScreen.click(queue, 1, R.id.queue_vip_b);
        DialogFragment card = QueueScreen.dialog(list(), "VipDialogFragment");
        // The name joins the nickname with a title from sex 男, and the comma-separated label gives
        // two tags.
        assertEquals("王先生", ((TextView) card.getView().findViewById(R.id.tv_name)).getText().toString());
        assertEquals("金卡", ((TextView) card.getView().findViewById(R.id.tv_vip)).getText().toString());
        assertEquals(2, ((ViewGroup) card.getView().findViewById(R.id.keywordsFlowView)).getChildCount());
        card.getView().findViewById(R.id.iv_close).performClick();
        QueueScreen.idle();
        // Either a pending removal or a missing dialog counts as closed.
        assertTrue(card.isRemoving() || card.getDialog() == null);

        // a number whose table is gone: one more is refused
        QueueBean orphan = new QueueBean();
        // The orphan reuses B1's id but names table 99, which is not among the shop's tables, so
        // adding a person must leave B1's stored count at 4.
        orphan.setId(screen.stored("B1").getId());
        orphan.setCount(4);
        orphan.setTableId("99");
        PopupWindow orphanPeople = new ChangePeopleDialog(screen.activity, orphan);
        orphanPeople.showAtLocation(queue, 0, 0, 0);
        orphanPeople.getContentView().findViewById(R.id.iv_add).performClick();
        QueueScreen.idle();
        assertEquals(4, screen.stored("B1").getCount());
        orphanPeople.dismiss();
    }

    private long pulls() {
        // Counts every request path so far that ends in /GetQueueOrder.htm, which measures how
        // many order pulls have run.
        return rule.cloud.getRequests().stream().filter(path -> path.endsWith("/GetQueueOrder.htm")).count();
    }
}
