/*
 * Works the tablet's left queue pane inside TopActivity through the QueueScreen helper, and setup
 * waits for three rows. The first test calls, un-calls, seats and passes numbers, then checks the
 * stored state, the sound files played, the records reaching the rule's shop, and the history
 * tab's undo. The second test turns seat calling on and calls a number to a chosen seat. It then
 * opens the seat chooser for a table without seats and closes it. The list refreshes
 * asynchronously, so each change is awaited with CloudRule.until before it is checked.
 */
package cn.com.pelribex.queue.fragments.numberlist;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.com.pelribex.queue.R;
import cn.com.pelribex.queue.activities.TopActivity;
import cn.com.pelribex.queue.activities.QueueScreen;
import cn.com.pelribex.queue.net.CloudRule;
import cn.com.pelribex.queue.util.PreferenceStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Working the queue on the tablet's left pane: the row buttons, the table tabs and the history tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class NumberListScreenTest {
    @Rule
    public final CloudRule rule = new CloudRule();
    /**
     * The helper is given this rule, so it works with the same shop and cloud.
     */
    private final QueueScreen screen = new QueueScreen(rule);
    private RecyclerView queue;

    @Before
    public void open() throws Exception {
        screen.open(TopActivity.class);
        queue = screen.activity.findViewById(R.id.first_list);
        // Three rows are awaited before any test clicks one.
        CloudRule.until(() -> queue.getChildCount() == 3);
    }

    @After
    public void close() throws Exception {
        screen.close();
    }

    private NumberListFragment fragment() {
        // The left pane is found by its tag, and the seat and confirm dialogs are looked up under
        // its child fragments.
        return (NumberListFragment) screen.activity.getSupportFragmentManager().findFragmentByTag("left_fragment");
    }

    @Test
    public void callCancelSeatPassAndUndo() throws Exception {
        QueueScreen.click(queue, 0, R.id.btn_table);
        // The first row is A1, and one call stores a call count of 1.
        assertEquals(1, screen.stored("A1").getCallTime());
        // The call plays the warning, the letter a, the digit 1 and comm, in this order.
        assertEquals("[warn.mp3, a.mp3, 1.mp3, comm.mp3]", screen.heard(1));
        // The call and at least one operation must both reach the shop before its serial number is
        // compared with A1's stored id.
        CloudRule.until(() -> rule.shop.calls().size() == 1 && !rule.shop.operations().isEmpty());
        assertEquals(screen.id("A1"), rule.shop.calls().get(0).get("offlineserialno").getAsString());
        // a long press on the call count takes the call back
        QueueScreen.longClick(queue, 0, R.id.rl_time);
        // The long press resets the count to 0 and shows the cancel toast.
        assertEquals(0, screen.stored("A1").getCallTime());
        assertEquals("取消叫号", ShadowToast.getTextOfLatestToast());

        // the first number sits down at once; passing another asks first, and a "no" leaves it waiting
        QueueScreen.click(queue, 0, R.id.btn_remark);
        // Seating A1 removes it from the list, leaving two rows.
        CloudRule.until(() -> queue.getChildCount() == 2);
        assertEquals(1, screen.stored("A1").getState());
        // With A1 gone, row 1 holds A3.
        QueueScreen.click(queue, 1, R.id.btn_keep);
        DialogFragment confirm = QueueScreen.dialog(fragment(), "ConfirmCancelDialog");
        assertEquals("确定 A3 过号吗？", ((TextView) confirm.getView().findViewById(R.id.tv_msg)).getText().toString());
        // Cancel leaves A3 waiting with state 0.
        confirm.getView().findViewById(R.id.btn_cancel).performClick();
        assertEquals(0, screen.stored("A3").getState());
        QueueScreen.click(queue, 1, R.id.btn_keep);
        QueueScreen.dialog(fragment(), "ConfirmCancelDialog").getView().findViewById(R.id.btn_confirm).performClick();
        // Confirming stores state 2 for the passed number.
        assertEquals(2, screen.stored("A3").getState());
        RecyclerView tables = screen.activity.findViewById(R.id.second_list);
        // The table tab's tip drops to 1, the count still waiting on that table.
        CloudRule.until(() -> queue.getChildCount() == 1 && "1".equals(QueueScreen.text(tables, 0, R.id.tv_tip)));

        // the other table, then the history tab: A3 passed comes back, A1 seated stays
        tables.getChildAt(1).performClick();
        // The second tab shows the other table's only number, B1.
        CloudRule.until(() -> queue.getChildCount() == 1 && "B1".equals(QueueScreen.text(queue, 0, R.id.queue_code)));
        // Index 2 is the history tab, holding two rows with A3 first.
        tables.getChildAt(2).performClick();
        CloudRule.until(() -> queue.getChildCount() == 2);
        assertEquals("A3", QueueScreen.text(queue, 0, R.id.queue_code));
        // Undo returns A3 to state 0 and takes it off the history list.
        QueueScreen.click(queue, 0, R.id.btn_back);
        CloudRule.until(() -> queue.getChildCount() == 1);
        assertEquals(0, screen.stored("A3").getState());
        // Operations are recorded per number, in order: call then seat for A1, pass then undo for
        // A3.
        assertEquals("[叫号, 就餐]", screen.operations("A1"));
        assertEquals("[过号, 撤销]", screen.operations("A3"));
    }

    @Test
    public void callToASeat() throws Exception {
        // Seats are created for the tables before seat calling is turned on.
        screen.seats();
        PreferenceStore.setCallTable(true);
        QueueScreen.click(queue, 1, R.id.btn_table);
        DialogFragment seats = QueueScreen.dialog(fragment(), "ChoseDialog");
        RecyclerView grid = seats.getView().findViewById(R.id.rvTables);
        // Two seats are listed for A2's table, and the title at index 1 reads 1-2(2).
        assertEquals(2, grid.getChildCount());
        assertEquals("1-2(2)", QueueScreen.text(seats.getView().findViewById(R.id.rvTitle), 1, R.id.tv_table));
        grid.getChildAt(1).performClick();
        assertEquals(1, screen.stored("A2").getCallTime());
        // Calling to a seat appends please, the seat number 9, tai and seat after the number.
        assertEquals("[warn.mp3, a.mp3, 2.mp3, please.mp3, 9.mp3, tai.mp3, seat.mp3]", screen.heard(1));
        CloudRule.until(() -> rule.shop.calls().size() == 1);
        // The shop receives the chosen seat as tabNum 9.
        assertEquals("9", rule.shop.calls().get(0).get("tabNum").getAsString());

        // a table with no seats shows the tip; closing calls nobody
        ((RecyclerView) screen.activity.findViewById(R.id.second_list)).getChildAt(1).performClick();
        CloudRule.until(() -> "B1".equals(QueueScreen.text(queue, 0, R.id.queue_code)));
        QueueScreen.click(queue, 0, R.id.btn_table);
        seats = QueueScreen.dialog(fragment(), "ChoseDialog");
        // Table B has no seats, so the tip is visible.
        assertEquals(View.VISIBLE, seats.getView().findViewById(R.id.llTip).getVisibility());
        seats.getView().findViewById(R.id.ivClose).performClick();
        // Closing the chooser leaves B1 uncalled.
        assertEquals(0, screen.stored("B1").getCallTime());
    }
}
