/*
 * Implements QueueSeatDao on a RoomDatabase. The constructor builds one reusable insert adapter
 * and two shared delete statements. Each write runs inside a transaction that commits only when
 * setTransactionSuccessful is reached. Each read binds its arguments to a pooled RoomSQLiteQuery,
 * walks the Cursor and maps each row into a new QueueSeatBean. Cursors and pooled statements are
 * closed or released in finally blocks, so they are returned even when a query or a mapping step
 * throws.
 */
package cn.com.pelribex.queue.model.room.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import cn.com.pelribex.queue.model.room.table.QueueSeatBean;

import java.util.ArrayList;
import java.util.List;

public class QueueSeatDao_Impl implements QueueSeatDao {
  /**
   * Database that every adapter, shared statement and query in this class is bound to.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfQueueSeatBean;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByTable;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public QueueSeatDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQueueSeatBean = new EntityInsertionAdapter<QueueSeatBean>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a bound id of 0 into NULL, so a bean with no id set lets the database pick
        // the key. A nonzero id is stored as given, and OR IGNORE silently skips a row that
        // clashes with an existing one.
        return "INSERT OR IGNORE INTO `tcb_queue_seat`(`id`,`tableId`,`name`,`code`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QueueSeatBean value) {
        // id and tableId are primitives and are bound directly. name and code may be null and are
        // then bound as SQL NULL.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getTableId());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCode());
        }
      }
    };
    // Compiled once and reused. Each call takes it with acquire and must hand it back with release
    // so later calls can reuse it.
    this.__preparedStmtOfDeleteByTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tcb_queue_seat where tableId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tcb_queue_seat";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(List<QueueSeatBean> list) {
    // If insert throws on any bean, setTransactionSuccessful is skipped and endTransaction rolls
    // back the whole list. A batch is therefore stored fully or not at all, apart from rows that
    // OR IGNORE drops.
    __db.beginTransaction();
    try {
      __insertionAdapterOfQueueSeatBean.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByTable(int id) {
    // Acquired before the transaction begins and released after endTransaction, so the statement
    // is returned whether the delete commits or rolls back.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByTable.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, id);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByTable.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<QueueSeatBean> selectAll() {
    final String _sql = "select * from tcb_queue_seat";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Each column index is resolved once, before the loop. getColumnIndexOrThrow throws if the
      // result lacks a column, so a mismatched schema fails here rather than partway through the
      // rows.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTableId = _cursor.getColumnIndexOrThrow("tableId");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      // Sized from the row count. An empty table yields an empty list, not null.
      final List<QueueSeatBean> _result = new ArrayList<QueueSeatBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final QueueSeatBean _item;
        _item = new QueueSeatBean();
        final long _tmpId;
        // id and tableId are read with no null check, while name and code go through getString,
        // which returns null for a NULL column.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpTableId;
        _tmpTableId = _cursor.getInt(_cursorIndexOfTableId);
        _item.setTableId(_tmpTableId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        _item.setCode(_tmpCode);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<QueueSeatBean> getSeatsByTableId(int id) {
    final String _sql = "select * from tcb_queue_seat where tableId=? or 100=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The same id is bound to both placeholders, first for tableId=? and then for 100=?.
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTableId = _cursor.getColumnIndexOrThrow("tableId");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final List<QueueSeatBean> _result = new ArrayList<QueueSeatBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final QueueSeatBean _item;
        _item = new QueueSeatBean();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpTableId;
        _tmpTableId = _cursor.getInt(_cursorIndexOfTableId);
        _item.setTableId(_tmpTableId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        _item.setCode(_tmpCode);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getCountByTableId(int tableId) {
    final String _sql = "select count(id) from tcb_queue_seat where tableId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tableId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // count() returns one row even when no seats match, giving 0. The else branch only covers a
      // cursor with no rows at all.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
