/*
 * Opens the app's SQLite database "Queue.db" through one lazily created helper and gives the other
 * database classes a raw query entry point. When a stored schema is older than version 7,
 * SQLiteOpenHelper calls onUpgrade. onUpgrade then runs the stepwise migration methods from the
 * stored version up to 7. Each step reshapes tables or views that later steps and the mapper
 * classes read by column name, so the steps must run in their fixed order.
 */
package cn.com.pelribex.queue.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import cn.com.pelribex.queue.activities.QueueApplication;
import cn.com.pelribex.queue.util.AppLogger;

/**
 * SQLite Database connection
 */
public class DBHelper extends SQLiteOpenHelper {

    /**
     * Shared by every caller of getInstance, including QueueQuery's static field.
     */
    private static DBHelper instance;

    /**
     * Passing a null factory and a null error handler gives SQLiteOpenHelper's default cursor
     * factory and default corruption handling.
     */
    private DBHelper(Context context) {
        // 7 as the last supported version
        super(context, "Queue.db", null, 7, null);
    }

    /**
     * The first call builds the helper on the application context from QueueApplication, so that
     * instance must already exist. Later calls return the same helper.
     */
    public static DBHelper getInstance() {
        if (instance == null) {
            instance = new DBHelper(QueueApplication.getInstance());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Logs both versions so the log shows which migration path ran.
        AppLogger.logWithTag("DBHelper", "onUpgrade oldVersion=" + oldVersion + ", newVersion=" + newVersion);

        // each case falls through so all later migrations run in order
        switch (oldVersion) {
            // Example: a stored version of 4 jumps to case 4 and runs updateFrom4To5,
            // updateFrom5To6 and updateFrom6To7. Any other old version falls to default and
            // changes nothing.
            case 1:
                updateFrom1To2(db);
            case 2:
                updateFrom2To3(db);
            case 3:
                updateFrom3To4(db);
            case 4:
                updateFrom4To5(db);
            case 5:
                updateFrom5To6(db);
            case 6:
                updateFrom6To7(db);
                break;
            default:
                break;
        }
    }

    /**
     * Runs a raw SELECT on the readable database, with bindValueArray filling any ? placeholders.
     * The caller owns the returned cursor and must close it.
     */
    public Cursor query(String sql, String[] bindValueArray) {
        try {
            SQLiteDatabase sqLiteDatabase = getReadableDatabase();
            return sqLiteDatabase.rawQuery(sql, bindValueArray);
        } catch (Exception e) {
            // return empty cursor here
            e.printStackTrace();
            // Any failure, whether opening the database or running the SQL, is printed rather than
            // thrown, so callers always receive a cursor object and can loop over it without a
            // null check.
            return new EmptyCursor();
        }
    }

    /**
     * Expects ReportView to exist already, because DROP VIEW without IF EXISTS fails otherwise.
     */
    private void updateFrom1To2(SQLiteDatabase db) {
        AppLogger.logWithTag("DBHelper", "updateFrom1To2");
        db.execSQL("DROP VIEW ReportView");
        // Groups not-yet-uploaded QueueItem rows by date. A state above 0 counts toward the
        // totals, a state of 1 counts toward the eat figures, source 1 and source 0 split the On
        // and Off columns, and duration is summed for states 1 and 2. Example: two rows on one
        // date, with source 1, state 1, count 3 and source 0, state 2, count 2, give totalQtyAll
        // 2, totalPeopQtyAll 5, totalQtyOn 1, eatPeopQtyOn 3 and eatQtyOff 0.
        db.execSQL("CREATE VIEW [ReportView] AS " +
                "select qi.[date],       " +
                "sum(case when qi.[state] > 0 then 1 else 0 end) as totalQtyAll,       " +
                "sum(case when qi.[state] > 0 then qi.[count] else 0 end) as totalPeopQtyAll," +
                "       sum(case qi.[source] when 1 then " +
                "case when qi.[state] > 0 then 1 else 0 end else 0 end) as totalQtyOn," +
                "       sum(case qi.[source] when 1 then " +
                "case when qi.[state] > 0 then qi.[count] else 0 end else 0 end) as totalPeopQtyOn," +
                "       sum(case qi.[source] when 0 then case when qi.[state] > 0 " +
                "then 1 else 0 end else 0 end) as totalQtyOff," +
                "       sum(case qi.[source] when 0 then " +
                "case when qi.[state] > 0 then qi.[count] else 0 end else 0 end) as totalPeopQtyOff," +
                "              " +
                "sum(case qi.[source] when 0 then " +
                "case when qi.[state] = 1 then 1  else 0 end else 0 end) as eatQtyOff," +
                "       sum(case qi.[source] when 0 then case when qi.[state] = 1 " +
                "then qi.[count] else 0 end else 0 end) as eatPeopQtyOff," +
                "              sum(case qi.[source] when 1 " +
                "then case when qi.[state] = 1 then 1  else 0 end else 0 end) as eatQtyOn," +
                "       sum(case qi.[source] when 1 then case when qi.[state] = 1 " +
                "then qi.[count] else 0 end else 0 end) as eatPeopQtyOn," +
                "       sum(case when qi.[state] in (1, 2) then qi.[duration] else 0 " +
                "end) as waitTimeAll       from QueueItem qi where qi.[upload] = 0 group by qi.[date]");
    }

    private void updateFrom2To3(SQLiteDatabase db) {
        AppLogger.logWithTag("DBHelper", "updateFrom2To3");

        db.execSQL("CREATE TABLE [OperateItem] (" +
                "  [id] VARCHAR NOT NULL," +
                "  [operate] VARCHAR NOT NULL," +
                "  [operatetime] DATETIME NOT NULL" +
                ")");
        // ALTER TABLE appends each new column after the existing ones, which is why QueueQuery
        // reads these columns by name instead of by position.
        db.execSQL("alter table QueueItem add operateTime DATETIME");
        // The defaults fill existing rows too, so old rows get an empty qrCode and a keep value of
        // 0 instead of null.
        db.execSQL("alter table QueueItem add qrCode varchar default ''");
        db.execSQL("alter table QueueItem add keep int  default 0");
        db.execSQL("alter table QueueItem add remark varchar");
        // Copies each existing row's time into the new operateTime column, which would otherwise
        // be null for rows created before this version.
        db.execSQL("update  QueueItem set operateTime=time");

        db.execSQL("CREATE TABLE [SeatItem] (\n" +
                "  [id] integer PRIMARY KEY AUTOINCREMENT, \n" +
                "  [tableID] INT NOT NULL, \n" +
                "  [name] VARCHAR NOT NULL, \n" +
                "  [code] VARCHAR NOT NULL)" +
                ";\n");


    }

    /**
     * Rebuilds WaitView with one row per QueueTable entry whose isShow is 1. A QueueItem counts as
     * waiting when its state is 0 and its queueClear is 0.
     */
    private void updateFrom3To4(SQLiteDatabase db) {
        AppLogger.logWithTag("DBHelper", "updateFrom3To4");
        db.execSQL("DROP VIEW WaitView");
        // For waiting queue numbers 3, 5 and 8 in one table: callID is 3, takeID is 8, call and
        // take are the queueName values of those rows, and waitCount is 3. With no waiting rows,
        // callID and takeID fall back to -1 and calling falls back to an empty string.
        db.execSQL("CREATE VIEW [WaitView] AS select " +
                "qt.[name] as name, \n       qt.[id] as id," +
                "             \n       qt.[minPeople] as minPeo," +
                "       \n       qt.[maxPeople] as maxPeo," +
                "\n       ifNull((select group_concat(queueName) from QueueItem " +
                "as qi where callTimes!=0 and qi.state=0 and qi.queueClear=0 and qi.[tableID]=qt.id)," +
                "'') as calling," +
                "\n       ifNull((select min(qi.queueNO) from QueueItem as qi where  " +
                "qi.tableID= qt.id and qi.state=0 and qi.queueClear=0),-1) as callID, " +
                "\n        ifNull((select max(qi.queueNO) from QueueItem as qi where  " +
                "qi.tableID= qt.id and qi.state=0 and qi.queueClear=0),-1) as takeID," +
                "\n       (select q.queueName from QueueItem as q where " +
                "q.[queueNO]= (select min(qi.queueNO) from QueueItem as qi where  " +
                "qi.tableID= qt.id and qi.state=0 and qi.queueClear=0 ) and q.tableId=qt.id)  as call," +
                "    \n       (select q.queueName from QueueItem as q where " +
                "q.[queueNO]= (select max(qi.queueNO) from QueueItem as qi where  " +
                "qi.tableID= qt.id and qi.state=0 and qi.queueClear=0 ) and q.tableId=qt.id)  as take," +
                "       \n       (select count(*) from QueueItem as qi where  " +
                "qi.tableID= qt.id and qi.state=0 and qi.queueClear=0) as waitCount \n" +
                "from QueueTable as qt  where qt.[isShow]=1");
    }

    private void updateFrom4To5(SQLiteDatabase db) {
        db.execSQL("alter table QueueItem add onlineId varchar default '' ");
        // Backfills the new onlineId column from id for every existing row. Rows added later get
        // the empty-string default unless their insert sets onlineId.
        db.execSQL("update QueueItem set onlineId=id");
    }

    private void updateFrom5To6(SQLiteDatabase db) {
        // Creates the table that QueueQuery.queryTimeOuts reads, sorted by time.
        db.execSQL("CREATE TABLE [TimeoutDiscount] (\n" +
                "  [id] integer PRIMARY KEY AUTOINCREMENT, \n" +
                "  [time] INT  NOT NULL, \n" +
                "  [remark] VARCHAR NOT NULL)" +
                ";\n");
    }

    private void updateFrom6To7(SQLiteDatabase db) {
        // Adds the code, start_num and model columns that TableSettingMapper reads with
        // getColumnIndexOrThrow. Reading QueueTable through that mapper therefore needs this step
        // to have run.
        db.execSQL("alter table QueueTable add code varchar default ''");
        db.execSQL("alter table QueueTable add start_num int default 1");
        db.execSQL("alter table QueueTable add model int default 0");
        // Only the rows with ids 1 to 4 get letter codes. Any other existing row keeps the empty
        // default code.
        db.execSQL("update QueueTable set code='A' where id=1;");
        db.execSQL("update QueueTable set code='B' where id=2;");
        db.execSQL("update QueueTable set code='C' where id=3;");
        db.execSQL("update QueueTable set code='D' where id=4;");
    }

}
