/*
 * Drives the number look-up on the tablet and phone main screens through ShopRule, which supplies
 * the shop, its two tables and a printer. A search types into the field, presses the search button
 * with ShopRule's spaced press, then finds the CheckDialogFragment by tag. Each action in that
 * dialog is checked against the state stored in Room for the small table and, for reprints,
 * against the ticket the printer received.
 */
package cn.com.pelribex.queue.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.pelribex.queue.R;
import cn.com.pelribex.queue.activities.MobileTopActivity;
import cn.com.pelribex.queue.activities.ShopRule;
import cn.com.pelribex.queue.activities.TopActivity;
import cn.com.pelribex.queue.model.TakeNumModel;
import cn.com.pelribex.queue.model.room.AppDataBase;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Looking a number up by phone or number from the main screens, and what the look-up dialog then does to it. */
@RunWith(RobolectricTestRunner.class)
public class CheckDialogTest {
    @Rule
    public final ShopRule shop = new ShopRule();

    /**
     * Takes A1 with a phone and two people, then A2 with no phone and one person, both at the
     * small table. blockingFirst waits for each call, so the order and therefore the numbers are
     * fixed.
     */
    @Before
    public void twoNumbersAtTheSmallTable() {
        TakeNumModel.getInstance().takeNum("13800001112", 2, null, null).blockingFirst();
        TakeNumModel.getInstance().takeNum("", 1, null, null).blockingFirst();
    }

    private static int state(String number) {
        // Table id 1 is the small table ShopRule inserts, so number "1" here is A1. The states set
        // below are 2 after pass, 1 after seat, 0 after either undo, and 3 after delete.
        return AppDataBase.getInstance().queueDao().findQueueItemsByTableAndNum(1, number).getState();
    }

    /** The look-up dialog's view, or null while none shows. */
    private static View found(FragmentManager manager) {
        CheckDialogFragment dialog = (CheckDialogFragment) manager.findFragmentByTag("CheckDialogFragment");
        // Checking isVisible as well as the tag makes a closed dialog count as none.
        return dialog == null || !dialog.isVisible() ? null : dialog.getView();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Types into the search field and taps search; returns the look-up dialog or null. */
    private static View search(EditText field, View button, FragmentManager manager, String text) throws Exception {
        field.setText(text);
        // The press waits out the button's 500 ms guard and runs the main looper, so the dialog,
        // status text or toast is in place when found is called.
        ShopRule.press(button);
        return found(manager);
    }

    @Test
    @Config(qualifiers = "w800dp-h480dp-land-mdpi")
    public void tabletLooksUpByPhoneOrNumberToPassSeatUndoOrReprint() throws Exception {
        TopActivity top = shop.open(TopActivity.class);
        android.support.v4.app.Fragment pane = top.getSupportFragmentManager().findFragmentByTag("right_fragment");
        EditText field = pane.getView().findViewById(R.id.code_edit);
        View button = pane.getView().findViewById(R.id.middle_panel);
        FragmentManager manager = pane.getChildFragmentManager();

        // Three failures, none of which opens a dialog: an empty field and a malformed phone set
        // the status text, while "9", a number never taken, gives a toast.
        assertNull(search(field, button, manager, ""));
        assertEquals("请输入手机号码", text(pane.getView(), R.id.status_text));
        assertNull(search(field, button, manager, "12345"));
        assertEquals("手机号码格式不正确", text(pane.getView(), R.id.status_text));
        assertNull(search(field, button, manager, "9"));
        assertEquals("未查到相应数据", ShadowToast.getTextOfLatestToast());

        View dialog = search(field, button, manager, "13800001112");
        assertEquals("A1", text(dialog, R.id.tv_table_num));
        assertEquals("2人", text(dialog, R.id.tv_people_count));
        // A1 is first in line at its table, so no tables wait ahead of it.
        assertEquals("前面等待桌数 0", text(dialog, R.id.tv_wait_num));
        ShopRule.press(dialog.findViewById(R.id.iv_pass));
        assertEquals(2, state("1"));
        // Passing closes the dialog as well as changing the state.
        assertNull(found(manager));

        dialog = search(field, button, manager, "2");
        assertEquals("A2", text(dialog, R.id.tv_table_num));
        ShopRule.press(dialog.findViewById(R.id.iv_eat));
        assertEquals(1, state("2"));
        dialog = search(field, button, manager, "2");
        assertEquals("就餐中", text(dialog, R.id.tv_wait_num));
        ShopRule.press(dialog.findViewById(R.id.iv_eat_cancel));
        assertEquals(0, state("2"));

        dialog = search(field, button, manager, "1");
        // The dialog now shows A1 as passed, and cancel undoes the pass, back to state 0.
        assertEquals("已过号", text(dialog, R.id.tv_wait_num));
        ShopRule.press(dialog.findViewById(R.id.iv_cancel));
        assertEquals(0, state("1"));

        dialog = search(field, button, manager, "1");
        // The reprinted ticket must name the table and the number.
        ShopRule.press(dialog.findViewById(R.id.confirm_button));
        assertTrue(shop.ticket(1).toString(), shop.ticket(1).contains("小桌：A1"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-port-mdpi")
    public void phoneLooksUpANumberToReprintOrDeleteIt() throws Exception {
        MobileTopActivity top = shop.open(MobileTopActivity.class);
        EditText field = top.findViewById(R.id.et_search);
        View button = top.findViewById(R.id.tv_search);
        FragmentManager manager = top.getSupportFragmentManager();

        // On the phone, failures are toasts rather than status text. 23800001112 has 11 digits but
        // is still refused as a phone number.
        assertNull(search(field, button, manager, ""));
        assertEquals("手机号或排号不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(search(field, button, manager, "23800001112"));
        assertEquals("手机号码输入错误", ShadowToast.getTextOfLatestToast());

        View dialog = search(field, button, manager, "2");
        assertEquals("A2", text(dialog, R.id.tv_table_num));
        // A2 was taken without a phone, so the phone line is hidden. A1 still waits ahead of it,
        // which gives 1.
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_phone_num).getVisibility());
        assertEquals("前面等待桌数 1", text(dialog, R.id.tv_wait_num));
        ShopRule.press(dialog.findViewById(R.id.confirm_button));
        assertTrue(shop.ticket(1).toString(), shop.ticket(1).contains("小桌：A2"));
        assertTrue(shop.ticket(1).toString(), shop.ticket(1).contains("人数:1,前面还有 1 桌等候"));

        dialog = search(field, button, manager, "13800001112");
        assertEquals("13800001112", text(dialog, R.id.tv_phone_num));
        // Delete sets state 3 and closes the dialog.
        ShopRule.press(dialog.findViewById(R.id.iv_del));
        assertEquals(3, state("1"));
        assertNull(found(manager));
    }
}
