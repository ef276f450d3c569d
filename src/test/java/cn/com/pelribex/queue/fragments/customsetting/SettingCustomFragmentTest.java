/*
 * Runs the tablet's custom settings page. Setup clears orders, tables, areas and seats, sets a
 * shop id, turns area mode off and lifts the click throttle. The single test adds a table row and
 * checks that its name field is wide enough. It types overflowing and empty numbers, saves, and
 * checks what the database and preferences hold. It then creates seats for the saved table, turns
 * area mode on, and adds an area through its dialog.
 */
package cn.com.pelribex.queue.fragments.customsetting;

import static cn.com.pelribex.queue.fragments.SettingPages.click;
import static cn.com.pelribex.queue.fragments.SettingPages.dialog;
import static cn.com.pelribex.queue.fragments.SettingPages.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import cn.com.pelribex.queue.R;
import cn.com.pelribex.queue.fragments.SettingPages;
import cn.com.pelribex.queue.model.room.AppDataBase;
import cn.com.pelribex.queue.model.room.table.QueueTableBean;
import cn.com.pelribex.queue.util.PreferenceStore;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Tablet page 3: tables edited in the list, their seats, and areas. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class SettingCustomFragmentTest {
    private final AppDataBase db = AppDataBase.getInstance();

    @After
    public void closeShells() {
        SettingPages.closeAll();
    }

    @Before
    public void noTablesNoNumbers() throws Exception {
        db.queueDao().deleteQueueOrder();
        db.queueTableDao().deleteAll();
        db.queueTableTypeDao().deleteAll();
        db.queueSeatDao().deleteAll();
        PreferenceStore.setMcId("1001");
        PreferenceStore.setTableTypeFlag(false);
        SettingPages.allowRapidClick();
    }

    @Test
    public void addSaveAndSeatATableThenAddAnArea() {
        // Queue-all off with the order option on prepares the later check that saving leaves
        // queue-all off.
        PreferenceStore.setQueueAll(false);
        PreferenceStore.setOrder(true);
        SettingCustomFragment page = SettingPages.tablet(R.id.tv_custom, SettingCustomFragment.class);
        View root = page.getView();
        click(root, R.id.rl_add);
        RecyclerView rows = root.findViewById(R.id.rv_table_setting);
        type(rows.getChildAt(0), R.id.et_name, "四人桌");
        // The looper is drained so the row is laid out again and its name field has a measured
        // width.
        SettingPages.idle();
        TextView name = rows.getChildAt(0).findViewById(R.id.et_name);
        // The inner width is the view width less both total paddings and must reach three times
        // the text size; with text 16 pixels high, for example, it must be at least 48.
        assertTrue("a three-character name fits", name.getWidth() - name.getTotalPaddingLeft() - name.getTotalPaddingRight() >= 3 * name.getTextSize());

        // a number beyond int range keeps the previous one; an emptied notice interval saves as 1
        int calls = PreferenceStore.getCallNum();
        // These eleven digits overflow an int, and the row's minimum is read back as 1 after
        // saving.
        type(rows.getChildAt(0), R.id.lesspeople, "99999999999");
        // The call count also overflows and must still equal the value read before typing.
        type(root, R.id.et_call_num, "12345678901");
        type(root, R.id.et_notice_second, "");

        // Saving writes the rows to the table store and the fields to preferences.
        click(root, R.id.btn_save);
        List<QueueTableBean> tables = db.queueTableDao().selectAll();
        assertEquals(1, tables.size());
        assertEquals("四人桌", tables.get(0).getName());
        assertEquals(1, tables.get(0).getMinPeople());
        assertEquals(1, PreferenceStore.getNoticeSecond());
        assertEquals(calls, PreferenceStore.getCallNum());
        // queue-all stays off although the order mark shows
        assertFalse(PreferenceStore.isQueueAll());

        // On the tablet, the row's edit button opens the same seat dialogs the phone uses.
        click(rows.getChildAt(0), R.id.btn_edit);
        View create = dialog(page, "SeatCreateDialogPort").getView();
        type(create, R.id.et_seat_count, "2");
        click(create, R.id.tv_determine);
        assertEquals(2, db.queueSeatDao().getSeatsByTableId(tables.get(0).getId()).size());
        assertNotNull(dialog(page, "SeatUpdateDialogPort"));

        // The switch sets the area flag in preferences, which is checked at once.
        click(root, R.id.iv_type_switch);
        assertTrue(PreferenceStore.isTableTypeFlag());
        click(root, R.id.group_type_add);
        View area = dialog(page, "TableEditDialogFragment").getView();
        // Confirming an empty area name is refused with a toast.
        click(area, R.id.tv_determine);
        assertEquals("区域不能为空", ShadowToast.getTextOfLatestToast());
        type(area, R.id.et_name, "大厅");
        click(area, R.id.tv_determine);
        // The area is stored and listed as the only entry, since setup cleared all areas.
        assertEquals("大厅", db.queueTableTypeDao().selectAll().get(0).getTypeName());
        assertEquals(1, ((RecyclerView) root.findViewById(R.id.rv_table_type)).getAdapter().getItemCount());
    }
}
