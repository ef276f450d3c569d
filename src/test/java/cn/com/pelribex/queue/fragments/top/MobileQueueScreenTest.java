/*
 * Drives the phone queue screen through a QueueScreen helper bound to the CloudRule: before each
 * test it opens MobileTopActivity and waits until the first table page lists three numbers. Pages
 * sit in a ViewPager, where page and list fetch a page's fragment and its RecyclerView and tab
 * taps a title tab to switch pages. Tests tap row buttons and then poll with CloudRule.until,
 * because list reloads and cloud uploads arrive asynchronously. They then check the stored state
 * of each number, the voice files played and the operations recorded for it.
 */
package cn.com.pelribex.queue.fragments.top;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.pelribex.queue.R;
import cn.com.pelribex.queue.activities.MobileTopActivity;
import cn.com.pelribex.queue.activities.QueueScreen;
import cn.com.pelribex.queue.beans.business.OnlineQueueOrder;
import cn.com.pelribex.queue.beans.rxbus.RxBusRefreshItem;
import cn.com.pelribex.queue.model.TakeNumModel;
import cn.com.pelribex.queue.model.UpdateQueue;
import cn.com.pelribex.queue.model.room.table.QueueTableBean;
import cn.com.pelribex.queue.net.CloudRule;
import cn.com.pelribex.queue.util.PreferenceStore;
import cn.com.pelribex.queue.util.RxBus;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Working the queue on the phone's pages: one per table, then the history page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port-mdpi")
public class MobileQueueScreenTest {
    @Rule
    public final CloudRule rule = new CloudRule();
    /**
     * Built with the rule, so the screen works against the same logged-in shop and cloud that the
     * tests read back.
     */
    private final QueueScreen screen = new QueueScreen(rule);

    @Before
    public void open() throws Exception {
        screen.open(MobileTopActivity.class);
        // The three numbers on the first page are the starting queue that the tests count down
        // from.
        CloudRule.until(() -> page(0) != null && list(0).getChildCount() == 3);
    }

    @After
    public void close() throws Exception {
        screen.close();
    }

    private MobileTopFragment page(int index) {
        ViewPager pager = screen.activity.findViewById(R.id.vp_queue);
        // Gives null while the pager has no adapter yet, so the condition in open can be polled
        // safely before the screen has been built.
        return pager.getAdapter() == null ? null : (MobileTopFragment) ((android.support.v4.app.FragmentStatePagerAdapter) pager.getAdapter()).getItem(index);
    }

    private RecyclerView list(int index) {
        // Fails if the page has no view yet, so after a tab switch the callers first wait for
        // getView to be non-null.
        return page(index).getView().findViewById(R.id.list);
    }

    private void tab(int index) {
        ((ViewGroup) ((ViewGroup) screen.activity.findViewById(R.id.tl_title)).getChildAt(0)).getChildAt(index).performClick();
    }

    private void confirm(MobileTopFragment page) {
        QueueScreen.dialog(page, "ConfirmCancelDialog").getView().findViewById(R.id.btn_confirm).performClick();
    }

    @Test
    public void callPassSeatThenUndoAndDeleteFromHistory() throws Exception {
        RecyclerView small = list(0);
        // Calling the first row, A1, plays the voice sequence that heard(1) returns.
        QueueScreen.click(small, 0, R.id.btn_table);
        assertEquals("[warn.mp3, a.mp3, 1.mp3, comm.mp3]", screen.heard(1));
        // Passing A1 removes it from the waiting list; seating A2 with btn_remark and then passing
        // A3 empties the list one row at a time.
        QueueScreen.click(small, 0, R.id.btn_keep);
        CloudRule.until(() -> small.getChildCount() == 2);
        QueueScreen.click(small, 0, R.id.btn_remark);
        CloudRule.until(() -> small.getChildCount() == 1);
        QueueScreen.click(small, 0, R.id.btn_keep);
        CloudRule.until(() -> small.getChildCount() == 0);
        assertEquals("[叫号, 过号]", screen.operations("A1"));
        assertEquals("[就餐]", screen.operations("A2"));

        // Page index 2 is the history page, listing all three handled numbers with A3 first.
        tab(2);
        CloudRule.until(() -> page(2).getView() != null && list(2).getChildCount() == 3);
        RecyclerView history = list(2);
        assertEquals("A3", QueueScreen.text(history, 0, R.id.queue_code));
        // a pass older than the overtime can't be taken back
        PreferenceStore.setOverTime("0");
        QueueScreen.click(history, 0, R.id.btn_back);
        assertEquals("本号码已超出过号有效时间，请重新排队取号", ShadowToast.getTextOfLatestToast());
        assertEquals(2, screen.stored("A3").getState());
        // With 60 the undo goes through: A3 returns to state 0 and leaves the history, leaving two
        // rows with A1 second.
        PreferenceStore.setOverTime("60");
        QueueScreen.click(history, 0, R.id.btn_back);
        CloudRule.until(() -> history.getChildCount() == 2);
        assertEquals(0, screen.stored("A3").getState());
        assertEquals("A1", QueueScreen.text(history, 1, R.id.queue_code));
        // The delete button asks for confirmation and names the number; confirming stores A1 with
        // state 3.
        QueueScreen.click(history, 1, R.id.btn_seqgf);
        DialogFragment delete = QueueScreen.dialog(page(2), "ConfirmCancelDialog");
        assertEquals("确认删除A1?", ((TextView) delete.getView().findViewById(R.id.tv_msg)).getText().toString());
        confirm(page(2));
        assertEquals(3, screen.stored("A1").getState());
        // Six operations reach the cloud: call A1, pass A1, seat A2, pass A3, undo A3 and delete
        // A1.
        CloudRule.until(() -> rule.shop.operations().size() == 6);
    }

    @Test
    public void callToASeat() throws Exception {
        // Seats are set up and calling to a table is turned on, so calling a number opens the seat
        // picker.
        screen.seats();
        PreferenceStore.setCallTable(true);
        // Row 2 of the first page is A3.
        QueueScreen.click(list(0), 2, R.id.btn_table);
        DialogFragment seats = QueueScreen.dialog(page(0), "ChoseDialog");
        RecyclerView grid = seats.getView().findViewById(R.id.rvTables);
        assertEquals(2, grid.getChildCount());
        assertEquals("小桌(2)", QueueScreen.text(seats.getView().findViewById(R.id.rvTitle), 1, R.id.tv_table));
        // A1 is seated and the list reloads while the dialog is open: the pick still calls A3
        UpdateQueue.getInstance().operateQueueItem(page(0).queueBeans.get(0), 3);
        RxBus.getInstance().post(new RxBusRefreshItem(1, "test"));
        CloudRule.until(() -> list(0).getChildCount() == 2);
        // Picking the first seat still calls A3 once; the voice sequence and the uploaded call
        // both name seat 8.
        grid.getChildAt(0).performClick();
        assertEquals(1, screen.stored("A3").getCallTime());
        assertEquals("[warn.mp3, a.mp3, 3.mp3, please.mp3, 8.mp3, tai.mp3, seat.mp3]", screen.heard(1));
        CloudRule.until(() -> rule.shop.calls().size() == 1);
        assertEquals("8", rule.shop.calls().get(0).get("tabNum").getAsString());
        CloudRule.until(() -> "[就餐]".equals(screen.operations("A1")));
    }

    private String codes(RecyclerView list) {
        // Joins the codes of the visible rows with spaces and trims the last one; an empty list
        // gives "".
        StringBuilder codes = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            codes.append(QueueScreen.text(list, i, R.id.queue_code)).append(' ');
        }
        return codes.toString().trim();
    }

    @Test
    public void allTablesPageTakesVipFirstThenTablesInTurn() throws Exception {
        // With every table on one page and order set, the list runs VIP first and then the tables
        // in turn: V1 A1 B1 A2 A3.
        PreferenceStore.setQueueAll(true);
        PreferenceStore.setOrder(true);
        QueueTableBean vip = new QueueTableBean("贵宾", "V", 1, 10);
        vip.setId(3);
        vip.setVip(true);
        // A VIP table with id 3, added to the default tables.
        screen.db.queueTableDao().insertAll(Collections.singletonList(vip));
        OnlineQueueOrder order = new OnlineQueueOrder();
        order.isvip = 1;
        order.peoplenumber = 2;
        order.onlineserialno = "W1";
        order.channel = 1;
        // One more number is taken through the server path; after it, the pager holds five pages
        // and page 0 lists five rows.
        TakeNumModel.getInstance().takeNumFromServer(order);
        CloudRule.until(() -> ((ViewPager) screen.activity.findViewById(R.id.vp_queue)).getAdapter().getCount() == 5 && page(0).getView() != null && list(0).getChildCount() == 5);
        assertEquals("V1 A1 B1 A2 A3", codes(list(0)));

        // in order of taking, the VIP table still first
        PreferenceStore.setOrder(false);
        // Leaving page 0 and coming back reloads it, so the changed order setting gives taking
        // order after the VIP number: V1 A1 A2 A3 B1.
        tab(1);
        CloudRule.until(() -> list(1).getChildCount() == 3);
        tab(0);
        CloudRule.until(() -> "V1 A1 A2 A3 B1".equals(codes(list(0))));
    }
}
