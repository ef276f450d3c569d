/*
 * Runs the phone layout's custom settings page through the portrait shell. Setup clears orders,
 * tables and seats, sets a shop id, turns area mode off and lifts the click throttle. The test
 * adds a table through its edit dialog after an empty-name attempt, saves the list to the
 * database, then creates seats for it through the seat dialogs.
 */
package cn.com.pelribex.queue.fragments.customsetting;

import static cn.com.pelribex.queue.fragments.SettingPages.click;
import static cn.com.pelribex.queue.fragments.SettingPages.dialog;
import static cn.com.pelribex.queue.fragments.SettingPages.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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

/** Phone: a table is added in its dialog, saved, and given seats. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "port")
public class SettingCustomFragmentPortTest {
    /**
     * The shared database is cleared in setup and read back to check what the page saved.
     */
    private final AppDataBase db = AppDataBase.getInstance();

    @After
    public void closeShells() {
        SettingPages.closeAll();
    }

    @Before
    public void noTablesNoNumbers() throws Exception {
        db.queueDao().deleteQueueOrder();
        db.queueTableDao().deleteAll();
        db.queueSeatDao().deleteAll();
        PreferenceStore.setMcId("1001");
        PreferenceStore.setTableTypeFlag(false);
        // Resets the throttle so the first dialog opens even if an earlier test clicked moments
        // before.
        SettingPages.allowRapidClick();
    }

    @Test
    public void addSaveAndSeatATable() {
        // Key 3 opens the portrait shell on this page.
        SettingCustomFragmentPort page = SettingPages.phone(3, SettingCustomFragmentPort.class);
        click(page.getView(), R.id.group_add);
        DialogFragment edit = dialog(page, "TableEditDialogFragment");
        // The dialog's views are reached through the root of its name field, because clicks and
        // typing search from a root view.
        View form = edit.getDialog().findViewById(R.id.et_name).getRootView();

        // Saving with an empty name is refused with a toast and adds no row.
        click(form, R.id.button3);
        assertEquals("类型名称不能为空", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_name, "小桌");
        type(form, R.id.et_personMin, "1");
        type(form, R.id.et_personMax, "4");
        click(form, R.id.button3);
        RecyclerView rows = page.getView().findViewById(R.id.rv_table);
        // The added table appears in the list before anything is saved.
        assertEquals(1, rows.getAdapter().getItemCount());

        // Only tv_save writes the list to the database, where the table keeps its name and its
        // maximum of 4.
        click(page.getView(), R.id.tv_save);
        List<QueueTableBean> tables = db.queueTableDao().selectAll();
        assertEquals(1, tables.size());
        assertEquals("小桌", tables.get(0).getName());
        assertEquals(4, tables.get(0).getMaxPeople());
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        // The first row's seat button opens the seat creation dialog.
        click(rows.getChildAt(0), R.id.btn_seat_manage);
        View create = dialog(page, "SeatCreateDialogPort").getView();
        type(create, R.id.et_seat_count, "3");
        click(create, R.id.tv_determine);
        // Three seats are stored under the saved table's id, and the update dialog opens after
        // them.
        assertEquals(3, db.queueSeatDao().getSeatsByTableId(tables.get(0).getId()).size());
        assertNotNull(dialog(page, "SeatUpdateDialogPort"));
    }
}
