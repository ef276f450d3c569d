package cn.com.pelribex.queue.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.com.pelribex.queue.R;
import cn.com.pelribex.queue.beans.QueueBean;
import cn.com.pelribex.queue.model.room.AppDataBase;
import cn.com.pelribex.queue.model.room.table.QueueItemBean;
import cn.com.pelribex.queue.util.PreferenceStore;

import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Taking a number on the main screens: the checks on what was typed, the new number in the list, its ticket. */
@RunWith(RobolectricTestRunner.class)
public class TakeNumberScreenTest {
    @Rule
    public final ShopRule shop = new ShopRule();

    private static String text(View pane, int id) {
        return ((TextView) pane.findViewById(id)).getText().toString();
    }

    private static List<QueueItemBean> taken() {
        return AppDataBase.getInstance().queueDao().getAll();
    }

    @Test
    @Config(qualifiers = "w800dp-h480dp-land-mdpi")
    public void tabletTakesNumbersAndPrintsTheirTickets() throws Exception {
        PreferenceStore.setQueueRemarkTarStr("[\"靠窗\",\"儿童椅\"]");
        TopActivity top = shop.open(TopActivity.class);
        View pane = top.getSupportFragmentManager().findFragmentByTag("right_fragment").getView();
        RecyclerView keypad = pane.findViewById(R.id.second_list);
        RecyclerView remarks = pane.findViewById(R.id.first_list);

        pane.findViewById(R.id.code_edit).requestFocus();
        ShopRule.tap(keypad, "1", "3", "8", "0", "0", "0", "0", "1", "1", "1", "2", "2");
        ShopRule.tap(keypad, "清空");
        ShopRule.tap(keypad, "1", "3", "8", "0", "0", "0", "0", "1", "1", "1", "2");
        pane.findViewById(R.id.name_edit).requestFocus();
        ShopRule.tap(keypad, "2");
        remarks.getChildAt(1).performClick();
        ShopRule.press(pane.findViewById(R.id.submit_button));
        List<String> ticket = shop.ticket(1);
        assertEquals("测试餐厅", ticket.get(0));
        assertTrue(ticket.toString(), ticket.contains("小桌：A1"));
        assertTrue(ticket.toString(), ticket.contains("人数:2,前面还有 0 桌等候"));
        assertEquals("", text(pane, R.id.code_edit) + text(pane, R.id.name_edit));

        ShopRule.tap(keypad, "1");
        ShopRule.press(pane.findViewById(R.id.submit_button));
        ticket = shop.ticket(2);
        assertTrue(ticket.toString(), ticket.contains("小桌：A2"));
        assertTrue(ticket.toString(), ticket.contains("人数:1,前面还有 1 桌等候"));

        QueueBean first = AppDataBase.getInstance().queueDao().getQueueItemByPhone("13800001112");
        assertEquals("A1", first.getQueueName());
        assertEquals("[儿童椅]", first.getRemark());
        assertEquals(2, taken().size());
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
        ShopRule.tap(keypad, "1", "2", "3", "4", "5");
        pane.findViewById(R.id.name_edit).requestFocus();
        ShopRule.tap(keypad, "2");
        ShopRule.press(pane.findViewById(R.id.submit_button));
        assertEquals("手机号码格式不正确", text(pane, R.id.status_text));
        assertEquals("手机号码格式不正确", ShadowToast.getTextOfLatestToast());

        pane.findViewById(R.id.code_edit).requestFocus();
        ShopRule.tap(keypad, "清空");
        pane.findViewById(R.id.name_edit).requestFocus();
        ShopRule.tap(keypad, "清空");
        ShopRule.press(pane.findViewById(R.id.submit_button));
        assertEquals("请输入就餐人数", text(pane, R.id.status_text));

        ShopRule.tap(keypad, "8");
        ShopRule.press(pane.findViewById(R.id.submit_button));
        assertEquals("用餐人数超过6人，确认取号？", ShopRule.dialogText(top));
        ShopRule.dialog(top).findViewById(R.id.btn_confirm).performClick();
        assertTrue(shop.ticket(1).contains("大桌：B1"));

        shop.large.setMaxCount(1);
        AppDataBase.getInstance().queueTableDao().insertAll(new java.util.ArrayList<>(Arrays.asList(shop.large)));
        ShopRule.tap(keypad, "3");
        ShopRule.press(pane.findViewById(R.id.submit_button));
        assertEquals("当前客位单日可放号数量以达到上限，是否继续取号", ShopRule.dialogText(top));
        ShopRule.dialog(top).findViewById(R.id.btn_cancel).performClick();
        ShopRule.until(() -> ShopRule.dialog(top) == null);
        assertEquals(1, taken().size());
        assertEquals(8, taken().get(0).getCount());
    }
}
