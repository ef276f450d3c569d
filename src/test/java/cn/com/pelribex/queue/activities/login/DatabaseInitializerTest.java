/*
 * Checks that the first-start database set-up fills an empty store with three default table types
 * and that a second run adds none. It empties the Room table list and the older SQLite QueueTable,
 * builds a LoginViewModel on the Robolectric application, and runs DatabaseInitializer twice
 * through Observable.create before reading the tables back.
 */
package cn.com.pelribex.queue.activities.login;

import static org.junit.Assert.assertEquals;

import android.database.sqlite.SQLiteException;

import cn.com.pelribex.queue.database.DBHelper;
import cn.com.pelribex.queue.model.room.AppDataBase;
import cn.com.pelribex.queue.model.room.table.QueueTableBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The first start's database set-up, as LoginViewModel.initDatabase runs it. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseInitializerTest {

    /**
     * Renders each stored table as "name code min-max", for example 小桌 A 1-2, in selectAll order,
     * so one list comparison checks names, codes, ranges and the count together.
     */
    private static List<String> tables() {
        List<String> names = new ArrayList<>();
        for (QueueTableBean table : AppDataBase.getInstance().queueTableDao().selectAll()) {
            names.add(table.getName() + " " + table.getCode() + " " + table.getMinPeople() + "-" + table.getMaxPeople());
        }
        return names;
    }

    @Test
    public void anEmptyDatabaseGetsTheDefaultTablesOnce() {
        AppDataBase.getInstance().queueTableDao().deleteAll();
        try {
            // an old database left by another test holds no tables now (a new install has none)
            DBHelper.getInstance().getWritableDatabase().execSQL("DELETE FROM QueueTable");
        } catch (SQLiteException noOldTables) {
            // none at all
        }
        LoginViewModel viewModel = new LoginViewModel(RuntimeEnvironment.getApplication());

        // The first run must emit 1. The second run's value is ignored, because only the final
        // table list shows whether it duplicated the defaults.
        assertEquals(Integer.valueOf(1), Observable.create(new DatabaseInitializer(viewModel)).blockingFirst());
        Observable.create(new DatabaseInitializer(viewModel)).blockingFirst();

        assertEquals(Arrays.asList("小桌 A 1-2", "中桌 B 3-4", "大桌 C 5-6"), tables());
    }
}
