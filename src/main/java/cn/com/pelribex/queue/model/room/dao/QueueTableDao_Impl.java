/*
 * Reads and writes rows of tcb_queue_table through a RoomDatabase, and builds per-table counts
 * from tcb_queue_seat and tcb_queue_item. Writes use one insertion adapter or one of two shared
 * delete statements, all created once in the constructor, and each runs inside a transaction
 * opened and closed on __db. Most reads acquire a RoomSQLiteQuery, run it with __db.query and copy
 * each cursor row, column by column, into a QueueTableBean, SeatCountBean or CountInfoBean, then
 * close the cursor and release the query. observeAll and getCountInfo defer their query instead:
 * the first wraps it in a LiveData that re-queries when the table changes, the second in a Single
 * that queries on each subscription, and both release the query only in finalize.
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

import cn.com.pelribex.queue.beans.CountInfoBean;
import cn.com.pelribex.queue.beans.SeatCountBean;
import cn.com.pelribex.queue.model.room.table.QueueTableBean;

import io.reactivex.internal.operators.single.SingleFromCallable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * The unchecked warning comes from calling insert on the raw EntityInsertionAdapter field with a
 * typed list.
 */
@SuppressWarnings("unchecked")
public class QueueTableDao_Impl implements QueueTableDao {
  /**
   * Every statement and query in this class runs against this database, and it also supplies the
   * transactions and the invalidation tracker that observeAll relies on.
   */
  private final RoomDatabase __db;

  /**
   * Declared with a raw type but created as an adapter of QueueTableBean, and reused by every
   * insertAll call.
   */
  private final EntityInsertionAdapter __insertionAdapterOfQueueTableBean;

  /**
   * Shared statements are handed out by acquire and must be handed back with release in a finally
   * block, or later callers cannot reuse them.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Its single placeholder is bound anew on each deleteTableType call, so a typeId from an earlier
   * call never carries over.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteTableType;

  /**
   * Building the object runs no SQL; it only wires the adapter and the two shared statements to
   * the given database, each supplying its SQL text through createQuery.
   */
  public QueueTableDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQueueTableBean = new EntityInsertionAdapter<QueueTableBean>(__db) {
      @Override
      public String createQuery() {
        // Because of OR REPLACE, a row that breaks a key or unique constraint replaces the stored
        // row rather than aborting the insert. The fourteen placeholders follow the column list in
        // order, and bind below must use the same positions, for example typeId is 13 and typeStr
        // is 14.
        return "INSERT OR REPLACE INTO `tcb_queue_table`(`id`,`name`,`minPeople`,`maxPeople`,`maxCount`,`time`,`show`,`queueSize`,`model`,`code`,`startNum`,`isVip`,`typeId`,`typeStr`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QueueTableBean value) {
        // The id is a reference value that may be null, and a null id is written as SQL NULL
        // instead of being unboxed, which would throw a NullPointerException.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getMinPeople());
        stmt.bindLong(4, value.getMaxPeople());
        stmt.bindLong(5, value.getMaxCount());
        if (value.getTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTime());
        }
        // SQLite has no boolean type, so show is stored as 1 or 0; the readers below turn it back
        // with != 0.
        final int _tmp;
        _tmp = value.isShow() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        stmt.bindLong(8, value.getQueueSize());
        stmt.bindLong(9, value.getModel());
        if (value.getCode() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCode());
        }
        stmt.bindLong(11, value.getStartNum());
        // isVip is stored the same way as show, as 1 for true and 0 for false, which is what the
        // isVip=1 and isVip=0 filters further down compare against.
        final int _tmp_1;
        _tmp_1 = value.isVip() ? 1 : 0;
        stmt.bindLong(12, _tmp_1);
        stmt.bindLong(13, value.getTypeId());
        if (value.getTypeStr() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getTypeStr());
        }
      }
    };
    // Removes every row of tcb_queue_table without touching tcb_queue_seat or tcb_queue_item.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tcb_queue_table";
        return _query;
      }
    };
    // Removes only the rows whose typeId equals the value bound at position 1.
    this.__preparedStmtOfDeleteTableType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tcb_queue_table where typeId = ?";
        return _query;
      }
    };
  }

  /**
   * The whole list is written in one transaction, so one failing bean leaves none of them stored.
   * If insert throws, setTransactionSuccessful is skipped and endTransaction rolls everything
   * back. An empty list commits an empty transaction.
   */
  @Override
  public void insertAll(List<QueueTableBean> info) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfQueueTableBean.insert(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The statement is acquired before the transaction begins and released only after it ends, so it
   * stays with this call for the whole delete.
   */
  @Override
  public void deleteAll() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The number of deleted rows that this call returns is not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction comes before release so that the delete is committed, or rolled back after
      // an exception, before the statement can be handed to another caller.
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Deletes all rows with the given typeId in one transaction; for example typeId 3 removes every
   * row whose typeId is 3, and when none match the transaction still commits with nothing removed.
   */
  @Override
  public void deleteTableType(int typeId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTableType.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, typeId);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTableType.release(_stmt);
    }
  }

  /**
   * Returns a LiveData instead of running the query now. The query object is acquired once and
   * reused by every recompute, so it cannot be released in a finally block here.
   */
  @Override
  public LiveData<List<QueueTableBean>> observeAll() {
    final String _sql = "select * from tcb_queue_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<QueueTableBean>>() {
      // Created on the first compute and then kept, so later recomputes do not register a second
      // observer.
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<QueueTableBean> compute() {
        // The first compute registers a weak observer on tcb_queue_table. Its onInvalidated calls
        // invalidate, which makes the LiveData compute again, so any commit that changes the table
        // leads to a fresh list. Being weak, the registration does not keep this LiveData
        // reachable.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("tcb_queue_table") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Each compute runs the same shared query again and builds a new list from the current
        // rows.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are looked up by name once, before the row loop.
          // getColumnIndexOrThrow throws IllegalArgumentException if a name is missing from the
          // result.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfMinPeople = _cursor.getColumnIndexOrThrow("minPeople");
          final int _cursorIndexOfMaxPeople = _cursor.getColumnIndexOrThrow("maxPeople");
          final int _cursorIndexOfMaxCount = _cursor.getColumnIndexOrThrow("maxCount");
          final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
          final int _cursorIndexOfShow = _cursor.getColumnIndexOrThrow("show");
          final int _cursorIndexOfQueueSize = _cursor.getColumnIndexOrThrow("queueSize");
          final int _cursorIndexOfModel = _cursor.getColumnIndexOrThrow("model");
          final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
          final int _cursorIndexOfStartNum = _cursor.getColumnIndexOrThrow("startNum");
          final int _cursorIndexOfIsVip = _cursor.getColumnIndexOrThrow("isVip");
          final int _cursorIndexOfTypeId = _cursor.getColumnIndexOrThrow("typeId");
          final int _cursorIndexOfTypeStr = _cursor.getColumnIndexOrThrow("typeStr");
          // The capacity is set to the row count, and an empty table yields an empty list rather
          // than null.
          final List<QueueTableBean> _result = new ArrayList<QueueTableBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final QueueTableBean _item;
            _item = new QueueTableBean();
            final Integer _tmpId;
            // id is checked for NULL because getInt cannot return null, so an id missing from a
            // row is passed on as null.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpName;
            // getString returns null for a NULL column, so text columns need no separate check;
            // int columns are read with getInt and no NULL check.
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final int _tmpMinPeople;
            _tmpMinPeople = _cursor.getInt(_cursorIndexOfMinPeople);
            _item.setMinPeople(_tmpMinPeople);
            final int _tmpMaxPeople;
            _tmpMaxPeople = _cursor.getInt(_cursorIndexOfMaxPeople);
            _item.setMaxPeople(_tmpMaxPeople);
            final int _tmpMaxCount;
            _tmpMaxCount = _cursor.getInt(_cursorIndexOfMaxCount);
            _item.setMaxCount(_tmpMaxCount);
            final String _tmpTime;
            _tmpTime = _cursor.getString(_cursorIndexOfTime);
            _item.setTime(_tmpTime);
            final boolean _tmpShow;
            // Any nonzero stored value counts as true, so 1 or 2 both give show = true.
            _tmpShow = _cursor.getInt(_cursorIndexOfShow) != 0;
            _item.setShow(_tmpShow);
            final int _tmpQueueSize;
            _tmpQueueSize = _cursor.getInt(_cursorIndexOfQueueSize);
            _item.setQueueSize(_tmpQueueSize);
            final int _tmpModel;
            _tmpModel = _cursor.getInt(_cursorIndexOfModel);
            _item.setModel(_tmpModel);
            final String _tmpCode;
            _tmpCode = _cursor.getString(_cursorIndexOfCode);
            _item.setCode(_tmpCode);
            final int _tmpStartNum;
            _tmpStartNum = _cursor.getInt(_cursorIndexOfStartNum);
            _item.setStartNum(_tmpStartNum);
            final boolean _tmpIsVip;
            _tmpIsVip = _cursor.getInt(_cursorIndexOfIsVip) != 0;
            _item.setVip(_tmpIsVip);
            final int _tmpTypeId;
            _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
            _item.setTypeId(_tmpTypeId);
            final String _tmpTypeStr;
            _tmpTypeStr = _cursor.getString(_cursorIndexOfTypeStr);
            _item.setTypeStr(_tmpTypeStr);
            _result.add(_item);
          }
          // The return happens inside the try, and the finally still closes the cursor before the
          // list reaches the caller.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query must live as long as the LiveData can recompute, so it is released only when
      // this object is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Runs the full-table query on the calling thread and maps rows exactly as observeAll does, but
   * releases the query at once because it serves only this one call.
   */
  @Override
  public List<QueueTableBean> selectAll() {
    final String _sql = "select * from tcb_queue_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfMinPeople = _cursor.getColumnIndexOrThrow("minPeople");
      final int _cursorIndexOfMaxPeople = _cursor.getColumnIndexOrThrow("maxPeople");
      final int _cursorIndexOfMaxCount = _cursor.getColumnIndexOrThrow("maxCount");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final int _cursorIndexOfShow = _cursor.getColumnIndexOrThrow("show");
      final int _cursorIndexOfQueueSize = _cursor.getColumnIndexOrThrow("queueSize");
      final int _cursorIndexOfModel = _cursor.getColumnIndexOrThrow("model");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfStartNum = _cursor.getColumnIndexOrThrow("startNum");
      final int _cursorIndexOfIsVip = _cursor.getColumnIndexOrThrow("isVip");
      final int _cursorIndexOfTypeId = _cursor.getColumnIndexOrThrow("typeId");
      final int _cursorIndexOfTypeStr = _cursor.getColumnIndexOrThrow("typeStr");
      final List<QueueTableBean> _result = new ArrayList<QueueTableBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final QueueTableBean _item;
        _item = new QueueTableBean();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final int _tmpMinPeople;
        _tmpMinPeople = _cursor.getInt(_cursorIndexOfMinPeople);
        _item.setMinPeople(_tmpMinPeople);
        final int _tmpMaxPeople;
        _tmpMaxPeople = _cursor.getInt(_cursorIndexOfMaxPeople);
        _item.setMaxPeople(_tmpMaxPeople);
        final int _tmpMaxCount;
        _tmpMaxCount = _cursor.getInt(_cursorIndexOfMaxCount);
        _item.setMaxCount(_tmpMaxCount);
        final String _tmpTime;
        _tmpTime = _cursor.getString(_cursorIndexOfTime);
        _item.setTime(_tmpTime);
        final boolean _tmpShow;
        _tmpShow = _cursor.getInt(_cursorIndexOfShow) != 0;
        _item.setShow(_tmpShow);
        final int _tmpQueueSize;
        _tmpQueueSize = _cursor.getInt(_cursorIndexOfQueueSize);
        _item.setQueueSize(_tmpQueueSize);
        final int _tmpModel;
        _tmpModel = _cursor.getInt(_cursorIndexOfModel);
        _item.setModel(_tmpModel);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        _item.setCode(_tmpCode);
        final int _tmpStartNum;
        _tmpStartNum = _cursor.getInt(_cursorIndexOfStartNum);
        _item.setStartNum(_tmpStartNum);
        final boolean _tmpIsVip;
        _tmpIsVip = _cursor.getInt(_cursorIndexOfIsVip) != 0;
        _item.setVip(_tmpIsVip);
        final int _tmpTypeId;
        _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
        _item.setTypeId(_tmpTypeId);
        final String _tmpTypeStr;
        _tmpTypeStr = _cursor.getString(_cursorIndexOfTypeStr);
        _item.setTypeStr(_tmpTypeStr);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SeatCountBean> getSeatCountInfo() {
    // For each queue table, a correlated subquery counts the seats whose tableId matches that
    // table's id. A table with no seats still appears, with count 0. The aliases min, max and
    // tableId match the names read from the cursor below; for example, table id 5 with three seat
    // rows gives count 3.
    final String _sql = "select q.name,q.typeStr,q.minPeople as min,q.maxPeople as max ,q.id as tableId, (select count(s.id)  from tcb_queue_seat as s where s.[tableId]=q.id) as count from tcb_queue_table as q ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfTypeStr = _cursor.getColumnIndexOrThrow("typeStr");
      final int _cursorIndexOfMin = _cursor.getColumnIndexOrThrow("min");
      final int _cursorIndexOfMax = _cursor.getColumnIndexOrThrow("max");
      final int _cursorIndexOfTableId = _cursor.getColumnIndexOrThrow("tableId");
      final int _cursorIndexOfCount = _cursor.getColumnIndexOrThrow("count");
      // One SeatCountBean per row of tcb_queue_table, in the order the query returns rows.
      final List<SeatCountBean> _result = new ArrayList<SeatCountBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SeatCountBean _item;
        _item = new SeatCountBean();
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpTypeStr;
        _tmpTypeStr = _cursor.getString(_cursorIndexOfTypeStr);
        _item.setTypeStr(_tmpTypeStr);
        final int _tmpMin;
        _tmpMin = _cursor.getInt(_cursorIndexOfMin);
        _item.setMin(_tmpMin);
        final int _tmpMax;
        _tmpMax = _cursor.getInt(_cursorIndexOfMax);
        _item.setMax(_tmpMax);
        final int _tmpTableId;
        _tmpTableId = _cursor.getInt(_cursorIndexOfTableId);
        _item.setTableId(_tmpTableId);
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        _item.setCount(_tmpCount);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns a Single whose query runs each time it is subscribed to, on the thread doing the
   * subscribing. Every subscription reuses one RoomSQLiteQuery, which is released only when the
   * callable is finalized.
   */
  @Override
  public Single<List<CountInfoBean>> getCountInfo() {
    // Only items with queueClear = 0 are counted, each matched to its table through tableID.
    // totalQty and totalPeoQty count items and sum their count for state > 0; eatQty and eatPeoQty
    // do the same for state = 1; lostQty and lostPeoQty for state > 1; waitTime sums duration and
    // waitCount counts items for state 1 or 2. ifNull turns a sum over no rows into 0. Example:
    // items (state 1, count 2, duration 10), (state 3, count 4, duration 7) and (state 0, count 1)
    // give totalQty 2, totalPeoQty 6, eatQty 1, eatPeoQty 2, lostQty 1, lostPeoQty 4, waitTime 10
    // and waitCount 1.
    final String _sql = "select qt.name, qt.typeStr,       (select count(tid) from tcb_queue_item as qi where qi.[tableID] = qt.[id] and qi.[state] > 0 and qi.[queueClear] = 0) as totalQty,        ifNull( (select sum(count) ct from tcb_queue_item as qi where qi.[tableID] = qt.[id] and qi.[state] > 0 and qi.[queueClear] = 0),0) as totalPeoQty,       (select count(tid) ct from tcb_queue_item as qi where qi.[tableID] = qt.[id] and qi.[state] = 1 and qi.[queueClear] = 0) as eatQty,       ifNull((select sum(count) ct from tcb_queue_item as qi where qi.[tableID] = qt.[id] and qi.[state] = 1 and qi.[queueClear] = 0),0)as eatPeoQty,       (select count(tid) ct from tcb_queue_item as qi where qi.[tableID] = qt.[id] and qi.[state] > 1 and qi.[queueClear] = 0) as lostQty,       ifNull((select sum(count) ct from tcb_queue_item as qi where qi.[tableID] = qt.[id] and qi.[state] > 1 and qi.[queueClear] = 0),0)as lostPeoQty,       ifNull((select sum(qi.[duration]) from tcb_queue_item as qi where qi.[tableID] = qt.[id] and qi.[state] in (1, 2) and qi.[queueClear] = 0),0) as waitTime,       (select count(tid) from tcb_queue_item as qi where qi.[tableID] = qt.[id] and qi.[state] in (1, 2) and qi.[queueClear] = 0) as waitCount from tcb_queue_table as qt";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // SingleFromCallable calls call once per subscriber. An exception thrown inside, for example
    // from getColumnIndexOrThrow, reaches the subscriber as an error instead of being thrown to
    // the caller of getCountInfo.
    return new SingleFromCallable<List<CountInfoBean>>(new Callable<List<CountInfoBean>>() {
      @Override
      public List<CountInfoBean> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfTypeStr = _cursor.getColumnIndexOrThrow("typeStr");
          final int _cursorIndexOfTotalQty = _cursor.getColumnIndexOrThrow("totalQty");
          final int _cursorIndexOfTotalPeoQty = _cursor.getColumnIndexOrThrow("totalPeoQty");
          final int _cursorIndexOfEatQty = _cursor.getColumnIndexOrThrow("eatQty");
          final int _cursorIndexOfEatPeoQty = _cursor.getColumnIndexOrThrow("eatPeoQty");
          final int _cursorIndexOfLostQty = _cursor.getColumnIndexOrThrow("lostQty");
          final int _cursorIndexOfLostPeoQty = _cursor.getColumnIndexOrThrow("lostPeoQty");
          final int _cursorIndexOfWaitTime = _cursor.getColumnIndexOrThrow("waitTime");
          final int _cursorIndexOfWaitCount = _cursor.getColumnIndexOrThrow("waitCount");
          final List<CountInfoBean> _result = new ArrayList<CountInfoBean>(_cursor.getCount());
          // Builds one CountInfoBean per queue table. Every numeric alias is read with getInt, and
          // the ifNull wrappers keep the sums from being NULL.
          while(_cursor.moveToNext()) {
            final CountInfoBean _item;
            _item = new CountInfoBean();
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final String _tmpTypeStr;
            _tmpTypeStr = _cursor.getString(_cursorIndexOfTypeStr);
            _item.setTypeStr(_tmpTypeStr);
            final int _tmpTotalQty;
            _tmpTotalQty = _cursor.getInt(_cursorIndexOfTotalQty);
            _item.setTotalQty(_tmpTotalQty);
            final int _tmpTotalPeoQty;
            _tmpTotalPeoQty = _cursor.getInt(_cursorIndexOfTotalPeoQty);
            _item.setTotalPeoQty(_tmpTotalPeoQty);
            final int _tmpEatQty;
            _tmpEatQty = _cursor.getInt(_cursorIndexOfEatQty);
            _item.setEatQty(_tmpEatQty);
            final int _tmpEatPeoQty;
            _tmpEatPeoQty = _cursor.getInt(_cursorIndexOfEatPeoQty);
            _item.setEatPeoQty(_tmpEatPeoQty);
            final int _tmpLostQty;
            _tmpLostQty = _cursor.getInt(_cursorIndexOfLostQty);
            _item.setLostQty(_tmpLostQty);
            final int _tmpLostPeoQty;
            _tmpLostPeoQty = _cursor.getInt(_cursorIndexOfLostPeoQty);
            _item.setLostPeoQty(_tmpLostPeoQty);
            final int _tmpWaitTime;
            _tmpWaitTime = _cursor.getInt(_cursorIndexOfWaitTime);
            _item.setWaitTime(_tmpWaitTime);
            final int _tmpWaitCount;
            _tmpWaitCount = _cursor.getInt(_cursorIndexOfWaitCount);
            _item.setWaitCount(_tmpWaitCount);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query is shared by all subscriptions, so it is released only when this callable is
      // finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * max() over the table always returns exactly one row, so moveToFirst succeeds even when the
   * table is empty. In that case the value is read by getInt from a NULL column, not supplied by
   * the else branch.
   */
  @Override
  public int getMaxPeople() {
    final String _sql = "select max(maxPeople) from tcb_queue_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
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

  /**
   * With a null id the query binds NULL, and id = NULL matches no row, so the method returns null.
   * The result is null whenever no row matches, and when several match only the first row's name
   * is returned.
   */
  @Override
  public String getNameById(String id) {
    final String _sql = "select name from tcb_queue_table where id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Only the first row with isVip = 1 is returned, and there is no ORDER BY, so if several rows
   * qualify which one comes first is not fixed. With no VIP row, the method returns null.
   */
  @Override
  public QueueTableBean getVipTable() {
    final String _sql = "select * from tcb_queue_table where isVip=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfMinPeople = _cursor.getColumnIndexOrThrow("minPeople");
      final int _cursorIndexOfMaxPeople = _cursor.getColumnIndexOrThrow("maxPeople");
      final int _cursorIndexOfMaxCount = _cursor.getColumnIndexOrThrow("maxCount");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final int _cursorIndexOfShow = _cursor.getColumnIndexOrThrow("show");
      final int _cursorIndexOfQueueSize = _cursor.getColumnIndexOrThrow("queueSize");
      final int _cursorIndexOfModel = _cursor.getColumnIndexOrThrow("model");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfStartNum = _cursor.getColumnIndexOrThrow("startNum");
      final int _cursorIndexOfIsVip = _cursor.getColumnIndexOrThrow("isVip");
      final int _cursorIndexOfTypeId = _cursor.getColumnIndexOrThrow("typeId");
      final int _cursorIndexOfTypeStr = _cursor.getColumnIndexOrThrow("typeStr");
      final QueueTableBean _result;
      // moveToFirst is false on an empty result, and this is the only case that yields null; the
      // mapping inside matches observeAll field for field.
      if(_cursor.moveToFirst()) {
        _result = new QueueTableBean();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final int _tmpMinPeople;
        _tmpMinPeople = _cursor.getInt(_cursorIndexOfMinPeople);
        _result.setMinPeople(_tmpMinPeople);
        final int _tmpMaxPeople;
        _tmpMaxPeople = _cursor.getInt(_cursorIndexOfMaxPeople);
        _result.setMaxPeople(_tmpMaxPeople);
        final int _tmpMaxCount;
        _tmpMaxCount = _cursor.getInt(_cursorIndexOfMaxCount);
        _result.setMaxCount(_tmpMaxCount);
        final String _tmpTime;
        _tmpTime = _cursor.getString(_cursorIndexOfTime);
        _result.setTime(_tmpTime);
        final boolean _tmpShow;
        _tmpShow = _cursor.getInt(_cursorIndexOfShow) != 0;
        _result.setShow(_tmpShow);
        final int _tmpQueueSize;
        _tmpQueueSize = _cursor.getInt(_cursorIndexOfQueueSize);
        _result.setQueueSize(_tmpQueueSize);
        final int _tmpModel;
        _tmpModel = _cursor.getInt(_cursorIndexOfModel);
        _result.setModel(_tmpModel);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        _result.setCode(_tmpCode);
        final int _tmpStartNum;
        _tmpStartNum = _cursor.getInt(_cursorIndexOfStartNum);
        _result.setStartNum(_tmpStartNum);
        final boolean _tmpIsVip;
        _tmpIsVip = _cursor.getInt(_cursorIndexOfIsVip) != 0;
        _result.setVip(_tmpIsVip);
        final int _tmpTypeId;
        _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
        _result.setTypeId(_tmpTypeId);
        final String _tmpTypeStr;
        _tmpTypeStr = _cursor.getString(_cursorIndexOfTypeStr);
        _result.setTypeStr(_tmpTypeStr);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Like getVipTable, but the row must also have the bound typeId; for example typeId 2 returns
   * the first VIP row whose typeId is 2, or null if there is none.
   */
  @Override
  public QueueTableBean getVipTableAndTableType(int typeId) {
    final String _sql = "select * from tcb_queue_table where isVip=1 and typeId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, typeId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfMinPeople = _cursor.getColumnIndexOrThrow("minPeople");
      final int _cursorIndexOfMaxPeople = _cursor.getColumnIndexOrThrow("maxPeople");
      final int _cursorIndexOfMaxCount = _cursor.getColumnIndexOrThrow("maxCount");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final int _cursorIndexOfShow = _cursor.getColumnIndexOrThrow("show");
      final int _cursorIndexOfQueueSize = _cursor.getColumnIndexOrThrow("queueSize");
      final int _cursorIndexOfModel = _cursor.getColumnIndexOrThrow("model");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfStartNum = _cursor.getColumnIndexOrThrow("startNum");
      final int _cursorIndexOfIsVip = _cursor.getColumnIndexOrThrow("isVip");
      final int _cursorIndexOfTypeId = _cursor.getColumnIndexOrThrow("typeId");
      final int _cursorIndexOfTypeStr = _cursor.getColumnIndexOrThrow("typeStr");
      final QueueTableBean _result;
      // A single bean is built from the first matching row, and any further matches are ignored.
      if(_cursor.moveToFirst()) {
        _result = new QueueTableBean();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final int _tmpMinPeople;
        _tmpMinPeople = _cursor.getInt(_cursorIndexOfMinPeople);
        _result.setMinPeople(_tmpMinPeople);
        final int _tmpMaxPeople;
        _tmpMaxPeople = _cursor.getInt(_cursorIndexOfMaxPeople);
        _result.setMaxPeople(_tmpMaxPeople);
        final int _tmpMaxCount;
        _tmpMaxCount = _cursor.getInt(_cursorIndexOfMaxCount);
        _result.setMaxCount(_tmpMaxCount);
        final String _tmpTime;
        _tmpTime = _cursor.getString(_cursorIndexOfTime);
        _result.setTime(_tmpTime);
        final boolean _tmpShow;
        _tmpShow = _cursor.getInt(_cursorIndexOfShow) != 0;
        _result.setShow(_tmpShow);
        final int _tmpQueueSize;
        _tmpQueueSize = _cursor.getInt(_cursorIndexOfQueueSize);
        _result.setQueueSize(_tmpQueueSize);
        final int _tmpModel;
        _tmpModel = _cursor.getInt(_cursorIndexOfModel);
        _result.setModel(_tmpModel);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        _result.setCode(_tmpCode);
        final int _tmpStartNum;
        _tmpStartNum = _cursor.getInt(_cursorIndexOfStartNum);
        _result.setStartNum(_tmpStartNum);
        final boolean _tmpIsVip;
        _tmpIsVip = _cursor.getInt(_cursorIndexOfIsVip) != 0;
        _result.setVip(_tmpIsVip);
        final int _tmpTypeId;
        _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
        _result.setTypeId(_tmpTypeId);
        final String _tmpTypeStr;
        _tmpTypeStr = _cursor.getString(_cursorIndexOfTypeStr);
        _result.setTypeStr(_tmpTypeStr);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * count(id) always returns one row, so the result is 0 when no row has the given typeId and the
   * else branch is not what produces that 0. count skips rows whose id is NULL.
   */
  @Override
  public int getTableTypeCount(int typeId) {
    final String _sql = "select count(id) from tcb_queue_table where typeId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, typeId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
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

  /**
   * Only rows whose stored isVip is exactly 0 are returned, so a row holding any other value
   * appears neither here nor in the isVip = 1 lookups.
   */
  @Override
  public List<QueueTableBean> selectWithoutVIP() {
    final String _sql = "select * from tcb_queue_table where isVip=0 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfMinPeople = _cursor.getColumnIndexOrThrow("minPeople");
      final int _cursorIndexOfMaxPeople = _cursor.getColumnIndexOrThrow("maxPeople");
      final int _cursorIndexOfMaxCount = _cursor.getColumnIndexOrThrow("maxCount");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final int _cursorIndexOfShow = _cursor.getColumnIndexOrThrow("show");
      final int _cursorIndexOfQueueSize = _cursor.getColumnIndexOrThrow("queueSize");
      final int _cursorIndexOfModel = _cursor.getColumnIndexOrThrow("model");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfStartNum = _cursor.getColumnIndexOrThrow("startNum");
      final int _cursorIndexOfIsVip = _cursor.getColumnIndexOrThrow("isVip");
      final int _cursorIndexOfTypeId = _cursor.getColumnIndexOrThrow("typeId");
      final int _cursorIndexOfTypeStr = _cursor.getColumnIndexOrThrow("typeStr");
      // An empty list is returned when every row is a VIP row or the table is empty.
      final List<QueueTableBean> _result = new ArrayList<QueueTableBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final QueueTableBean _item;
        _item = new QueueTableBean();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final int _tmpMinPeople;
        _tmpMinPeople = _cursor.getInt(_cursorIndexOfMinPeople);
        _item.setMinPeople(_tmpMinPeople);
        final int _tmpMaxPeople;
        _tmpMaxPeople = _cursor.getInt(_cursorIndexOfMaxPeople);
        _item.setMaxPeople(_tmpMaxPeople);
        final int _tmpMaxCount;
        _tmpMaxCount = _cursor.getInt(_cursorIndexOfMaxCount);
        _item.setMaxCount(_tmpMaxCount);
        final String _tmpTime;
        _tmpTime = _cursor.getString(_cursorIndexOfTime);
        _item.setTime(_tmpTime);
        final boolean _tmpShow;
        _tmpShow = _cursor.getInt(_cursorIndexOfShow) != 0;
        _item.setShow(_tmpShow);
        final int _tmpQueueSize;
        _tmpQueueSize = _cursor.getInt(_cursorIndexOfQueueSize);
        _item.setQueueSize(_tmpQueueSize);
        final int _tmpModel;
        _tmpModel = _cursor.getInt(_cursorIndexOfModel);
        _item.setModel(_tmpModel);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        _item.setCode(_tmpCode);
        final int _tmpStartNum;
        _tmpStartNum = _cursor.getInt(_cursorIndexOfStartNum);
        _item.setStartNum(_tmpStartNum);
        final boolean _tmpIsVip;
        _tmpIsVip = _cursor.getInt(_cursorIndexOfIsVip) != 0;
        _item.setVip(_tmpIsVip);
        final int _tmpTypeId;
        _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
        _item.setTypeId(_tmpTypeId);
        final String _tmpTypeStr;
        _tmpTypeStr = _cursor.getString(_cursorIndexOfTypeStr);
        _item.setTypeStr(_tmpTypeStr);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // As in every synchronous query here, the query is released right after the cursor is closed
      // because nothing else holds it.
      _statement.release();
    }
  }
}
