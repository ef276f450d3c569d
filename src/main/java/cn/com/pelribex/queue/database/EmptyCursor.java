package cn.com.pelribex.queue.database;

import android.database.MatrixCursor;

/**
 * A cursor without columns or rows, returned when a query on the old database fails.
 */
public class EmptyCursor extends MatrixCursor {

    public EmptyCursor() {
        // No columns and no rows: moveToFirst returns false and getColumnIndex returns -1.
        super(new String[0]);
    }
}
