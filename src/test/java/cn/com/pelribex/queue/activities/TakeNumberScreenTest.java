/*
 * Robolectric tests drive the take-number screens through their on-screen keypads, then check the
 * printed tickets, the stored numbers and the lists and dialogs that follow. Each test opens an
 * activity through the ShopRule rule, moves focus to a field, taps keypad keys by their labels
 * into that field and presses a submit button. The tablet layout is TopActivity, with a form in
 * the right fragment and the list of numbers in the left one; the phone layout is
 * MobileTopActivity, with either a bottom panel or the GetNumDialog dialog. Tickets are fetched
 * from shop.ticket by print order, 1 for the first in a test, and numbers are read back from the
 * Room database. The offline test also stops and restarts shop.cloud and watches the mode label.
 */
package cn.com.pelribex.queue.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.support.v4.app.DialogFragment;
import android.text.Layout;
import android.view.View;
import android.widget.TextView;

import cn.com.pelribex.queue.R;
import cn.com.pelribex.queue.beans.QueueBean;
import cn.com.pelribex.queue.bluetooth.TimeUtils;
import cn.com.pelribex.queue.model.online.PutPhoQueueOrdersModel;
import cn.com.pelribex.queue.model.room.AppDataBase;
import cn.com.pelribex.queue.model.room.table.QueueItemBean;
import cn.com.pelribex.queue.model.room.table.QueueTableBean;
import cn.com.pelribex.queue.model.room.table.QueueTableTypeBean;
import cn.com.pelribex.queue.util.PreferenceStore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Taking a number on the main screens: the checks on what was typed, the new number in the list, its ticket. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TakeNumberScreenTest {
    @Rule
    public final ShopRule shop = new ShopRule();

    /**
     * Reads a field's current text; the tablet test joins the two fields' texts to check that a
     * submit empties both.
     */
    private static String text(View pane, int id) {
        return ((TextView) pane.findViewById(id)).getText().toString();
    }

    /**
     * Every stored queue number, used to count what a test has taken.
     */
    private static List<QueueItemBean> taken() {
        return AppDataBase.getInstance().queueDao().getAll();
    }

    @Test
    @Config(qualifiers = "w800dp-h480dp-land-mdpi")
    public void tabletTakesNumbersAndPrintsTheirTickets() throws Exception {
        // The remark tags are set as a JSON array and shown in that order, so child 1 of the
        // remark list is 儿童椅.
        PreferenceStore.setQueueRemarkTarStr("[\"靠窗\",\"儿童椅\"]");
        TopActivity top = shop.open(TopActivity.class);
        View pane = top.getSupportFragmentManager().findFragmentByTag("right_fragment").getView();
        RecyclerView keypad = pane.findViewById(R.id.second_list);
        RecyclerView remarks = pane.findViewById(R.id.first_list);

        // Keypad taps go to whichever field has focus, so focus picks the target: the phone field
        // first, then the people field.
        pane.findViewById(R.id.code_edit).requestFocus();
        // Twelve digits are typed and wiped with 清空; the eleven that follow give 13800001112, the
        // phone later looked up with getQueueItemByPhone.
        ShopRule.tap(keypad, "1", "3", "8", "0", "0", "0", "0", "1", "1", "1", "2", "2");
        ShopRule.tap(keypad, "清空");
        ShopRule.tap(keypad, "1", "3", "8", "0", "0", "0", "0", "1", "1", "1", "2");
        pane.findViewById(R.id.name_edit).requestFocus();
        ShopRule.tap(keypad, "2");
        // Selecting the second tag is what makes the stored remark [儿童椅].
        remarks.getChildAt(1).performClick();
        assertTagsShow(remarks);
        ShopRule.press(pane.findViewById(R.id.submit_button));
        List<String> ticket = shop.ticket(1);
        assertEquals("测试餐厅", ticket.get(0));
        assertTrue(ticket.toString(), ticket.contains("小桌：A1"));
        assertTrue(ticket.toString(), ticket.contains("人数:2,前面还有 0 桌等候"));
        // A successful submit empties both fields, so their joined text is empty.
        assertEquals("", text(pane, R.id.code_edit) + text(pane, R.id.name_edit));

        // Only the people field is typed this time; one person again lands at the small tables, as
        // A2, with A1 waiting ahead.
        ShopRule.tap(keypad, "1");
        ShopRule.press(pane.findViewById(R.id.submit_button));
        ticket = shop.ticket(2);
        assertTrue(ticket.toString(), ticket.contains("小桌：A2"));
        assertTrue(ticket.toString(), ticket.contains("人数:1,前面还有 1 桌等候"));

        QueueBean first = AppDataBase.getInstance().queueDao().getQueueItemByPhone("13800001112");
        assertEquals("A1", first.getQueueName());
        assertEquals("[儿童椅]", first.getRemark());
        assertEquals(2, taken().size());
        // The left list fills asynchronously, so the test waits for both rows before reading the
        // second row's code.
        RecyclerView list = top.getSupportFragmentManager().findFragmentByTag("left_fragment").getView().findViewById(R.id.first_list);
        ShopRule.until(() -> list.getChildCount() == 2);
        assertEquals("A2", ((TextView) list.getChildAt(1).findViewById(R.id.queue_code)).getText().toString());
    }

    @Test
    @Config(qualifiers = "w800dp-h480dp-land-mdpi")
    public void tabletRefusesAWrongPhoneAndAsksBeforeTooManyPeopleOrAFullTable() throws Exception {
        TopActivity top = shop.open(TopActivity.class);
        View pane = top.getSupportFragmentManager().findFragmentByTag("right_fragment").getView();
        RecyclerView keypad = pane.findViewById(R.id.second_list);
        pane.findViewById(R.id.code_edit).requestFocus();
        // Five digits are too few for a phone, so the submit is refused and the error shows in the
        // status text and as a toast.
        ShopRule.tap(keypad, "1", "2", "3", "4", "5");
        pane.findViewById(R.id.name_edit).requestFocus();
        ShopRule.tap(keypad, "2");
        ShopRule.press(pane.findViewById(R.id.submit_button));
        assertEquals("手机号码格式不正确", text(pane, R.id.status_text));
        assertEquals("手机号码格式不正确", ShadowToast.getTextOfLatestToast());

        pane.findViewById(R.id.code_edit).requestFocus();
        // Both fields are cleared; with no people count the submit is refused, and the later
        // submits show an empty phone is accepted.
        ShopRule.tap(keypad, "清空");
        pane.findViewById(R.id.name_edit).requestFocus();
        ShopRule.tap(keypad, "清空");
        ShopRule.press(pane.findViewById(R.id.submit_button));
        assertEquals("请输入就餐人数", text(pane, R.id.status_text));

        // Eight people is over six, so a confirm dialog appears; confirming takes B1 at the large
        // tables.
        ShopRule.tap(keypad, "8");
        ShopRule.press(pane.findViewById(R.id.submit_button));
        assertEquals("用餐人数超过6人，确认取号？", ShopRule.dialogText(top));
        ShopRule.dialog(top).findViewById(R.id.btn_confirm).performClick();
        assertTrue(shop.ticket(1).contains("大桌：B1"));

        // The cap is set on the table object and written back with insertAll so the stored table
        // carries it; with B1 already taken, a cap of 1 is reached by the next large-table number.
        shop.large.setMaxCount(1);
        AppDataBase.getInstance().queueTableDao().insertAll(new ArrayList<>(Arrays.asList(shop.large)));
        ShopRule.tap(keypad, "3");
        ShopRule.press(pane.findViewById(R.id.submit_button));
        assertEquals("当前客位单日可放号数量以达到上限，是否继续取号", ShopRule.dialogText(top));
        // Cancelling the cap dialog takes nothing: the store still holds only the eight-person B1.
        ShopRule.dialog(top).findViewById(R.id.btn_cancel).performClick();
        ShopRule.until(() -> ShopRule.dialog(top) == null);
        assertEquals(1, taken().size());
        assertEquals(8, taken().get(0).getCount());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-port-mdpi")
    public void phonePanelTakesNumbersAndPrintsTheirTickets() throws Exception {
        // Style 2 makes the get-number button open the BottomNumFragment panel instead of the
        // GetNumDialog dialog that the last phone test uses.
        PreferenceStore.setTakeNumberStyle(2);
        PreferenceStore.setQueueRemarkTarStr("[\"靠窗\",\"儿童椅\"]");
        MobileTopActivity top = shop.open(MobileTopActivity.class);
        ShopRule.press(top.findViewById(R.id.btn_get_num));
        View pane = top.getSupportFragmentManager().findFragmentByTag("BottomNumFragment").getView();
        RecyclerView keypad = pane.findViewById(R.id.list_view);
        pane.findViewById(R.id.phone_input).requestFocus();
        ShopRule.tap(keypad, "1", "2", "3", "4", "5");
        pane.findViewById(R.id.name_input).requestFocus();
        ShopRule.tap(keypad, "4");
        ShopRule.press(pane.findViewById(R.id.confirm_button));
        // The panel refuses the short phone only with a toast, worded differently from the
        // tablet's.
        assertEquals("手机号码输入错误", ShadowToast.getTextOfLatestToast());
        // the keys' lines stay inside the keypad
        List<Float> lineEnds = new ArrayList<>();
        // A Canvas subclass draws nothing and records the right edge of each rectangle the first
        // item decoration draws.
        keypad.getItemDecorationAt(0).onDraw(new Canvas() {
            @Override
            public void drawRect(float left, float top, float right, float bottom, Paint paint) {
                lineEnds.add(right);
            }
        }, keypad, new RecyclerView.State());
        // Requiring more than four laid-out keys keeps an empty keypad from passing the edge
        // check.
        assertTrue(lineEnds.toString(), keypad.getChildCount() > 4 && Collections.max(lineEnds) <= keypad.getWidth());

        pane.findViewById(R.id.phone_input).requestFocus();
        // Four 删除 presses turn 12345 into 1, so the digits that follow give 13800001112.
        ShopRule.tap(keypad, "删除", "删除", "删除", "删除", "3", "8", "0", "0", "0", "0", "1", "1", "1", "2");
        ((RecyclerView) pane.findViewById(R.id.item_list)).getChildAt(0).performClick();
        // The four people typed earlier are still in the people field and the first tag, 靠窗, is
        // selected, so the ticket shows B1 for four with the remark [靠窗].
        ShopRule.press(pane.findViewById(R.id.confirm_button));
        List<String> ticket = shop.ticket(1);
        assertTrue(ticket.toString(), ticket.contains("大桌：B1"));
        assertTrue(ticket.toString(), ticket.contains("人数:4,前面还有 0 桌等候"));
        assertEquals("[靠窗]", AppDataBase.getInstance().queueDao().getQueueItemByPhone("13800001112").getRemark());

        // Only the people field is retyped; five people also go to the large tables, as B2 behind
        // B1.
        pane.findViewById(R.id.name_input).requestFocus();
        ShopRule.tap(keypad, "5");
        ShopRule.press(pane.findViewById(R.id.confirm_button));
        ticket = shop.ticket(2);
        assertTrue(ticket.toString(), ticket.contains("大桌：B2"));
        assertTrue(ticket.toString(), ticket.contains("人数:5,前面还有 1 桌等候"));
        View tabs = top.findViewById(R.id.tl_title);
        // The tab strip updates asynchronously; the expected texts carry the count 2 after the
        // large-table tab.
        ShopRule.until(() -> ShopRule.texts(tabs).equals(Arrays.asList("小桌", "大桌", "2", "历史")));

        // B1 and B2 reach a cap of 2; for seven people the cap dialog comes first and the over-six
        // dialog second, and both must be confirmed before B3 is taken.
        shop.large.setMaxCount(2);
        AppDataBase.getInstance().queueTableDao().insertAll(new ArrayList<>(Arrays.asList(shop.large)));
        ShopRule.tap(keypad, "7");
        ShopRule.press(pane.findViewById(R.id.confirm_button));
        assertEquals("当前客位单日可放号数量以达到上限，是否继续取号", ShopRule.dialogText(top));
        ShopRule.press(ShopRule.dialog(top).findViewById(R.id.btn_confirm));
        assertEquals("用餐人数超过6人，确认取号？", ShopRule.dialogText(top));
        ShopRule.press(ShopRule.dialog(top).findViewById(R.id.btn_confirm));
        assertTrue(shop.ticket(3).toString(), shop.ticket(3).contains("大桌：B3"));

        // Tapping the footer hides the bottom container that held the panel.
        pane.findViewById(R.id.footer_layout).performClick();
        assertEquals(View.GONE, top.findViewById(R.id.bottom_fl).getVisibility());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-port-mdpi")
    public void phoneDialogTakesNumbersWithAndWithoutTableTypes() throws Exception {
        PreferenceStore.setQueueRemarkTarStr("[\"靠窗\",\"儿童椅\"]");
        MobileTopActivity top = shop.open(MobileTopActivity.class);
        View form = openDialog(top);
        RecyclerView keypad = form.findViewById(R.id.detail_list);
        // In the 360 dp portrait dialog the two fields and the first twelve keys must each be
        // visible and at least 80 px wide.
        List<View> shown = new ArrayList<>(Arrays.asList(form.findViewById(R.id.phone_input), form.findViewById(R.id.name_input)));
        for (int i = 0; i < 12; i++) {
            shown.add(keypad.getChildAt(i));
        }
        for (View view : shown) {
            assertTrue(view.getWidth() + " px", view.isShown() && view.getWidth() >= 80);
        }
        form.findViewById(R.id.phone_input).requestFocus();
        ShopRule.tap(keypad, "1", "3", "8", "0", "0", "0", "0", "1", "1", "1", "2");
        form.findViewById(R.id.name_input).requestFocus();
        // The people field gets 45679, which 清空 wipes, then 23; after the twelfth key is pressed
        // the ticket shows two people.
        ShopRule.tap(keypad, "4", "5", "6", "7", "9", "清空", "2", "3");
        keypad.getChildAt(11).performClick();
        RecyclerView tags = form.findViewById(R.id.item_list);
        tags.getChildAt(1).performClick();
        assertTagsShow(tags);
        ShopRule.press(form.findViewById(R.id.submit_button));
        List<String> ticket = shop.ticket(1);
        assertTrue(ticket.toString(), ticket.contains("小桌：A1"));
        assertTrue(ticket.toString(), ticket.contains("人数:2,前面还有 0 桌等候"));
        assertEquals("[儿童椅]", AppDataBase.getInstance().queueDao().getQueueItemByPhone("13800001112").getRemark());

        AppDataBase db = AppDataBase.getInstance();
        // Two table types are added; the small and large tables join 大厅, a new C table built with
        // 1 and 10 joins 包间, and all three are stored.
        for (String name : new String[]{"大厅", "包间"}) {
            QueueTableTypeBean type = new QueueTableTypeBean();
            type.setTypeName(name);
            db.queueTableTypeDao().insert(type);
        }
        QueueTableBean room = new QueueTableBean("包厢", "C", 1, 10);
        room.setTypeId(db.queueTableTypeDao().getQueueTableTypeId("包间"));
        shop.small.setTypeId(db.queueTableTypeDao().getQueueTableTypeId("大厅"));
        shop.large.setTypeId(shop.small.getTypeId());
        db.queueTableDao().insertAll(new ArrayList<>(Arrays.asList(shop.small, shop.large, room)));
        // With the type flag on, the reopened dialog lists the types in option_list; child 1 picks
        // 包间, and the ticket joins type and table name.
        PreferenceStore.setTableTypeFlag(true);
        form = openDialog(top);
        assertTrue(form.findViewById(R.id.name_input).getWidth() >= 80);
        ((RecyclerView) form.findViewById(R.id.option_list)).getChildAt(1).performClick();
        ShopRule.tap(form.findViewById(R.id.detail_list), "2");
        ShopRule.press(form.findViewById(R.id.submit_button));
        ticket = shop.ticket(2);
        assertTrue(ticket.toString(), ticket.contains("包间-包厢：C1"));
        assertTrue(ticket.toString(), ticket.contains("人数:2,前面还有 0 桌等候"));
        // A successful submit closes the dialog, so no fragment with its tag remains.
        assertEquals(null, top.getSupportFragmentManager().findFragmentByTag("GetNumDialog"));

        form = openDialog(top);
        // No type is picked here; twelve people get a warning whose limit is 10 and land at 大厅's
        // large table as B1, since no B number was taken earlier in this test.
        ShopRule.tap(form.findViewById(R.id.detail_list), "1", "2");
        ShopRule.press(form.findViewById(R.id.submit_button));
        assertEquals("用餐人数超过10人，确认取号？", ShopRule.dialogText(top));
        ShopRule.dialog(top).findViewById(R.id.btn_confirm).performClick();
        ticket = shop.ticket(3);
        assertTrue(ticket.toString(), ticket.contains("大厅-大桌：B1"));
        assertTrue(ticket.toString(), ticket.contains("人数:12,前面还有 0 桌等候"));
    }

    /** Each remark tag shows its whole word on one line; the first tag (not selected) and the second (selected) differ in fill. */
    private static void assertTagsShow(RecyclerView tags) throws Exception {
        // The checks run only after the list has finished laying out.
        ShopRule.until(() -> !tags.isLayoutRequested());
        int[] fills = new int[2];
        for (int i = 0; i < 2; i++) {
            TextView tag = tags.getChildAt(i).findViewById(R.id.text_view);
            // The width the tag's text needs on one line; the laid-out text must be at least that
            // wide and the tag must end inside the list.
            float word = Layout.getDesiredWidth(tag.getText(), tag.getPaint());
            assertTrue(tag.getText() + " " + tag.getWidth() + " px", tag.getLayout().getLineCount() == 1
                    && tag.getLayout().getWidth() >= word && tags.getChildAt(i).getRight() <= tags.getWidth());
            // Each tag's background fill; selection has to change it.
            fills[i] = ((GradientDrawable) tag.getBackground()).getColor().getDefaultColor();
        }
        assertNotEquals(fills[0], fills[1]);
    }

    /** Cloud down: the screen goes offline and keeps the numbers taken; cloud back: within the push socket's 10 s wait it reconnects, logs in and uploads them. */
    @Test
    @Config(qualifiers = "w800dp-h480dp-land-mdpi")
    public void tabletTakesNumbersOfflineAndUploadsThemWhenTheCloudIsBack() throws Exception {
        // The push socket is pointed at the local push server before the activity opens; commit
        // writes synchronously, so the values are in place when the activity starts.
        QueueApplication.getInstance().getSharedPreferences("queue", 0).edit().putString("pushHost", "127.0.0.1")
                .putString("pushPort", String.valueOf(shop.push.getPort())).putString("pushParam", shop.push.getPath()).commit();
        // the device has uploaded what it took up to a second ago
        PutPhoQueueOrdersModel.getInstance().setUploadTime(TimeUtils.formatTime(System.currentTimeMillis() - 1000));
        TopActivity top = shop.open(TopActivity.class);
        TextView mode = top.findViewById(R.id.tv_mode);
        // The cloud is stopped only after this shop has a push connection, so the loss of it is
        // what switches the mode.
        ShopRule.until(() -> shop.push.connections(shop.shop.mcId) > 0);
        shop.cloud.stop();
        ShopRule.until(() -> mode.getText().toString().equals("离线模式"));
        View pane = top.getSupportFragmentManager().findFragmentByTag("right_fragment").getView();
        pane.findViewById(R.id.name_edit).requestFocus();
        // Two offline numbers for two people become A1 and A2.
        for (int n = 1; n <= 2; n++) {
            ShopRule.tap(pane.findViewById(R.id.second_list), "2");
            ShopRule.press(pane.findViewById(R.id.submit_button));
            assertTrue(shop.ticket(n).contains("小桌：A" + n));
        }

        shop.cloud.start();
        long back = System.currentTimeMillis();
        // Waits for both the online mode label and the two orders on the cloud.
        ShopRule.until(() -> mode.getText().toString().equals("联网模式") && shop.shop.orders().size() == 2);
        // the socket's 10 s wait, then the login and the upload
        assertTrue(System.currentTimeMillis() - back < 20000);
        // The uploads arrive in the order the numbers were taken.
        assertEquals("A1A2", shop.shop.orders().get(0).get("orderno").getAsString() + shop.shop.orders().get(1).get("orderno").getAsString());
        // Uploading keeps the local numbers.
        assertEquals(2, taken().size());
    }

    /** Opens the take-number dialog of the phone screen; its keypad types into the people field. */
    private static View openDialog(MobileTopActivity top) throws Exception {
        Thread.sleep(500); // the button takes one press a second
        ShopRule.press(top.findViewById(R.id.btn_get_num));
        // The form is the view of the dialog fragment found by its tag.
        View form = ((DialogFragment) top.getSupportFragmentManager().findFragmentByTag("GetNumDialog")).getView();
        // The dialog focuses the people field, so keypad taps land there until focus moves.
        ShopRule.until(() -> form.findViewById(R.id.name_input).isFocused());
        return form;
    }
}
