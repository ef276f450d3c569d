/*
 * Implements the timeout-discount DAO on a Room database whose table tcb_queue_timeout_discount
 * holds an id, a time and a discount remark per row. Writes go through two insert adapters, one
 * aborting on conflict for batches and one replacing on conflict for single rows, and through two
 * reusable delete statements, each run in its own transaction. Reads map cursor columns by name
 * onto QueueTimeoutDiscountBean or TimeOut objects. One read returns a LiveData that re-runs its
 * query whenever the table changes; the others query once and return.
 */
package cn.com.pelribex.queue.model.room.dao;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;
import android.support.annotation.NonNull;

import cn.com.pelribex.queue.beans.TimeOut;
import cn.com.pelribex.queue.model.room.table.QueueTimeoutDiscountBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * All members share the one RoomDatabase passed in, and the adapters and shared statements are
 * built once here and reused on every call.
 */
public class QueueTimeoutDiscountDao_Impl implements QueueTimeoutDiscountDao {
  private final RoomDatabase __db;

  /**
   * Batch inserter: OR ABORT makes a row whose id already exists fail the statement, and because
   * insertAll wraps the batch in one transaction, none of the batch is kept.
   */
  private final EntityInsertionAdapter __insertionAdapterOfQueueTimeoutDiscountBean;

  /**
   * Single-row inserter: OR REPLACE overwrites any existing row with the same id instead of
   * failing.
   */
  private final EntityInsertionAdapter __insertionAdapterOfQueueTimeoutDiscountBean_1;

  private final SharedSQLiteStatement __preparedStmtOfRemove;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public QueueTimeoutDiscountDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQueueTimeoutDiscountBean = new EntityInsertionAdapter<QueueTimeoutDiscountBean>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a bean whose id was never set is inserted
        // without an explicit id.
        return "INSERT OR ABORT INTO `tcb_queue_timeout_discount`(`id`,`time`,`discountRemark`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QueueTimeoutDiscountBean value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getTime());
        // A null remark has to go through bindNull, since bindString rejects null.
        if (value.getDiscountRemark() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDiscountRemark());
        }
      }
    };
    this.__insertionAdapterOfQueueTimeoutDiscountBean_1 = new EntityInsertionAdapter<QueueTimeoutDiscountBean>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `tcb_queue_timeout_discount`(`id`,`time`,`discountRemark`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QueueTimeoutDiscountBean value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getTime());
        if (value.getDiscountRemark() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDiscountRemark());
        }
      }
    };
    this.__preparedStmtOfRemove = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "delete from tcb_queue_timeout_discount where id=?";
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "delete from tcb_queue_timeout_discount";
      }
    };
  }

  @Override
  public void insertAll(final ArrayList<QueueTimeoutDiscountBean> queueTimeoutDiscountBean) {
    // The transaction is marked successful only after every row went in, so endTransaction keeps
    // all rows or, if an insert throws, rolls all of them back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfQueueTimeoutDiscountBean.insert(queueTimeoutDiscountBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final QueueTimeoutDiscountBean queueTimeoutDiscountBean) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfQueueTimeoutDiscountBean_1.insert(queueTimeoutDiscountBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void remove(final int id) {
    // The shared statement is acquired before the transaction and released in finally, so it can
    // be reused by the next caller even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemove.acquire();
    __db.beginTransaction();
    try {
      _stmt.bindLong(1, id);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemove.release(_stmt);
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
  public QueueTimeoutDiscountBean findByTime(final int time) {
    // Picks the row with the largest time not above the argument: with rows at 5, 10 and 20, time
    // 12 gives the row at 10, time 20 gives the row at 20, and time 3 matches nothing.
    final String _sql = "SELECT * FROM tcb_queue_timeout_discount WHERE time <= ? ORDER BY time DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, time);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final int _cursorIndexOfDiscountRemark = _cursor.getColumnIndexOrThrow("discountRemark");
      final QueueTimeoutDiscountBean _result;
      // No match, including an empty table, yields null rather than an empty bean.
      if(_cursor.moveToFirst()) {
        _result = new QueueTimeoutDiscountBean();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setTime(_cursor.getInt(_cursorIndexOfTime));
        _result.setDiscountRemark(_cursor.getString(_cursorIndexOfDiscountRemark));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<TimeOut>> queryAll() {
    final String _sql = "select * from tcb_queue_timeout_discount";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The statement is acquired once and shared by every recompute, so it is released only when
    // this object is finalized, not after each query.
    return new ComputableLiveData<List<TimeOut>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<TimeOut> compute() {
        // The observer is created on the first compute and registered only once; later computes
        // reuse it.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("tcb_queue_timeout_discount") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          // Registered weakly, so the tracker does not keep this LiveData alive. Each change to
          // the table calls invalidate, which runs compute again and publishes a fresh list.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
          final int _cursorIndexOfDiscountRemark = _cursor.getColumnIndexOrThrow("discountRemark");
          // Sized to the row count; an empty table gives an empty list, never null.
          final List<TimeOut> _result = new ArrayList<TimeOut>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TimeOut _item;
            _item = new TimeOut();
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            _item.setTime(_cursor.getInt(_cursorIndexOfTime));
            _item.setDiscountRemark(_cursor.getString(_cursorIndexOfDiscountRemark));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Same query as queryAll, but run once on the calling thread, returning beans instead of TimeOut
   * objects and releasing the statement right away.
   */
  @Override
  public List<QueueTimeoutDiscountBean> queryTimeoutAll() {
    final String _sql = "select * from tcb_queue_timeout_discount";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final int _cursorIndexOfDiscountRemark = _cursor.getColumnIndexOrThrow("discountRemark");
      final List<QueueTimeoutDiscountBean> _result = new ArrayList<QueueTimeoutDiscountBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final QueueTimeoutDiscountBean _item;
        _item = new QueueTimeoutDiscountBean();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setTime(_cursor.getInt(_cursorIndexOfTime));
        _item.setDiscountRemark(_cursor.getString(_cursorIndexOfDiscountRemark));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
