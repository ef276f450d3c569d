/*
 * Defines the concrete Room database for the queue model: it creates, validates and clears seven
 * tables, and hands out one DAO per table. When the database is opened, the open helper built in
 * createOpenHelper drives the delegate: it creates tables on a fresh file, drops them for a
 * destructive migration, and after a migration checks every table against the expected schema.
 * onOpen records the open database and starts the invalidation tracker, which watches the same
 * seven table names. Each DAO getter builds its DAO once, on first use, and caches it in a
 * volatile field, locking on this database instance.
 */
package cn.com.pelribex.queue.model.room;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import cn.com.pelribex.queue.model.room.dao.QueueDao;
import cn.com.pelribex.queue.model.room.dao.QueueDao_Impl;
import cn.com.pelribex.queue.model.room.dao.QueueMemberDao;
import cn.com.pelribex.queue.model.room.dao.QueueMemberDao_Impl;
import cn.com.pelribex.queue.model.room.dao.QueueOperateDao;
import cn.com.pelribex.queue.model.room.dao.QueueOperateDao_Impl;
import cn.com.pelribex.queue.model.room.dao.QueueSeatDao;
import cn.com.pelribex.queue.model.room.dao.QueueSeatDao_Impl;
import cn.com.pelribex.queue.model.room.dao.QueueTableDao;
import cn.com.pelribex.queue.model.room.dao.QueueTableDao_Impl;
import cn.com.pelribex.queue.model.room.dao.QueueTableTypeDao;
import cn.com.pelribex.queue.model.room.dao.QueueTableTypeDao_Impl;
import cn.com.pelribex.queue.model.room.dao.QueueTimeoutDiscountDao;
import cn.com.pelribex.queue.model.room.dao.QueueTimeoutDiscountDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Any change to a table's columns has to be made in four places that must agree: createAllTables,
 * dropAllTables, validateMigration and the table list in createInvalidationTracker. clearAllTables
 * also names every table.
 */
public class AppDataBase_Impl extends AppDataBase {
  /**
   * Cached DAO, null until queueDao() first runs. It is volatile so that a thread reading it
   * outside the lock sees a fully built object. The six fields below follow the same rule for
   * their own getters.
   */
  private volatile QueueDao _queueDao;

  private volatile QueueMemberDao _queueMemberDao;

  private volatile QueueOperateDao _queueOperateDao;

  private volatile QueueSeatDao _queueSeatDao;

  private volatile QueueTableDao _queueTableDao;

  private volatile QueueTableTypeDao _queueTableTypeDao;

  private volatile QueueTimeoutDiscountDao _queueTimeoutDiscountDao;

  /**
   * Deletes every row of all seven tables but keeps the tables themselves. It throws if called on
   * the main thread, through assertNotMainThread.
   */
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    // A writable handle is taken before the transaction starts, so the checkpoint and VACUUM in
    // the finally block can use the same connection.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All seven DELETEs commit together or not at all. None of the tables declares a foreign key
      // (every expected foreign-key set in validateMigration is empty), so the order of the
      // deletes does not matter.
      super.beginTransaction();
      // DELETE does not reset the AUTOINCREMENT counter kept in sqlite_sequence. After a clear,
      // new tid and id values continue above the highest value used before, rather than starting
      // again at 1.
      _db.execSQL("DELETE FROM `tcb_queue_item`");
      _db.execSQL("DELETE FROM `tcb_queue_table`");
      _db.execSQL("DELETE FROM `tcb_queue_seat`");
      _db.execSQL("DELETE FROM `tcb_queue_operate`");
      _db.execSQL("DELETE FROM `tcb_queue_member`");
      _db.execSQL("DELETE FROM `tcb_queue_timeout_discount`");
      _db.execSQL("DELETE FROM `tcb_queue_table_type`");
      // Without this mark, endTransaction rolls back and the tables keep their rows.
      super.setTransactionSuccessful();
    } finally {
      // These steps run even when a DELETE throws, so the transaction is always closed before the
      // cleanup queries run.
      super.endTransaction();
      // A full WAL checkpoint writes the logged changes back into the main database file. The
      // returned cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If the caller had already opened an outer
      // transaction, inTransaction stays true after the nested end, and the file is not compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Lists the tables whose writes notify observers. The list must contain exactly the tables
   * created below; a table left out here would never trigger observers when it changes.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "tcb_queue_item", "tcb_queue_table", "tcb_queue_seat", "tcb_queue_operate", "tcb_queue_member", "tcb_queue_timeout_discount", "tcb_queue_table_type");
  }

  /**
   * Builds the SQLite open helper. RoomOpenHelper gets the schema delegate for version 6 and two
   * hash strings. The first hash is the same value written into room_master_table in
   * createAllTables, so a stored hash can be compared with the one this code expects.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(6) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Each column on a primitive field is declared NOT NULL, and text columns may hold NULL.
        // For example, queueNo is INTEGER NOT NULL and phoneNum is TEXT. validateMigration expects
        // exactly these flags.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tcb_queue_item` (`tid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT, `queueName` TEXT, `queueNo` INTEGER NOT NULL, `crmName` TEXT, `tableId` INTEGER NOT NULL, `count` INTEGER NOT NULL, `duration` TEXT, `source` INTEGER NOT NULL, `state` INTEGER NOT NULL, `queueClear` INTEGER NOT NULL, `date` TEXT, `callTime` INTEGER NOT NULL, `upload` INTEGER NOT NULL, `time` TEXT, `phoneNum` TEXT, `keep` INTEGER NOT NULL, `operateTime` TEXT, `qrcode` TEXT, `remark` TEXT, `onlineId` TEXT, `printTime` TEXT, `tableTypeId` INTEGER NOT NULL, `queueupType` TEXT, `cancellationDate` TEXT, `isEdit` INTEGER NOT NULL, `outOrderNo` TEXT)");
        // id here has no NOT NULL, unlike tcb_queue_item.tid. As an INTEGER PRIMARY KEY it is
        // still the rowid alias, so inserting NULL makes SQLite assign the next id. The missing
        // flag must stay matched by notNull=false in validateMigration.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tcb_queue_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `minPeople` INTEGER NOT NULL, `maxPeople` INTEGER NOT NULL, `maxCount` INTEGER NOT NULL, `time` TEXT, `show` INTEGER NOT NULL, `queueSize` INTEGER NOT NULL, `model` INTEGER NOT NULL, `code` TEXT, `startNum` INTEGER NOT NULL, `isVip` INTEGER NOT NULL, `typeId` INTEGER NOT NULL, `typeStr` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tcb_queue_seat` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tableId` INTEGER NOT NULL, `name` TEXT, `code` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tcb_queue_operate` (`tid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT, `operate` TEXT, `time` TEXT, `upload` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tcb_queue_member` (`tid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT, `cardtype` TEXT, `sex` TEXT, `nickname` TEXT, `openid` TEXT, `label` TEXT, `nation` TEXT, `date` TEXT, `headimg` TEXT, `mobile` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tcb_queue_timeout_discount` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER NOT NULL, `discountRemark` TEXT)");
        // isSelect is the only INTEGER column outside a primary key that may hold NULL. Its
        // matching Column in validateMigration is notNull=false.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tcb_queue_table_type` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `typeName` TEXT, `isSelect` INTEGER)");
        // room_master_table keeps the schema identity hash in a single row. INSERT OR REPLACE
        // overwrites that row instead of adding a second one when the tables are created again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"8981ffcea53609c359a95e99a3e441d3\")");
      }

      // Drops the seven entity tables but leaves room_master_table in place. createAllTables can
      // run straight afterwards, because each of its statements uses IF NOT EXISTS or INSERT OR
      // REPLACE.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `tcb_queue_item`");
        _db.execSQL("DROP TABLE IF EXISTS `tcb_queue_table`");
        _db.execSQL("DROP TABLE IF EXISTS `tcb_queue_seat`");
        _db.execSQL("DROP TABLE IF EXISTS `tcb_queue_operate`");
        _db.execSQL("DROP TABLE IF EXISTS `tcb_queue_member`");
        _db.execSQL("DROP TABLE IF EXISTS `tcb_queue_timeout_discount`");
        _db.execSQL("DROP TABLE IF EXISTS `tcb_queue_table_type`");
      }

      // Runs only after the tables have been created for a new file. It calls each registered
      // callback in list order; mCallbacks is null when none were registered.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // mDatabase is assigned before the tracker is initialised, so the tracker's setup and every
      // later callback work on the connection that has just opened.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs after a migration. For each table it builds the expected TableInfo and reads the
      // actual one from the database with TableInfo.read. The two are compared with equals, and
      // any difference throws an IllegalStateException that prints both. The first table that
      // differs stops the check, so tables after it are not reached.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // The map capacity equals the column count, 27, and each following Column takes (name,
        // type, notNull, primary-key position). For example, ("tid", "INTEGER", true, 1) means a
        // non-null column that is first in the primary key, and position 0 marks a column outside
        // the key.
        final HashMap<String, TableInfo.Column> _columnsTcbQueueItem = new HashMap<String, TableInfo.Column>(27);
        _columnsTcbQueueItem.put("tid", new TableInfo.Column("tid", "INTEGER", true, 1));
        _columnsTcbQueueItem.put("id", new TableInfo.Column("id", "TEXT", false, 0));
        _columnsTcbQueueItem.put("queueName", new TableInfo.Column("queueName", "TEXT", false, 0));
        _columnsTcbQueueItem.put("queueNo", new TableInfo.Column("queueNo", "INTEGER", true, 0));
        _columnsTcbQueueItem.put("crmName", new TableInfo.Column("crmName", "TEXT", false, 0));
        _columnsTcbQueueItem.put("tableId", new TableInfo.Column("tableId", "INTEGER", true, 0));
        _columnsTcbQueueItem.put("count", new TableInfo.Column("count", "INTEGER", true, 0));
        _columnsTcbQueueItem.put("duration", new TableInfo.Column("duration", "TEXT", false, 0));
        _columnsTcbQueueItem.put("source", new TableInfo.Column("source", "INTEGER", true, 0));
        _columnsTcbQueueItem.put("state", new TableInfo.Column("state", "INTEGER", true, 0));
        _columnsTcbQueueItem.put("queueClear", new TableInfo.Column("queueClear", "INTEGER", true, 0));
        _columnsTcbQueueItem.put("date", new TableInfo.Column("date", "TEXT", false, 0));
        _columnsTcbQueueItem.put("callTime", new TableInfo.Column("callTime", "INTEGER", true, 0));
        _columnsTcbQueueItem.put("upload", new TableInfo.Column("upload", "INTEGER", true, 0));
        _columnsTcbQueueItem.put("time", new TableInfo.Column("time", "TEXT", false, 0));
        _columnsTcbQueueItem.put("phoneNum", new TableInfo.Column("phoneNum", "TEXT", false, 0));
        _columnsTcbQueueItem.put("keep", new TableInfo.Column("keep", "INTEGER", true, 0));
        _columnsTcbQueueItem.put("operateTime", new TableInfo.Column("operateTime", "TEXT", false, 0));
        _columnsTcbQueueItem.put("qrcode", new TableInfo.Column("qrcode", "TEXT", false, 0));
        _columnsTcbQueueItem.put("remark", new TableInfo.Column("remark", "TEXT", false, 0));
        _columnsTcbQueueItem.put("onlineId", new TableInfo.Column("onlineId", "TEXT", false, 0));
        _columnsTcbQueueItem.put("printTime", new TableInfo.Column("printTime", "TEXT", false, 0));
        _columnsTcbQueueItem.put("tableTypeId", new TableInfo.Column("tableTypeId", "INTEGER", true, 0));
        _columnsTcbQueueItem.put("queueupType", new TableInfo.Column("queueupType", "TEXT", false, 0));
        _columnsTcbQueueItem.put("cancellationDate", new TableInfo.Column("cancellationDate", "TEXT", false, 0));
        _columnsTcbQueueItem.put("isEdit", new TableInfo.Column("isEdit", "INTEGER", true, 0));
        _columnsTcbQueueItem.put("outOrderNo", new TableInfo.Column("outOrderNo", "TEXT", false, 0));
        // Empty foreign-key and index sets mean the existing table must have none of either. An
        // index added by a migration but not listed here would make equals fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTcbQueueItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTcbQueueItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTcbQueueItem = new TableInfo("tcb_queue_item", _columnsTcbQueueItem, _foreignKeysTcbQueueItem, _indicesTcbQueueItem);
        final TableInfo _existingTcbQueueItem = TableInfo.read(_db, "tcb_queue_item");
        // If TableInfo.read returns an empty description because the migration never created the
        // table, the comparison still fails and the message shows what was found.
        if (! _infoTcbQueueItem.equals(_existingTcbQueueItem)) {
          throw new IllegalStateException("Migration didn't properly handle tcb_queue_item(cn.com.pelribex.queue.model.room.table.QueueItemBean).\n"
                  + " Expected:\n" + _infoTcbQueueItem + "\n"
                  + " Found:\n" + _existingTcbQueueItem);
        }
        // 14 columns. id is the primary key at position 1 but notNull=false, which matches the
        // CREATE TABLE that has no NOT NULL on this column.
        final HashMap<String, TableInfo.Column> _columnsTcbQueueTable = new HashMap<String, TableInfo.Column>(14);
        _columnsTcbQueueTable.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsTcbQueueTable.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsTcbQueueTable.put("minPeople", new TableInfo.Column("minPeople", "INTEGER", true, 0));
        _columnsTcbQueueTable.put("maxPeople", new TableInfo.Column("maxPeople", "INTEGER", true, 0));
        _columnsTcbQueueTable.put("maxCount", new TableInfo.Column("maxCount", "INTEGER", true, 0));
        _columnsTcbQueueTable.put("time", new TableInfo.Column("time", "TEXT", false, 0));
        _columnsTcbQueueTable.put("show", new TableInfo.Column("show", "INTEGER", true, 0));
        _columnsTcbQueueTable.put("queueSize", new TableInfo.Column("queueSize", "INTEGER", true, 0));
        _columnsTcbQueueTable.put("model", new TableInfo.Column("model", "INTEGER", true, 0));
        _columnsTcbQueueTable.put("code", new TableInfo.Column("code", "TEXT", false, 0));
        _columnsTcbQueueTable.put("startNum", new TableInfo.Column("startNum", "INTEGER", true, 0));
        _columnsTcbQueueTable.put("isVip", new TableInfo.Column("isVip", "INTEGER", true, 0));
        _columnsTcbQueueTable.put("typeId", new TableInfo.Column("typeId", "INTEGER", true, 0));
        _columnsTcbQueueTable.put("typeStr", new TableInfo.Column("typeStr", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTcbQueueTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTcbQueueTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTcbQueueTable = new TableInfo("tcb_queue_table", _columnsTcbQueueTable, _foreignKeysTcbQueueTable, _indicesTcbQueueTable);
        final TableInfo _existingTcbQueueTable = TableInfo.read(_db, "tcb_queue_table");
        if (! _infoTcbQueueTable.equals(_existingTcbQueueTable)) {
          throw new IllegalStateException("Migration didn't properly handle tcb_queue_table(cn.com.pelribex.queue.model.room.table.QueueTableBean).\n"
                  + " Expected:\n" + _infoTcbQueueTable + "\n"
                  + " Found:\n" + _existingTcbQueueTable);
        }
        // 4 columns. tableId is a plain non-null integer here with no foreign key, so the database
        // does not tie a seat to any row in tcb_queue_table.
        final HashMap<String, TableInfo.Column> _columnsTcbQueueSeat = new HashMap<String, TableInfo.Column>(4);
        _columnsTcbQueueSeat.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTcbQueueSeat.put("tableId", new TableInfo.Column("tableId", "INTEGER", true, 0));
        _columnsTcbQueueSeat.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsTcbQueueSeat.put("code", new TableInfo.Column("code", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTcbQueueSeat = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTcbQueueSeat = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTcbQueueSeat = new TableInfo("tcb_queue_seat", _columnsTcbQueueSeat, _foreignKeysTcbQueueSeat, _indicesTcbQueueSeat);
        final TableInfo _existingTcbQueueSeat = TableInfo.read(_db, "tcb_queue_seat");
        if (! _infoTcbQueueSeat.equals(_existingTcbQueueSeat)) {
          throw new IllegalStateException("Migration didn't properly handle tcb_queue_seat(cn.com.pelribex.queue.model.room.table.QueueSeatBean).\n"
                  + " Expected:\n" + _infoTcbQueueSeat + "\n"
                  + " Found:\n" + _existingTcbQueueSeat);
        }
        // 5 columns, with the same tid/id split as tcb_queue_item: tid is the integer primary key,
        // and id is a separate nullable text column.
        final HashMap<String, TableInfo.Column> _columnsTcbQueueOperate = new HashMap<String, TableInfo.Column>(5);
        _columnsTcbQueueOperate.put("tid", new TableInfo.Column("tid", "INTEGER", true, 1));
        _columnsTcbQueueOperate.put("id", new TableInfo.Column("id", "TEXT", false, 0));
        _columnsTcbQueueOperate.put("operate", new TableInfo.Column("operate", "TEXT", false, 0));
        _columnsTcbQueueOperate.put("time", new TableInfo.Column("time", "TEXT", false, 0));
        _columnsTcbQueueOperate.put("upload", new TableInfo.Column("upload", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTcbQueueOperate = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTcbQueueOperate = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTcbQueueOperate = new TableInfo("tcb_queue_operate", _columnsTcbQueueOperate, _foreignKeysTcbQueueOperate, _indicesTcbQueueOperate);
        final TableInfo _existingTcbQueueOperate = TableInfo.read(_db, "tcb_queue_operate");
        if (! _infoTcbQueueOperate.equals(_existingTcbQueueOperate)) {
          throw new IllegalStateException("Migration didn't properly handle tcb_queue_operate(cn.com.pelribex.queue.model.room.table.QueueOperateBean).\n"
                  + " Expected:\n" + _infoTcbQueueOperate + "\n"
                  + " Found:\n" + _existingTcbQueueOperate);
        }
        // 11 columns. Only tid is non-null; every other member column is nullable text.
        final HashMap<String, TableInfo.Column> _columnsTcbQueueMember = new HashMap<String, TableInfo.Column>(11);
        _columnsTcbQueueMember.put("tid", new TableInfo.Column("tid", "INTEGER", true, 1));
        _columnsTcbQueueMember.put("id", new TableInfo.Column("id", "TEXT", false, 0));
        _columnsTcbQueueMember.put("cardtype", new TableInfo.Column("cardtype", "TEXT", false, 0));
        _columnsTcbQueueMember.put("sex", new TableInfo.Column("sex", "TEXT", false, 0));
        _columnsTcbQueueMember.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0));
        _columnsTcbQueueMember.put("openid", new TableInfo.Column("openid", "TEXT", false, 0));
        _columnsTcbQueueMember.put("label", new TableInfo.Column("label", "TEXT", false, 0));
        _columnsTcbQueueMember.put("nation", new TableInfo.Column("nation", "TEXT", false, 0));
        _columnsTcbQueueMember.put("date", new TableInfo.Column("date", "TEXT", false, 0));
        _columnsTcbQueueMember.put("headimg", new TableInfo.Column("headimg", "TEXT", false, 0));
        _columnsTcbQueueMember.put("mobile", new TableInfo.Column("mobile", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTcbQueueMember = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTcbQueueMember = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTcbQueueMember = new TableInfo("tcb_queue_member", _columnsTcbQueueMember, _foreignKeysTcbQueueMember, _indicesTcbQueueMember);
        final TableInfo _existingTcbQueueMember = TableInfo.read(_db, "tcb_queue_member");
        if (! _infoTcbQueueMember.equals(_existingTcbQueueMember)) {
          throw new IllegalStateException("Migration didn't properly handle tcb_queue_member(cn.com.pelribex.queue.model.room.table.QueueMemberBean).\n"
                  + " Expected:\n" + _infoTcbQueueMember + "\n"
                  + " Found:\n" + _existingTcbQueueMember);
        }
        // 3 columns. time is stored as a non-null INTEGER, unlike the TEXT time columns in the
        // other tables, and an existing table with TEXT here would fail validation.
        final HashMap<String, TableInfo.Column> _columnsTcbQueueTimeoutDiscount = new HashMap<String, TableInfo.Column>(3);
        _columnsTcbQueueTimeoutDiscount.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTcbQueueTimeoutDiscount.put("time", new TableInfo.Column("time", "INTEGER", true, 0));
        _columnsTcbQueueTimeoutDiscount.put("discountRemark", new TableInfo.Column("discountRemark", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTcbQueueTimeoutDiscount = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTcbQueueTimeoutDiscount = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTcbQueueTimeoutDiscount = new TableInfo("tcb_queue_timeout_discount", _columnsTcbQueueTimeoutDiscount, _foreignKeysTcbQueueTimeoutDiscount, _indicesTcbQueueTimeoutDiscount);
        final TableInfo _existingTcbQueueTimeoutDiscount = TableInfo.read(_db, "tcb_queue_timeout_discount");
        if (! _infoTcbQueueTimeoutDiscount.equals(_existingTcbQueueTimeoutDiscount)) {
          throw new IllegalStateException("Migration didn't properly handle tcb_queue_timeout_discount(cn.com.pelribex.queue.model.room.table.QueueTimeoutDiscountBean).\n"
                  + " Expected:\n" + _infoTcbQueueTimeoutDiscount + "\n"
                  + " Found:\n" + _existingTcbQueueTimeoutDiscount);
        }
        // 3 columns. As in tcb_queue_table, the id key is not declared NOT NULL, and isSelect is
        // nullable. A CREATE TABLE that adds NOT NULL to either column would fail this check.
        final HashMap<String, TableInfo.Column> _columnsTcbQueueTableType = new HashMap<String, TableInfo.Column>(3);
        _columnsTcbQueueTableType.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsTcbQueueTableType.put("typeName", new TableInfo.Column("typeName", "TEXT", false, 0));
        _columnsTcbQueueTableType.put("isSelect", new TableInfo.Column("isSelect", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTcbQueueTableType = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTcbQueueTableType = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTcbQueueTableType = new TableInfo("tcb_queue_table_type", _columnsTcbQueueTableType, _foreignKeysTcbQueueTableType, _indicesTcbQueueTableType);
        final TableInfo _existingTcbQueueTableType = TableInfo.read(_db, "tcb_queue_table_type");
        if (! _infoTcbQueueTableType.equals(_existingTcbQueueTableType)) {
          throw new IllegalStateException("Migration didn't properly handle tcb_queue_table_type(cn.com.pelribex.queue.model.room.table.QueueTableTypeBean).\n"
                  + " Expected:\n" + _infoTcbQueueTableType + "\n"
                  + " Found:\n" + _existingTcbQueueTableType);
        }
      }
    }, "8981ffcea53609c359a95e99a3e441d3", "aa23585171b8d9c7c03df549037dbaa3");
    // The helper gets the context and file name from the configuration, and the RoomOpenHelper as
    // its callback. That callback is what runs the delegate's create, drop and validate steps.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration creates the concrete helper, so another factory can be
    // supplied without changing this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Double-checked lazy creation. The first null test avoids locking once the DAO exists, and the
   * second test inside the lock stops two racing threads from each building a QueueDao_Impl. Every
   * DAO getter locks the same monitor, this, so the first creation of any DAO waits for a first
   * creation in progress on another.
   */
  @Override
  public QueueDao queueDao() {
    if (_queueDao != null) {
      return _queueDao;
    } else {
      synchronized(this) {
        if(_queueDao == null) {
          _queueDao = new QueueDao_Impl(this);
        }
        return _queueDao;
      }
    }
  }

  /**
   * Same lazy, locked creation as queueDao(), caching a single QueueMemberDao_Impl in
   * _queueMemberDao.
   */
  @Override
  public QueueMemberDao queueMemberDao() {
    if (_queueMemberDao != null) {
      return _queueMemberDao;
    } else {
      synchronized(this) {
        if(_queueMemberDao == null) {
          _queueMemberDao = new QueueMemberDao_Impl(this);
        }
        return _queueMemberDao;
      }
    }
  }

  /**
   * Same pattern; the QueueOperateDao_Impl built here is reused by every later call.
   */
  @Override
  public QueueOperateDao queueOperateDao() {
    if (_queueOperateDao != null) {
      return _queueOperateDao;
    } else {
      synchronized(this) {
        if(_queueOperateDao == null) {
          _queueOperateDao = new QueueOperateDao_Impl(this);
        }
        return _queueOperateDao;
      }
    }
  }

  /**
   * Same pattern, for the DAO of tcb_queue_seat.
   */
  @Override
  public QueueSeatDao queueSeatDao() {
    if (_queueSeatDao != null) {
      return _queueSeatDao;
    } else {
      synchronized(this) {
        if(_queueSeatDao == null) {
          _queueSeatDao = new QueueSeatDao_Impl(this);
        }
        return _queueSeatDao;
      }
    }
  }

  /**
   * Same pattern, for the DAO of tcb_queue_table.
   */
  @Override
  public QueueTableDao queueTableDao() {
    if (_queueTableDao != null) {
      return _queueTableDao;
    } else {
      synchronized(this) {
        if(_queueTableDao == null) {
          _queueTableDao = new QueueTableDao_Impl(this);
        }
        return _queueTableDao;
      }
    }
  }

  /**
   * Same pattern, for the DAO of tcb_queue_table_type.
   */
  @Override
  public QueueTableTypeDao queueTableTypeDao() {
    if (_queueTableTypeDao != null) {
      return _queueTableTypeDao;
    } else {
      synchronized(this) {
        if(_queueTableTypeDao == null) {
          _queueTableTypeDao = new QueueTableTypeDao_Impl(this);
        }
        return _queueTableTypeDao;
      }
    }
  }

  /**
   * Same pattern, for the DAO of tcb_queue_timeout_discount, the last of the seven getters.
   */
  @Override
  public QueueTimeoutDiscountDao queueTimeoutDiscountDao() {
    if (_queueTimeoutDiscountDao != null) {
      return _queueTimeoutDiscountDao;
    } else {
      synchronized(this) {
        if(_queueTimeoutDiscountDao == null) {
          _queueTimeoutDiscountDao = new QueueTimeoutDiscountDao_Impl(this);
        }
        return _queueTimeoutDiscountDao;
      }
    }
  }
}
