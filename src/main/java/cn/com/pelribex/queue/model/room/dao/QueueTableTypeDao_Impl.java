/*
 * Implements QueueTableTypeDao on a RoomDatabase, using an insert-or-replace adapter, an update
 * adapter keyed on id, and two shared delete statements. Each write runs in a transaction that
 * rolls back if a step throws before setTransactionSuccessful. Lookups by typeName bind the name
 * to a pooled RoomSQLiteQuery and read the first row, defaulting to 0. List reads map each row to
 * a QueueTableTypeBean and keep NULL numeric columns as null. Cursors and statements are released
 * in finally blocks.
 */
package cn.com.pelribex.queue.model.room.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import cn.com.pelribex.queue.model.room.table.QueueTableTypeBean;

import java.util.ArrayList;
import java.util.List;

public class QueueTableTypeDao_Impl implements QueueTableTypeDao {
  private final RoomDatabase __db;

  /**
   * Shared by insert and insertList, so a single bean and a list follow the same replace rule.
   */
  private final EntityInsertionAdapter __insertionAdapterOfQueueTableTypeBean;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfQueueTableTypeBean;

  private final SharedSQLiteStatement __preparedStmtOfDelBean;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public QueueTableTypeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQueueTableTypeBean = new EntityInsertionAdapter<QueueTableTypeBean>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE deletes a clashing row and writes the new one. A null id is bound as NULL.
        return "INSERT OR REPLACE INTO `tcb_queue_table_type`(`id`,`typeName`,`isSelect`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QueueTableTypeBean value) {
        // id and isSelect are Integer objects, so each is null-checked and bound as SQL NULL when
        // absent.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getTypeName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTypeName());
        }
        if (value.getIsSelect() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getIsSelect());
        }
      }
    };
    this.__updateAdapterOfQueueTableTypeBean = new EntityDeletionOrUpdateAdapter<QueueTableTypeBean>(__db) {
      @Override
      public String createQuery() {
        // Rewrites every column, id included, on the row whose id matches. The id is read twice,
        // for position 1 and position 4. A null id makes the WHERE test id = NULL, which matches
        // no row, so nothing changes.
        return "UPDATE OR ABORT `tcb_queue_table_type` SET `id` = ?,`typeName` = ?,`isSelect` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QueueTableTypeBean value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getTypeName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTypeName());
        }
        if (value.getIsSelect() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getIsSelect());
        }
        if (value.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getId());
        }
      }
    };
    this.__preparedStmtOfDelBean = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tcb_queue_table_type WHERE typeName = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tcb_queue_table_type";
        return _query;
      }
    };
  }

  @Override
  public void insertList(List<QueueTableTypeBean> list) {
    // Any failure while inserting the list rolls back all of it.
    __db.beginTransaction();
    try {
      __insertionAdapterOfQueueTableTypeBean.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(QueueTableTypeBean bean) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfQueueTableTypeBean.insert(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateBean(QueueTableTypeBean bean) {
    __db.beginTransaction();
    try {
      // handle runs the UPDATE for this bean. A bean whose id matches no row changes nothing and
      // raises no error here.
      __updateAdapterOfQueueTableTypeBean.handle(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delBean(String tableTypeName) {
    // Acquired outside the transaction and released after endTransaction, so the shared statement
    // comes back on commit or rollback.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelBean.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null name is bound as NULL. Because typeName = NULL is never true, that call deletes
      // nothing.
      if (tableTypeName == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, tableTypeName);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelBean.release(_stmt);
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
  public int getQueueTableTypeId(String typeName) {
    final String _sql = "select id from tcb_queue_table_type where typeName=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null typeName binds NULL, which matches no row, so the result is 0.
    if (typeName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, typeName);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // Only the first row is read. Example: if two rows share the name "A" with ids 3 and 5, the
      // result comes from whichever the database returns first. If no row matches, the result is
      // 0.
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

  @Override
  public int isTypeStrExit(String str) {
    // count(typeName) counts matching rows with a non-null name. Two rows named "A" give 2, not 1,
    // so the result is a count rather than a 0 or 1 flag.
    final String _sql = "select count(typeName) from tcb_queue_table_type where typeName=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (str == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, str);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        // count() always returns one row, so this branch only runs for a cursor with no rows.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<QueueTableTypeBean> selectAll() {
    final String _sql = "select * from tcb_queue_table_type";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTypeName = _cursor.getColumnIndexOrThrow("typeName");
      final int _cursorIndexOfIsSelect = _cursor.getColumnIndexOrThrow("isSelect");
      final List<QueueTableTypeBean> _result = new ArrayList<QueueTableTypeBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final QueueTableTypeBean _item;
        _item = new QueueTableTypeBean();
        final Integer _tmpId;
        // isNull is checked first so a NULL id stays null in the Integer instead of becoming 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpTypeName;
        _tmpTypeName = _cursor.getString(_cursorIndexOfTypeName);
        _item.setTypeName(_tmpTypeName);
        final Integer _tmpIsSelect;
        if (_cursor.isNull(_cursorIndexOfIsSelect)) {
          _tmpIsSelect = null;
        } else {
          _tmpIsSelect = _cursor.getInt(_cursorIndexOfIsSelect);
        }
        _item.setIsSelect(_tmpIsSelect);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<QueueTableTypeBean> selectDistinctAll() {
    // The join repeats a type once per table that uses it, and distinct folds the repeats.
    // Example: a type used by three tables appears once, and a type used by none is left out.
    final String _sql = "select distinct a.id,a.typeName from tcb_queue_table_type as a,tcb_queue_table as b where a.id = b.typeId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Only id and typeName are selected, so isSelect is never set on these beans.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTypeName = _cursor.getColumnIndexOrThrow("typeName");
      final List<QueueTableTypeBean> _result = new ArrayList<QueueTableTypeBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final QueueTableTypeBean _item;
        _item = new QueueTableTypeBean();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpTypeName;
        _tmpTypeName = _cursor.getString(_cursorIndexOfTypeName);
        _item.setTypeName(_tmpTypeName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
