/*
 * Stores and reads queue entries in the tcb_queue_item table through Room, turning each QueueDao
 * method into one fixed SQL statement. Writes use insertion adapters or reusable compiled
 * statements built once in the constructor, and each runs in its own transaction that commits only
 * if setTransactionSuccessful is reached. Reads acquire a pooled RoomSQLiteQuery, map cursor rows
 * onto QueueItemBean, QueueBean or QueueMinInfo, then close the cursor and release the query.
 * Several writes set isEdit to 1; getIsEditList collects those rows and updateQueueEdit clears the
 * flag by tid. Most reads skip rows whose queueClear is nonzero, and clear() sets that on every
 * row.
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
import android.arch.persistence.room.util.StringUtil;
import android.database.Cursor;
import android.support.annotation.NonNull;

import cn.com.pelribex.queue.beans.QueueBean;
import cn.com.pelribex.queue.beans.QueueMinInfo;
import cn.com.pelribex.queue.model.room.table.QueueItemBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * The unchecked suppression covers the two adapter fields, which are declared with the raw
 * EntityInsertionAdapter type, so calling insert on them is an unchecked call.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public class QueueDao_Impl implements QueueDao {
  // The one database that every statement, transaction and query in this class runs against. The
  // constructor binds the adapters and shared statements to this same instance, so all writes
  // share its transaction state.
  private final RoomDatabase __db;

  // Adapter used only by insert(). It uses INSERT OR ABORT, so a row that breaks a key or
  // constraint makes the statement fail and throw instead of overwriting the stored row.
  private final EntityInsertionAdapter __insertionAdapterOfQueueItemBean;

  // Adapter used only by insertAll(). It has the same column list and bindings as the adapter
  // above but uses INSERT OR REPLACE, so a conflicting stored row is deleted and replaced by the
  // incoming bean.
  private final EntityInsertionAdapter __insertionAdapterOfQueueItemBean_1;

  // Each SharedSQLiteStatement field holds one fixed UPDATE or DELETE. A method acquires it, binds
  // arguments, executes and releases it in finally, so the compiled statement is handed back for
  // the next call even when execution throws.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  // Backs call(): increments callTime by one and raises isEdit for one id.
  private final SharedSQLiteStatement __preparedStmtOfCall;

  // Backs updateState(); its placeholders are ordered state, operateTime, id.
  private final SharedSQLiteStatement __preparedStmtOfUpdateState;

  // Backs updateCancellationDate(); it writes state, operateTime and cancellationDate together in
  // one statement.
  private final SharedSQLiteStatement __preparedStmtOfUpdateCancellationDate;

  private final SharedSQLiteStatement __preparedStmtOfUpdateOperateTime;

  // Backs updateTime(); unlike the state and operateTime statements, it leaves isEdit alone.
  private final SharedSQLiteStatement __preparedStmtOfUpdateTime;

  // Backs resetCallTime(). It holds the same SQL as __preparedStmtOfCancelCall; the two methods
  // differ only in that cancelCall returns the changed row count.
  private final SharedSQLiteStatement __preparedStmtOfResetCallTime;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDuration;

  // Backs updateWaitTime(). It has no placeholders and touches every waiting, uncleared row at
  // once.
  private final SharedSQLiteStatement __preparedStmtOfUpdateWaitTime;

  private final SharedSQLiteStatement __preparedStmtOfReservedQueue;

  private final SharedSQLiteStatement __preparedStmtOfAddRemark;

  private final SharedSQLiteStatement __preparedStmtOfCancelCall;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePeopleCount;

  // Backs deleteOld(). Unlike clear(), it removes rows physically instead of flagging them.
  private final SharedSQLiteStatement __preparedStmtOfDeleteOld;

  // Backs transformOfflineQueue(). It is the only statement with five placeholders, and it is also
  // the only one whose method returns a count alongside cancelCall.
  private final SharedSQLiteStatement __preparedStmtOfTransformOfflineQueue;

  private final SharedSQLiteStatement __preparedStmtOfUpdateQrCode;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePrintTime;

  // Backs deleteQueueOrder(). It has no WHERE clause at all.
  private final SharedSQLiteStatement __preparedStmtOfDeleteQueueOrder;

  // Builds every adapter and shared statement against the given database. The constructor only
  // creates these objects and executes no SQL.
  public QueueDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQueueItemBean = new EntityInsertionAdapter<QueueItemBean>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a tid of 0 into NULL, so a bean whose tid is still 0 inserts NULL
        // into tid instead of 0; any other tid is stored as given. The 27 columns listed here must
        // stay in the same order as the bind indices below.
        return "INSERT OR ABORT INTO `tcb_queue_item`(`tid`,`id`,`queueName`,`queueNo`,`crmName`,`tableId`,`count`,`duration`,`source`,`state`,`queueClear`,`date`,`callTime`,`upload`,`time`,`phoneNum`,`keep`,`operateTime`,`qrcode`,`remark`,`onlineId`,`printTime`,`tableTypeId`,`queueupType`,`cancellationDate`,`isEdit`,`outOrderNo`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QueueItemBean value) {
        stmt.bindLong(1, value.getTid());
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        if (value.getQueueName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getQueueName());
        }
        // queueNo and tableId are bound as integers here, while the QueueBean reads further down
        // fetch them back with getString.
        stmt.bindLong(4, value.getQueueNo());
        if (value.getCrmName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCrmName());
        }
        stmt.bindLong(6, value.getTableId());
        stmt.bindLong(7, value.getCount());
        // duration is bound as text, yet updateWaitTime adds 1 to it in SQL. This relies on SQLite
        // converting numeric text for the addition.
        if (value.getDuration() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDuration());
        }
        stmt.bindLong(9, value.getSource());
        stmt.bindLong(10, value.getState());
        stmt.bindLong(11, value.getQueueClear());
        if (value.getDate() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDate());
        }
        // callTime is stored as an integer; call() increments it, and resetCallTime and cancelCall
        // put it back to 0.
        stmt.bindLong(13, value.getCallTime());
        stmt.bindLong(14, value.getUpload());
        if (value.getTime() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getTime());
        }
        if (value.getPhoneNum() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getPhoneNum());
        }
        stmt.bindLong(17, value.getKeep());
        if (value.getOperateTime() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getOperateTime());
        }
        if (value.getQrcode() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getQrcode());
        }
        if (value.getRemark() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getRemark());
        }
        if (value.getOnlineId() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getOnlineId());
        }
        if (value.getPrintTime() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getPrintTime());
        }
        stmt.bindLong(23, value.getTableTypeId());
        if (value.getQueueupType() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getQueueupType());
        }
        if (value.getCancellationDate() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getCancellationDate());
        }
        // isEdit is taken from the bean as it is. An inserted row therefore appears in
        // getIsEditList only if the caller already set it to 1.
        stmt.bindLong(26, value.getIsEdit());
        if (value.getOutOrderNo() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getOutOrderNo());
        }
      }
    };
    this.__insertionAdapterOfQueueItemBean_1 = new EntityInsertionAdapter<QueueItemBean>(__db) {
      @Override
      public String createQuery() {
        // The column list and nullif handling are identical to the ABORT adapter; only the
        // conflict clause differs. A bean whose key already exists replaces the stored row, so
        // every column afterwards holds the bean's values, including nulls.
        return "INSERT OR REPLACE INTO `tcb_queue_item`(`tid`,`id`,`queueName`,`queueNo`,`crmName`,`tableId`,`count`,`duration`,`source`,`state`,`queueClear`,`date`,`callTime`,`upload`,`time`,`phoneNum`,`keep`,`operateTime`,`qrcode`,`remark`,`onlineId`,`printTime`,`tableTypeId`,`queueupType`,`cancellationDate`,`isEdit`,`outOrderNo`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QueueItemBean value) {
        stmt.bindLong(1, value.getTid());
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        if (value.getQueueName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getQueueName());
        }
        stmt.bindLong(4, value.getQueueNo());
        if (value.getCrmName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCrmName());
        }
        stmt.bindLong(6, value.getTableId());
        stmt.bindLong(7, value.getCount());
        if (value.getDuration() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDuration());
        }
        stmt.bindLong(9, value.getSource());
        stmt.bindLong(10, value.getState());
        stmt.bindLong(11, value.getQueueClear());
        if (value.getDate() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDate());
        }
        stmt.bindLong(13, value.getCallTime());
        stmt.bindLong(14, value.getUpload());
        if (value.getTime() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getTime());
        }
        if (value.getPhoneNum() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getPhoneNum());
        }
        stmt.bindLong(17, value.getKeep());
        if (value.getOperateTime() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getOperateTime());
        }
        if (value.getQrcode() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getQrcode());
        }
        if (value.getRemark() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getRemark());
        }
        if (value.getOnlineId() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getOnlineId());
        }
        if (value.getPrintTime() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getPrintTime());
        }
        stmt.bindLong(23, value.getTableTypeId());
        if (value.getQueueupType() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getQueueupType());
        }
        if (value.getCancellationDate() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getCancellationDate());
        }
        stmt.bindLong(26, value.getIsEdit());
        if (value.getOutOrderNo() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getOutOrderNo());
        }
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Marks every row as cleared, since there is no WHERE clause. The rows are kept but drop
        // out of every read that filters on queueClear=0. findQueueItemsById, getTime and
        // getPrintTime have no such filter and still see them.
        final String _query = "update tcb_queue_item set queueClear=1 ";
        return _query;
      }
    };
    this.__preparedStmtOfCall = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Each call raises callTime by one and sets isEdit, so the row shows up in getIsEditList.
        // Example: a callTime of 2 becomes 3. resetCallTime and cancelCall set it back to 0
        // without touching isEdit.
        final String _query = "update tcb_queue_item set callTime=callTime+1, isEdit = 1 where id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The placeholder order is state, operateTime, id. This differs from the parameter order
        // of updateState(state, id, date), so the method binds date second and id third.
        final String _query = "update tcb_queue_item set state=? , operateTime=? , isEdit = 1  where id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCancellationDate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There are four placeholders: state, operateTime, cancellationDate and id.
        // updateCancellationDate fills both time columns from its single date argument.
        final String _query = "update tcb_queue_item set state=? , operateTime=?,cancellationDate=?, isEdit = 1  where id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateOperateTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Touches only operateTime and isEdit. Ordering in getByHistory and in findQueueItemsAfter
        // depends on operateTime.
        final String _query = "update tcb_queue_item set operateTime=? , isEdit = 1  where id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Does not set isEdit, so a change made only through updateTime is not picked up by
        // getIsEditList. The time column drives the ordering of several reads and the "ahead of"
        // count in findCountItem.
        final String _query = "update tcb_queue_item set time=? where id=?";
        return _query;
      }
    };
    this.__preparedStmtOfResetCallTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same SQL as the cancelCall statement. Neither of them touches isEdit.
        final String _query = "update tcb_queue_item set callTime=0 where id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDuration = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Overwrites duration with the caller's text. updateWaitTime instead increments the stored
        // value in place.
        final String _query = "update tcb_queue_item set duration=? where id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateWaitTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Adds one to duration for every waiting (state 0), uncleared row in a single statement.
        // duration is stored as text, so SQLite converts it for the addition: '7' becomes 8. A
        // NULL duration stays NULL, because NULL+1 is NULL.
        final String _query = "update tcb_queue_item set duration= duration+1 where state=0 and queueClear = 0 ";
        return _query;
      }
    };
    this.__preparedStmtOfReservedQueue = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Writes keep from the int argument and raises isEdit, so the change is collected by
        // getIsEditList.
        final String _query = "update tcb_queue_item set keep=? ,isEdit = 1 where id=?";
        return _query;
      }
    };
    this.__preparedStmtOfAddRemark = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Replaces remark entirely rather than appending to it, and raises isEdit.
        final String _query = "update tcb_queue_item set remark=? , isEdit = 1 where id=?";
        return _query;
      }
    };
    this.__preparedStmtOfCancelCall = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same effect as the resetCallTime statement: callTime goes to 0 for one id.
        final String _query = "update tcb_queue_item set callTime= 0 where id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePeopleCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Writes the new value into count and raises isEdit.
        final String _query = "update tcb_queue_item set count=?,isEdit= 1 where id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOld = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes rows whose date is less than the argument. When both sides are text, the
        // comparison follows character order, so the result depends on the stored strings sorting
        // the same way as their meaning.
        final String _query = "delete from tcb_queue_item where date<?";
        return _query;
      }
    };
    this.__preparedStmtOfTransformOfflineQueue = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Rewrites crmName, onlineId, source and operateTime of the row whose id equals the fifth
        // placeholder. isEdit and id itself are left unchanged.
        final String _query = "update tcb_queue_item set crmName=? ,onlineId=?,source=?,operateTime=? where id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateQrCode = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Does not touch isEdit.
        final String _query = "update tcb_queue_item set qrcode=? where id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePrintTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Does not touch isEdit. getPrintTime reads this column back by id.
        final String _query = "update tcb_queue_item set printTime=? where id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteQueueOrder = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: every row is removed, whether cleared or not. clear() only flags rows.
        final String _query = "delete from tcb_queue_item";
        return _query;
      }
    };
  }

  // Wraps the single ABORT insert in a transaction. If the insert throws on a conflict,
  // setTransactionSuccessful is skipped and endTransaction in finally rolls back.
  @Override
  public void insert(QueueItemBean user) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfQueueItemBean.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction commits only if setTransactionSuccessful ran before it. After an exception
      // it rolls back, and the exception still propagates to the caller.
      __db.endTransaction();
    }
  }

  // Writes all beans under one transaction with INSERT OR REPLACE. Either every row is kept or, if
  // any insert throws, the rollback discards them all. An empty list commits an empty transaction.
  @Override
  public void insertAll(List<QueueItemBean> items) {
    __db.beginTransaction();
    try {
      // Passing the whole list makes the adapter bind and execute its one compiled statement once
      // per element, in list order.
      __insertionAdapterOfQueueItemBean_1.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Clears every row in a transaction, running the shared statement with no arguments.
  @Override
  public void clear() {
    // The statement is acquired before the transaction starts and released after it ends, inside
    // finally, so it is returned to the shared slot even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete reports how many rows changed; clear discards that number.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  // Physically deletes rows older than the argument, in one transaction.
  @Override
  public void deleteOld(String date) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOld.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null date binds NULL. Because date<NULL is never true, nothing is deleted in that case.
      if (date == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, date);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteOld.release(_stmt);
    }
  }

  // Sets callTime back to 0 for one id, leaving isEdit as it was.
  @Override
  public void resetCallTime(String id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfResetCallTime.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null id binds NULL, which equals no row, so the update changes nothing. The same holds
      // for every id=? write below.
      if (id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, id);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfResetCallTime.release(_stmt);
    }
  }

  // Records one more call for the entry with this id and flags it as edited. An unknown id changes
  // no rows and raises no error.
  @Override
  public void call(String id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfCall.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, id);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfCall.release(_stmt);
    }
  }

  // Stores the given text as duration for one id; the argument order matches the SQL order.
  @Override
  public void updateDuration(String time, String id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDuration.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (time == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, time);
      }
      // _argIndex is reassigned to the next placeholder before each bind, so the positions here
      // must follow the '?' order in the SQL.
      _argIndex = 2;
      if (id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, id);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateDuration.release(_stmt);
    }
  }

  // Binds in SQL order rather than parameter order: state first, then date into operateTime, then
  // id. Example: updateState(2, "q7", "10:30") runs state=2, operateTime='10:30' where id='q7'.
  @Override
  public void updateState(int state, String id, String date) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateState.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // state is a primitive int, so it always binds through bindLong and needs no null branch.
      _stmt.bindLong(_argIndex, state);
      _argIndex = 2;
      if (date == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, date);
      }
      _argIndex = 3;
      if (id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, id);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateState.release(_stmt);
    }
  }

  // Sets state and stamps one date into both operateTime and cancellationDate, then raises isEdit.
  @Override
  public void updateCancellationDate(int state, String id, String date) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCancellationDate.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, state);
      _argIndex = 2;
      if (date == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, date);
      }
      _argIndex = 3;
      // The same date argument is bound again at position 3, so after this call operateTime and
      // cancellationDate always hold equal values.
      if (date == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, date);
      }
      _argIndex = 4;
      if (id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, id);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateCancellationDate.release(_stmt);
    }
  }

  // Stamps operateTime and raises isEdit. date is the second parameter but goes to the first
  // placeholder.
  @Override
  public void updateOperateTime(String id, String date) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOperateTime.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (date == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, date);
      }
      _argIndex = 2;
      if (id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, id);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateOperateTime.release(_stmt);
    }
  }

  // Sets the time column for one id. time binds to placeholder 1 and id to placeholder 2, the
  // reverse of the parameter order.
  @Override
  public void updateTime(String id, String time) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTime.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (time == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, time);
      }
      _argIndex = 2;
      if (id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, id);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateTime.release(_stmt);
    }
  }

  // Takes no arguments: the shared statement has no placeholders, so nothing is bound before
  // executing.
  @Override
  public void updateWaitTime() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateWaitTime.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateWaitTime.release(_stmt);
    }
  }

  // Writes keep for one id and raises isEdit; keep binds first, before id.
  @Override
  public void reservedQueue(String id, int keep) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfReservedQueue.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, keep);
      _argIndex = 2;
      if (id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, id);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfReservedQueue.release(_stmt);
    }
  }

  // Writes remark for one id and raises isEdit. A null remark binds NULL and removes any remark
  // already stored.
  @Override
  public void addRemark(String id, String remark) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfAddRemark.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (remark == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, remark);
      }
      _argIndex = 2;
      if (id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, id);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfAddRemark.release(_stmt);
    }
  }

  // Returns the count of rows changed: 0 when no row has this id, 1 for a single match, more if
  // several rows share the id.
  @Override
  public int cancelCall(String id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfCancelCall.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, id);
      }
      // The count is captured before commit and returned from inside try. The finally block still
      // runs afterwards, ending the transaction and releasing the statement.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfCancelCall.release(_stmt);
    }
  }

  // Writes count for one id and raises isEdit.
  @Override
  public void updatePeopleCount(String id, int count) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePeopleCount.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, count);
      _argIndex = 2;
      if (id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, id);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePeopleCount.release(_stmt);
    }
  }

  // Builds the IN list on each call because its length depends on the input: three tids produce
  // "tid in (?,?,?)". Unlike the other writes, it compiles a fresh statement from the database
  // instead of using a shared one. It binds before the transaction begins and only executes inside
  // it.
  @Override
  public void updateQueueEdit(List<Long> tids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("update tcb_queue_item set isEdit= 0 where tid in (");
    final int _inputSize = tids.size();
    // appendPlaceholders writes one '?' per element, separated by commas, so the number of
    // placeholders always equals the number of values bound in the loop below.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Long _item : tids) {
      // A null element binds NULL, which matches no tid because NULL never compares equal in IN.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Counts waiting, uncleared rows at the given table whose time sorts before the given time,
  // which is the number of entries ahead of that time. Example: waiting times '09:00', '09:10' and
  // '09:20' with time '09:15' give 2. tableId arrives as a String and is bound as text.
  @Override
  public int findCountItem(String tableId, String time) {
    final String _sql = "select count(tid) as num from tcb_queue_item where  state=0 and queueClear=0 and  tableId=? and time<?";
    // The second argument to acquire is the placeholder count. It must match the number of '?' in
    // the SQL, which is 2 here.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (tableId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tableId);
    }
    _argIndex = 2;
    if (time == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, time);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // count() always yields exactly one row, so an empty match returns 0 from that row. The else
      // branch only covers a cursor with no rows at all.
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

  // Lists processed entries (state not 0) that are not cleared, newest operateTime first. The join
  // to tcb_queue_table drops any item whose tableID has no matching id there. tableID and tableId
  // name the same column because SQLite identifiers ignore case.
  @Override
  public List<QueueItemBean> getByHistory() {
    final String _sql = "select  a.* from tcb_queue_item a,tcb_queue_table b  where a.tableID=b.id and state != 0 and queueClear = 0 order by operateTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // when a column is missing from the result, so a renamed column fails here instead of
      // filling the wrong field.
      final int _cursorIndexOfTid = _cursor.getColumnIndexOrThrow("tid");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfQueueName = _cursor.getColumnIndexOrThrow("queueName");
      final int _cursorIndexOfQueueNo = _cursor.getColumnIndexOrThrow("queueNo");
      final int _cursorIndexOfCrmName = _cursor.getColumnIndexOrThrow("crmName");
      final int _cursorIndexOfTableId = _cursor.getColumnIndexOrThrow("tableId");
      final int _cursorIndexOfCount = _cursor.getColumnIndexOrThrow("count");
      final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
      final int _cursorIndexOfSource = _cursor.getColumnIndexOrThrow("source");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfQueueClear = _cursor.getColumnIndexOrThrow("queueClear");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfCallTime = _cursor.getColumnIndexOrThrow("callTime");
      final int _cursorIndexOfUpload = _cursor.getColumnIndexOrThrow("upload");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final int _cursorIndexOfPhoneNum = _cursor.getColumnIndexOrThrow("phoneNum");
      final int _cursorIndexOfKeep = _cursor.getColumnIndexOrThrow("keep");
      final int _cursorIndexOfOperateTime = _cursor.getColumnIndexOrThrow("operateTime");
      final int _cursorIndexOfQrcode = _cursor.getColumnIndexOrThrow("qrcode");
      final int _cursorIndexOfRemark = _cursor.getColumnIndexOrThrow("remark");
      final int _cursorIndexOfOnlineId = _cursor.getColumnIndexOrThrow("onlineId");
      final int _cursorIndexOfPrintTime = _cursor.getColumnIndexOrThrow("printTime");
      final int _cursorIndexOfTableTypeId = _cursor.getColumnIndexOrThrow("tableTypeId");
      final int _cursorIndexOfQueueupType = _cursor.getColumnIndexOrThrow("queueupType");
      final int _cursorIndexOfCancellationDate = _cursor.getColumnIndexOrThrow("cancellationDate");
      final int _cursorIndexOfIsEdit = _cursor.getColumnIndexOrThrow("isEdit");
      final int _cursorIndexOfOutOrderNo = _cursor.getColumnIndexOrThrow("outOrderNo");
      // The list is presized from the cursor's row count and filled in cursor order, which keeps
      // the ORDER BY.
      final List<QueueItemBean> _result = new ArrayList<QueueItemBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final QueueItemBean _item;
        _item = new QueueItemBean();
        _item.setTid(_cursor.getLong(_cursorIndexOfTid));
        _item.setId(_cursor.getString(_cursorIndexOfId));
        _item.setQueueName(_cursor.getString(_cursorIndexOfQueueName));
        _item.setQueueNo(_cursor.getInt(_cursorIndexOfQueueNo));
        _item.setCrmName(_cursor.getString(_cursorIndexOfCrmName));
        _item.setTableId(_cursor.getInt(_cursorIndexOfTableId));
        _item.setCount(_cursor.getInt(_cursorIndexOfCount));
        _item.setDuration(_cursor.getString(_cursorIndexOfDuration));
        _item.setSource(_cursor.getInt(_cursorIndexOfSource));
        _item.setState(_cursor.getInt(_cursorIndexOfState));
        _item.setQueueClear(_cursor.getInt(_cursorIndexOfQueueClear));
        _item.setDate(_cursor.getString(_cursorIndexOfDate));
        _item.setCallTime(_cursor.getInt(_cursorIndexOfCallTime));
        _item.setUpload(_cursor.getInt(_cursorIndexOfUpload));
        _item.setTime(_cursor.getString(_cursorIndexOfTime));
        _item.setPhoneNum(_cursor.getString(_cursorIndexOfPhoneNum));
        _item.setKeep(_cursor.getInt(_cursorIndexOfKeep));
        _item.setOperateTime(_cursor.getString(_cursorIndexOfOperateTime));
        _item.setQrcode(_cursor.getString(_cursorIndexOfQrcode));
        _item.setRemark(_cursor.getString(_cursorIndexOfRemark));
        _item.setOnlineId(_cursor.getString(_cursorIndexOfOnlineId));
        _item.setPrintTime(_cursor.getString(_cursorIndexOfPrintTime));
        _item.setTableTypeId(_cursor.getInt(_cursorIndexOfTableTypeId));
        _item.setQueueupType(_cursor.getString(_cursorIndexOfQueueupType));
        _item.setCancellationDate(_cursor.getString(_cursorIndexOfCancellationDate));
        _item.setIsEdit(_cursor.getInt(_cursorIndexOfIsEdit));
        _item.setOutOrderNo(_cursor.getString(_cursorIndexOfOutOrderNo));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query object goes back to the pool. Both steps are in
      // finally, so they run even if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every uncleared row with isEdit=1. These are rows changed through call, updateState,
  // updateCancellationDate, updateOperateTime, reservedQueue, addRemark or updatePeopleCount, or
  // inserted with the flag already set. updateQueueEdit resets the flag by tid.
  @Override
  public List<QueueItemBean> getIsEditList() {
    final String _sql = "select * from tcb_queue_item  where isEdit = 1 and queueClear = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfTid = _cursor.getColumnIndexOrThrow("tid");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfQueueName = _cursor.getColumnIndexOrThrow("queueName");
      final int _cursorIndexOfQueueNo = _cursor.getColumnIndexOrThrow("queueNo");
      final int _cursorIndexOfCrmName = _cursor.getColumnIndexOrThrow("crmName");
      final int _cursorIndexOfTableId = _cursor.getColumnIndexOrThrow("tableId");
      final int _cursorIndexOfCount = _cursor.getColumnIndexOrThrow("count");
      final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
      final int _cursorIndexOfSource = _cursor.getColumnIndexOrThrow("source");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfQueueClear = _cursor.getColumnIndexOrThrow("queueClear");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfCallTime = _cursor.getColumnIndexOrThrow("callTime");
      final int _cursorIndexOfUpload = _cursor.getColumnIndexOrThrow("upload");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final int _cursorIndexOfPhoneNum = _cursor.getColumnIndexOrThrow("phoneNum");
      final int _cursorIndexOfKeep = _cursor.getColumnIndexOrThrow("keep");
      final int _cursorIndexOfOperateTime = _cursor.getColumnIndexOrThrow("operateTime");
      final int _cursorIndexOfQrcode = _cursor.getColumnIndexOrThrow("qrcode");
      final int _cursorIndexOfRemark = _cursor.getColumnIndexOrThrow("remark");
      final int _cursorIndexOfOnlineId = _cursor.getColumnIndexOrThrow("onlineId");
      final int _cursorIndexOfPrintTime = _cursor.getColumnIndexOrThrow("printTime");
      final int _cursorIndexOfTableTypeId = _cursor.getColumnIndexOrThrow("tableTypeId");
      final int _cursorIndexOfQueueupType = _cursor.getColumnIndexOrThrow("queueupType");
      final int _cursorIndexOfCancellationDate = _cursor.getColumnIndexOrThrow("cancellationDate");
      final int _cursorIndexOfIsEdit = _cursor.getColumnIndexOrThrow("isEdit");
      final int _cursorIndexOfOutOrderNo = _cursor.getColumnIndexOrThrow("outOrderNo");
      // When nothing matches, the loop never runs and an empty list is returned, never null.
      final List<QueueItemBean> _result = new ArrayList<QueueItemBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final QueueItemBean _item;
        _item = new QueueItemBean();
        _item.setTid(_cursor.getLong(_cursorIndexOfTid));
        _item.setId(_cursor.getString(_cursorIndexOfId));
        _item.setQueueName(_cursor.getString(_cursorIndexOfQueueName));
        _item.setQueueNo(_cursor.getInt(_cursorIndexOfQueueNo));
        _item.setCrmName(_cursor.getString(_cursorIndexOfCrmName));
        _item.setTableId(_cursor.getInt(_cursorIndexOfTableId));
        _item.setCount(_cursor.getInt(_cursorIndexOfCount));
        _item.setDuration(_cursor.getString(_cursorIndexOfDuration));
        _item.setSource(_cursor.getInt(_cursorIndexOfSource));
        _item.setState(_cursor.getInt(_cursorIndexOfState));
        _item.setQueueClear(_cursor.getInt(_cursorIndexOfQueueClear));
        _item.setDate(_cursor.getString(_cursorIndexOfDate));
        _item.setCallTime(_cursor.getInt(_cursorIndexOfCallTime));
        _item.setUpload(_cursor.getInt(_cursorIndexOfUpload));
        _item.setTime(_cursor.getString(_cursorIndexOfTime));
        _item.setPhoneNum(_cursor.getString(_cursorIndexOfPhoneNum));
        _item.setKeep(_cursor.getInt(_cursorIndexOfKeep));
        _item.setOperateTime(_cursor.getString(_cursorIndexOfOperateTime));
        _item.setQrcode(_cursor.getString(_cursorIndexOfQrcode));
        _item.setRemark(_cursor.getString(_cursorIndexOfRemark));
        _item.setOnlineId(_cursor.getString(_cursorIndexOfOnlineId));
        _item.setPrintTime(_cursor.getString(_cursorIndexOfPrintTime));
        _item.setTableTypeId(_cursor.getInt(_cursorIndexOfTableTypeId));
        _item.setQueueupType(_cursor.getString(_cursorIndexOfQueueupType));
        _item.setCancellationDate(_cursor.getString(_cursorIndexOfCancellationDate));
        _item.setIsEdit(_cursor.getInt(_cursorIndexOfIsEdit));
        _item.setOutOrderNo(_cursor.getString(_cursorIndexOfOutOrderNo));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The same time string fills all three placeholders. A row qualifies when its time or its
  // operateTime is later than that string. optime takes time when time is the later one and
  // operateTime otherwise, and results sort on it. Example with '10:00': time '10:05' sorts at
  // '10:05'; time '09:40' with operateTime '10:20' sorts at '10:20'.
  @Override
  public List<QueueItemBean> findQueueItemsAfter(String time) {
    final String _sql = "select *, CASE WHEN time>? THEN time ELSE operateTime END as optime                        from tcb_queue_item where queueClear = 0                        and ( time >? or operateTime >? ) order by optime";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null time binds NULL in all three places. Every comparison then evaluates to NULL, so no
    // rows are returned.
    if (time == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, time);
    }
    _argIndex = 2;
    if (time == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, time);
    }
    _argIndex = 3;
    if (time == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, time);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // The extra optime column is in the cursor but never read; only the table's own columns are
      // mapped into the bean.
      final int _cursorIndexOfTid = _cursor.getColumnIndexOrThrow("tid");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfQueueName = _cursor.getColumnIndexOrThrow("queueName");
      final int _cursorIndexOfQueueNo = _cursor.getColumnIndexOrThrow("queueNo");
      final int _cursorIndexOfCrmName = _cursor.getColumnIndexOrThrow("crmName");
      final int _cursorIndexOfTableId = _cursor.getColumnIndexOrThrow("tableId");
      final int _cursorIndexOfCount = _cursor.getColumnIndexOrThrow("count");
      final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
      final int _cursorIndexOfSource = _cursor.getColumnIndexOrThrow("source");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfQueueClear = _cursor.getColumnIndexOrThrow("queueClear");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfCallTime = _cursor.getColumnIndexOrThrow("callTime");
      final int _cursorIndexOfUpload = _cursor.getColumnIndexOrThrow("upload");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final int _cursorIndexOfPhoneNum = _cursor.getColumnIndexOrThrow("phoneNum");
      final int _cursorIndexOfKeep = _cursor.getColumnIndexOrThrow("keep");
      final int _cursorIndexOfOperateTime = _cursor.getColumnIndexOrThrow("operateTime");
      final int _cursorIndexOfQrcode = _cursor.getColumnIndexOrThrow("qrcode");
      final int _cursorIndexOfRemark = _cursor.getColumnIndexOrThrow("remark");
      final int _cursorIndexOfOnlineId = _cursor.getColumnIndexOrThrow("onlineId");
      final int _cursorIndexOfPrintTime = _cursor.getColumnIndexOrThrow("printTime");
      final int _cursorIndexOfTableTypeId = _cursor.getColumnIndexOrThrow("tableTypeId");
      final int _cursorIndexOfQueueupType = _cursor.getColumnIndexOrThrow("queueupType");
      final int _cursorIndexOfCancellationDate = _cursor.getColumnIndexOrThrow("cancellationDate");
      final int _cursorIndexOfIsEdit = _cursor.getColumnIndexOrThrow("isEdit");
      final int _cursorIndexOfOutOrderNo = _cursor.getColumnIndexOrThrow("outOrderNo");
      final List<QueueItemBean> _result = new ArrayList<QueueItemBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final QueueItemBean _item;
        _item = new QueueItemBean();
        _item.setTid(_cursor.getLong(_cursorIndexOfTid));
        _item.setId(_cursor.getString(_cursorIndexOfId));
        _item.setQueueName(_cursor.getString(_cursorIndexOfQueueName));
        _item.setQueueNo(_cursor.getInt(_cursorIndexOfQueueNo));
        _item.setCrmName(_cursor.getString(_cursorIndexOfCrmName));
        _item.setTableId(_cursor.getInt(_cursorIndexOfTableId));
        _item.setCount(_cursor.getInt(_cursorIndexOfCount));
        _item.setDuration(_cursor.getString(_cursorIndexOfDuration));
        _item.setSource(_cursor.getInt(_cursorIndexOfSource));
        _item.setState(_cursor.getInt(_cursorIndexOfState));
        _item.setQueueClear(_cursor.getInt(_cursorIndexOfQueueClear));
        _item.setDate(_cursor.getString(_cursorIndexOfDate));
        _item.setCallTime(_cursor.getInt(_cursorIndexOfCallTime));
        _item.setUpload(_cursor.getInt(_cursorIndexOfUpload));
        _item.setTime(_cursor.getString(_cursorIndexOfTime));
        _item.setPhoneNum(_cursor.getString(_cursorIndexOfPhoneNum));
        _item.setKeep(_cursor.getInt(_cursorIndexOfKeep));
        _item.setOperateTime(_cursor.getString(_cursorIndexOfOperateTime));
        _item.setQrcode(_cursor.getString(_cursorIndexOfQrcode));
        _item.setRemark(_cursor.getString(_cursorIndexOfRemark));
        _item.setOnlineId(_cursor.getString(_cursorIndexOfOnlineId));
        _item.setPrintTime(_cursor.getString(_cursorIndexOfPrintTime));
        _item.setTableTypeId(_cursor.getInt(_cursorIndexOfTableTypeId));
        _item.setQueueupType(_cursor.getString(_cursorIndexOfQueueupType));
        _item.setCancellationDate(_cursor.getString(_cursorIndexOfCancellationDate));
        _item.setIsEdit(_cursor.getInt(_cursorIndexOfIsEdit));
        _item.setOutOrderNo(_cursor.getString(_cursorIndexOfOutOrderNo));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns waiting (state 0), uncleared rows. There is no ORDER BY, so row order is whatever
  // SQLite returns.
  @Override
  public List<QueueItemBean> getAll() {
    // Same filter as getAllWait; the two methods return the same rows.
    final String _sql = "select * from tcb_queue_item where  queueClear=0 and state=0 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfTid = _cursor.getColumnIndexOrThrow("tid");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfQueueName = _cursor.getColumnIndexOrThrow("queueName");
      final int _cursorIndexOfQueueNo = _cursor.getColumnIndexOrThrow("queueNo");
      final int _cursorIndexOfCrmName = _cursor.getColumnIndexOrThrow("crmName");
      final int _cursorIndexOfTableId = _cursor.getColumnIndexOrThrow("tableId");
      final int _cursorIndexOfCount = _cursor.getColumnIndexOrThrow("count");
      final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
      final int _cursorIndexOfSource = _cursor.getColumnIndexOrThrow("source");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfQueueClear = _cursor.getColumnIndexOrThrow("queueClear");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfCallTime = _cursor.getColumnIndexOrThrow("callTime");
      final int _cursorIndexOfUpload = _cursor.getColumnIndexOrThrow("upload");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final int _cursorIndexOfPhoneNum = _cursor.getColumnIndexOrThrow("phoneNum");
      final int _cursorIndexOfKeep = _cursor.getColumnIndexOrThrow("keep");
      final int _cursorIndexOfOperateTime = _cursor.getColumnIndexOrThrow("operateTime");
      final int _cursorIndexOfQrcode = _cursor.getColumnIndexOrThrow("qrcode");
      final int _cursorIndexOfRemark = _cursor.getColumnIndexOrThrow("remark");
      final int _cursorIndexOfOnlineId = _cursor.getColumnIndexOrThrow("onlineId");
      final int _cursorIndexOfPrintTime = _cursor.getColumnIndexOrThrow("printTime");
      final int _cursorIndexOfTableTypeId = _cursor.getColumnIndexOrThrow("tableTypeId");
      final int _cursorIndexOfQueueupType = _cursor.getColumnIndexOrThrow("queueupType");
      final int _cursorIndexOfCancellationDate = _cursor.getColumnIndexOrThrow("cancellationDate");
      final int _cursorIndexOfIsEdit = _cursor.getColumnIndexOrThrow("isEdit");
      final int _cursorIndexOfOutOrderNo = _cursor.getColumnIndexOrThrow("outOrderNo");
      final List<QueueItemBean> _result = new ArrayList<QueueItemBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final QueueItemBean _item;
        _item = new QueueItemBean();
        _item.setTid(_cursor.getLong(_cursorIndexOfTid));
        _item.setId(_cursor.getString(_cursorIndexOfId));
        _item.setQueueName(_cursor.getString(_cursorIndexOfQueueName));
        _item.setQueueNo(_cursor.getInt(_cursorIndexOfQueueNo));
        _item.setCrmName(_cursor.getString(_cursorIndexOfCrmName));
        _item.setTableId(_cursor.getInt(_cursorIndexOfTableId));
        _item.setCount(_cursor.getInt(_cursorIndexOfCount));
        _item.setDuration(_cursor.getString(_cursorIndexOfDuration));
        _item.setSource(_cursor.getInt(_cursorIndexOfSource));
        _item.setState(_cursor.getInt(_cursorIndexOfState));
        _item.setQueueClear(_cursor.getInt(_cursorIndexOfQueueClear));
        _item.setDate(_cursor.getString(_cursorIndexOfDate));
        _item.setCallTime(_cursor.getInt(_cursorIndexOfCallTime));
        _item.setUpload(_cursor.getInt(_cursorIndexOfUpload));
        _item.setTime(_cursor.getString(_cursorIndexOfTime));
        _item.setPhoneNum(_cursor.getString(_cursorIndexOfPhoneNum));
        _item.setKeep(_cursor.getInt(_cursorIndexOfKeep));
        _item.setOperateTime(_cursor.getString(_cursorIndexOfOperateTime));
        _item.setQrcode(_cursor.getString(_cursorIndexOfQrcode));
        _item.setRemark(_cursor.getString(_cursorIndexOfRemark));
        _item.setOnlineId(_cursor.getString(_cursorIndexOfOnlineId));
        _item.setPrintTime(_cursor.getString(_cursorIndexOfPrintTime));
        _item.setTableTypeId(_cursor.getInt(_cursorIndexOfTableTypeId));
        _item.setQueueupType(_cursor.getString(_cursorIndexOfQueueupType));
        _item.setCancellationDate(_cursor.getString(_cursorIndexOfCancellationDate));
        _item.setIsEdit(_cursor.getInt(_cursorIndexOfIsEdit));
        _item.setOutOrderNo(_cursor.getString(_cursorIndexOfOutOrderNo));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Waiting, uncleared rows with no ordering; the result equals getAll's.
  @Override
  public List<QueueItemBean> getAllWait() {
    final String _sql = "select * from tcb_queue_item  where state=0 and queueClear = 0 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfTid = _cursor.getColumnIndexOrThrow("tid");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfQueueName = _cursor.getColumnIndexOrThrow("queueName");
      final int _cursorIndexOfQueueNo = _cursor.getColumnIndexOrThrow("queueNo");
      final int _cursorIndexOfCrmName = _cursor.getColumnIndexOrThrow("crmName");
      final int _cursorIndexOfTableId = _cursor.getColumnIndexOrThrow("tableId");
      final int _cursorIndexOfCount = _cursor.getColumnIndexOrThrow("count");
      final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
      final int _cursorIndexOfSource = _cursor.getColumnIndexOrThrow("source");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfQueueClear = _cursor.getColumnIndexOrThrow("queueClear");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfCallTime = _cursor.getColumnIndexOrThrow("callTime");
      final int _cursorIndexOfUpload = _cursor.getColumnIndexOrThrow("upload");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final int _cursorIndexOfPhoneNum = _cursor.getColumnIndexOrThrow("phoneNum");
      final int _cursorIndexOfKeep = _cursor.getColumnIndexOrThrow("keep");
      final int _cursorIndexOfOperateTime = _cursor.getColumnIndexOrThrow("operateTime");
      final int _cursorIndexOfQrcode = _cursor.getColumnIndexOrThrow("qrcode");
      final int _cursorIndexOfRemark = _cursor.getColumnIndexOrThrow("remark");
      final int _cursorIndexOfOnlineId = _cursor.getColumnIndexOrThrow("onlineId");
      final int _cursorIndexOfPrintTime = _cursor.getColumnIndexOrThrow("printTime");
      final int _cursorIndexOfTableTypeId = _cursor.getColumnIndexOrThrow("tableTypeId");
      final int _cursorIndexOfQueueupType = _cursor.getColumnIndexOrThrow("queueupType");
      final int _cursorIndexOfCancellationDate = _cursor.getColumnIndexOrThrow("cancellationDate");
      final int _cursorIndexOfIsEdit = _cursor.getColumnIndexOrThrow("isEdit");
      final int _cursorIndexOfOutOrderNo = _cursor.getColumnIndexOrThrow("outOrderNo");
      final List<QueueItemBean> _result = new ArrayList<QueueItemBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final QueueItemBean _item;
        _item = new QueueItemBean();
        _item.setTid(_cursor.getLong(_cursorIndexOfTid));
        _item.setId(_cursor.getString(_cursorIndexOfId));
        _item.setQueueName(_cursor.getString(_cursorIndexOfQueueName));
        _item.setQueueNo(_cursor.getInt(_cursorIndexOfQueueNo));
        _item.setCrmName(_cursor.getString(_cursorIndexOfCrmName));
        _item.setTableId(_cursor.getInt(_cursorIndexOfTableId));
        _item.setCount(_cursor.getInt(_cursorIndexOfCount));
        _item.setDuration(_cursor.getString(_cursorIndexOfDuration));
        _item.setSource(_cursor.getInt(_cursorIndexOfSource));
        _item.setState(_cursor.getInt(_cursorIndexOfState));
        _item.setQueueClear(_cursor.getInt(_cursorIndexOfQueueClear));
        _item.setDate(_cursor.getString(_cursorIndexOfDate));
        _item.setCallTime(_cursor.getInt(_cursorIndexOfCallTime));
        _item.setUpload(_cursor.getInt(_cursorIndexOfUpload));
        _item.setTime(_cursor.getString(_cursorIndexOfTime));
        _item.setPhoneNum(_cursor.getString(_cursorIndexOfPhoneNum));
        _item.setKeep(_cursor.getInt(_cursorIndexOfKeep));
        _item.setOperateTime(_cursor.getString(_cursorIndexOfOperateTime));
        _item.setQrcode(_cursor.getString(_cursorIndexOfQrcode));
        _item.setRemark(_cursor.getString(_cursorIndexOfRemark));
        _item.setOnlineId(_cursor.getString(_cursorIndexOfOnlineId));
        _item.setPrintTime(_cursor.getString(_cursorIndexOfPrintTime));
        _item.setTableTypeId(_cursor.getInt(_cursorIndexOfTableTypeId));
        _item.setQueueupType(_cursor.getString(_cursorIndexOfQueueupType));
        _item.setCancellationDate(_cursor.getString(_cursorIndexOfCancellationDate));
        _item.setIsEdit(_cursor.getInt(_cursorIndexOfIsEdit));
        _item.setOutOrderNo(_cursor.getString(_cursorIndexOfOutOrderNo));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns waiting, uncleared rows of one table that also exists in tcb_queue_table, sorted by
  // time and then by cancellationDate for ties. Whole beans are returned, not just dates.
  @Override
  public List<QueueItemBean> getCancellationDateByTable(int id) {
    final String _sql = "select  a.* from tcb_queue_item a,tcb_queue_table b  where a.tableID=b.id and state = 0 and queueClear = 0 and tableID =? order by time,cancellationDate";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // id is an int, so it binds directly at index 1 with no null check.
    _statement.bindLong(1, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfTid = _cursor.getColumnIndexOrThrow("tid");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfQueueName = _cursor.getColumnIndexOrThrow("queueName");
      final int _cursorIndexOfQueueNo = _cursor.getColumnIndexOrThrow("queueNo");
      final int _cursorIndexOfCrmName = _cursor.getColumnIndexOrThrow("crmName");
      final int _cursorIndexOfTableId = _cursor.getColumnIndexOrThrow("tableId");
      final int _cursorIndexOfCount = _cursor.getColumnIndexOrThrow("count");
      final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
      final int _cursorIndexOfSource = _cursor.getColumnIndexOrThrow("source");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfQueueClear = _cursor.getColumnIndexOrThrow("queueClear");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfCallTime = _cursor.getColumnIndexOrThrow("callTime");
      final int _cursorIndexOfUpload = _cursor.getColumnIndexOrThrow("upload");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final int _cursorIndexOfPhoneNum = _cursor.getColumnIndexOrThrow("phoneNum");
      final int _cursorIndexOfKeep = _cursor.getColumnIndexOrThrow("keep");
      final int _cursorIndexOfOperateTime = _cursor.getColumnIndexOrThrow("operateTime");
      final int _cursorIndexOfQrcode = _cursor.getColumnIndexOrThrow("qrcode");
      final int _cursorIndexOfRemark = _cursor.getColumnIndexOrThrow("remark");
      final int _cursorIndexOfOnlineId = _cursor.getColumnIndexOrThrow("onlineId");
      final int _cursorIndexOfPrintTime = _cursor.getColumnIndexOrThrow("printTime");
      final int _cursorIndexOfTableTypeId = _cursor.getColumnIndexOrThrow("tableTypeId");
      final int _cursorIndexOfQueueupType = _cursor.getColumnIndexOrThrow("queueupType");
      final int _cursorIndexOfCancellationDate = _cursor.getColumnIndexOrThrow("cancellationDate");
      final int _cursorIndexOfIsEdit = _cursor.getColumnIndexOrThrow("isEdit");
      final int _cursorIndexOfOutOrderNo = _cursor.getColumnIndexOrThrow("outOrderNo");
      final List<QueueItemBean> _result = new ArrayList<QueueItemBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final QueueItemBean _item;
        _item = new QueueItemBean();
        _item.setTid(_cursor.getLong(_cursorIndexOfTid));
        _item.setId(_cursor.getString(_cursorIndexOfId));
        _item.setQueueName(_cursor.getString(_cursorIndexOfQueueName));
        _item.setQueueNo(_cursor.getInt(_cursorIndexOfQueueNo));
        _item.setCrmName(_cursor.getString(_cursorIndexOfCrmName));
        _item.setTableId(_cursor.getInt(_cursorIndexOfTableId));
        _item.setCount(_cursor.getInt(_cursorIndexOfCount));
        _item.setDuration(_cursor.getString(_cursorIndexOfDuration));
        _item.setSource(_cursor.getInt(_cursorIndexOfSource));
        _item.setState(_cursor.getInt(_cursorIndexOfState));
        _item.setQueueClear(_cursor.getInt(_cursorIndexOfQueueClear));
        _item.setDate(_cursor.getString(_cursorIndexOfDate));
        _item.setCallTime(_cursor.getInt(_cursorIndexOfCallTime));
        _item.setUpload(_cursor.getInt(_cursorIndexOfUpload));
        _item.setTime(_cursor.getString(_cursorIndexOfTime));
        _item.setPhoneNum(_cursor.getString(_cursorIndexOfPhoneNum));
        _item.setKeep(_cursor.getInt(_cursorIndexOfKeep));
        _item.setOperateTime(_cursor.getString(_cursorIndexOfOperateTime));
        _item.setQrcode(_cursor.getString(_cursorIndexOfQrcode));
        _item.setRemark(_cursor.getString(_cursorIndexOfRemark));
        _item.setOnlineId(_cursor.getString(_cursorIndexOfOnlineId));
        _item.setPrintTime(_cursor.getString(_cursorIndexOfPrintTime));
        _item.setTableTypeId(_cursor.getInt(_cursorIndexOfTableTypeId));
        _item.setQueueupType(_cursor.getString(_cursorIndexOfQueueupType));
        _item.setCancellationDate(_cursor.getString(_cursorIndexOfCancellationDate));
        _item.setIsEdit(_cursor.getInt(_cursorIndexOfIsEdit));
        _item.setOutOrderNo(_cursor.getString(_cursorIndexOfOutOrderNo));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts uncleared rows in every state. count(id) skips rows whose id is NULL, so this can be
  // lower than hasActive, which counts tid over the same rows.
  @Override
  public int getAllWaitQty() {
    final String _sql = "select count(id) from tcb_queue_item where queueClear=0";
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

  // Looks up one row by id without a queueClear filter, so cleared rows are found too. Returns
  // null when nothing matches. If several rows share the id, only the first row the cursor yields
  // is mapped.
  @Override
  public QueueItemBean findQueueItemsById(String id) {
    final String _sql = "select * from tcb_queue_item where id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfTid = _cursor.getColumnIndexOrThrow("tid");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfQueueName = _cursor.getColumnIndexOrThrow("queueName");
      final int _cursorIndexOfQueueNo = _cursor.getColumnIndexOrThrow("queueNo");
      final int _cursorIndexOfCrmName = _cursor.getColumnIndexOrThrow("crmName");
      final int _cursorIndexOfTableId = _cursor.getColumnIndexOrThrow("tableId");
      final int _cursorIndexOfCount = _cursor.getColumnIndexOrThrow("count");
      final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
      final int _cursorIndexOfSource = _cursor.getColumnIndexOrThrow("source");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfQueueClear = _cursor.getColumnIndexOrThrow("queueClear");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfCallTime = _cursor.getColumnIndexOrThrow("callTime");
      final int _cursorIndexOfUpload = _cursor.getColumnIndexOrThrow("upload");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final int _cursorIndexOfPhoneNum = _cursor.getColumnIndexOrThrow("phoneNum");
      final int _cursorIndexOfKeep = _cursor.getColumnIndexOrThrow("keep");
      final int _cursorIndexOfOperateTime = _cursor.getColumnIndexOrThrow("operateTime");
      final int _cursorIndexOfQrcode = _cursor.getColumnIndexOrThrow("qrcode");
      final int _cursorIndexOfRemark = _cursor.getColumnIndexOrThrow("remark");
      final int _cursorIndexOfOnlineId = _cursor.getColumnIndexOrThrow("onlineId");
      final int _cursorIndexOfPrintTime = _cursor.getColumnIndexOrThrow("printTime");
      final int _cursorIndexOfTableTypeId = _cursor.getColumnIndexOrThrow("tableTypeId");
      final int _cursorIndexOfQueueupType = _cursor.getColumnIndexOrThrow("queueupType");
      final int _cursorIndexOfCancellationDate = _cursor.getColumnIndexOrThrow("cancellationDate");
      final int _cursorIndexOfIsEdit = _cursor.getColumnIndexOrThrow("isEdit");
      final int _cursorIndexOfOutOrderNo = _cursor.getColumnIndexOrThrow("outOrderNo");
      final QueueItemBean _result;
      // moveToFirst decides between a fully mapped bean and null; later rows, if any, are ignored.
      if(_cursor.moveToFirst()) {
        _result = new QueueItemBean();
        _result.setTid(_cursor.getLong(_cursorIndexOfTid));
        _result.setId(_cursor.getString(_cursorIndexOfId));
        _result.setQueueName(_cursor.getString(_cursorIndexOfQueueName));
        _result.setQueueNo(_cursor.getInt(_cursorIndexOfQueueNo));
        _result.setCrmName(_cursor.getString(_cursorIndexOfCrmName));
        _result.setTableId(_cursor.getInt(_cursorIndexOfTableId));
        _result.setCount(_cursor.getInt(_cursorIndexOfCount));
        _result.setDuration(_cursor.getString(_cursorIndexOfDuration));
        _result.setSource(_cursor.getInt(_cursorIndexOfSource));
        _result.setState(_cursor.getInt(_cursorIndexOfState));
        _result.setQueueClear(_cursor.getInt(_cursorIndexOfQueueClear));
        _result.setDate(_cursor.getString(_cursorIndexOfDate));
        _result.setCallTime(_cursor.getInt(_cursorIndexOfCallTime));
        _result.setUpload(_cursor.getInt(_cursorIndexOfUpload));
        _result.setTime(_cursor.getString(_cursorIndexOfTime));
        _result.setPhoneNum(_cursor.getString(_cursorIndexOfPhoneNum));
        _result.setKeep(_cursor.getInt(_cursorIndexOfKeep));
        _result.setOperateTime(_cursor.getString(_cursorIndexOfOperateTime));
        _result.setQrcode(_cursor.getString(_cursorIndexOfQrcode));
        _result.setRemark(_cursor.getString(_cursorIndexOfRemark));
        _result.setOnlineId(_cursor.getString(_cursorIndexOfOnlineId));
        _result.setPrintTime(_cursor.getString(_cursorIndexOfPrintTime));
        _result.setTableTypeId(_cursor.getInt(_cursorIndexOfTableTypeId));
        _result.setQueueupType(_cursor.getString(_cursorIndexOfQueueupType));
        _result.setCancellationDate(_cursor.getString(_cursorIndexOfCancellationDate));
        _result.setIsEdit(_cursor.getInt(_cursorIndexOfIsEdit));
        _result.setOutOrderNo(_cursor.getString(_cursorIndexOfOutOrderNo));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reads only the time column for an id, with no queueClear filter. Returns null when no row has
  // this id.
  @Override
  public String getTime(String id) {
    final String _sql = "select time from tcb_queue_item where id=?";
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

  // Returns a count, not a flag: the number of uncleared rows in any state, with 0 meaning none.
  @Override
  public int hasActive() {
    final String _sql = "select count(tid) from tcb_queue_item where queueClear=0";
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

  // Finds the latest uncleared entry by time with this queueNo at this table, maps it to a
  // QueueBean, or returns null. queueNo comes in as a String and is bound as text, while tableId
  // is bound as a number.
  @Override
  public QueueBean findQueueItemsByTableAndNum(int tableId, String queueNo) {
    final String _sql = "select * from tcb_queue_item where queueNo=? and tableId=? and queueClear=0 order by time desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (queueNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, queueNo);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, tableId);
    final Cursor _cursor = __db.query(_statement);
    try {
      // There is no lookup for tid, isEdit or outOrderNo, so the QueueBean is filled without them.
      // queueNo and tableId are read with getString, turning the stored numbers into text.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfQueueName = _cursor.getColumnIndexOrThrow("queueName");
      final int _cursorIndexOfQueueNo = _cursor.getColumnIndexOrThrow("queueNo");
      final int _cursorIndexOfCrmName = _cursor.getColumnIndexOrThrow("crmName");
      final int _cursorIndexOfTableId = _cursor.getColumnIndexOrThrow("tableId");
      final int _cursorIndexOfCount = _cursor.getColumnIndexOrThrow("count");
      final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
      final int _cursorIndexOfSource = _cursor.getColumnIndexOrThrow("source");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfQueueClear = _cursor.getColumnIndexOrThrow("queueClear");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfCallTime = _cursor.getColumnIndexOrThrow("callTime");
      final int _cursorIndexOfUpload = _cursor.getColumnIndexOrThrow("upload");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final int _cursorIndexOfPhoneNum = _cursor.getColumnIndexOrThrow("phoneNum");
      final int _cursorIndexOfKeep = _cursor.getColumnIndexOrThrow("keep");
      final int _cursorIndexOfOperateTime = _cursor.getColumnIndexOrThrow("operateTime");
      final int _cursorIndexOfQrcode = _cursor.getColumnIndexOrThrow("qrcode");
      final int _cursorIndexOfRemark = _cursor.getColumnIndexOrThrow("remark");
      final int _cursorIndexOfOnlineId = _cursor.getColumnIndexOrThrow("onlineId");
      final int _cursorIndexOfPrintTime = _cursor.getColumnIndexOrThrow("printTime");
      final int _cursorIndexOfTableTypeId = _cursor.getColumnIndexOrThrow("tableTypeId");
      final int _cursorIndexOfQueueupType = _cursor.getColumnIndexOrThrow("queueupType");
      final int _cursorIndexOfCancellationDate = _cursor.getColumnIndexOrThrow("cancellationDate");
      final QueueBean _result;
      if(_cursor.moveToFirst()) {
        _result = new QueueBean();
        _result.setId(_cursor.getString(_cursorIndexOfId));
        _result.setQueueName(_cursor.getString(_cursorIndexOfQueueName));
        _result.setQueueNo(_cursor.getString(_cursorIndexOfQueueNo));
        _result.setCrmName(_cursor.getString(_cursorIndexOfCrmName));
        _result.setTableId(_cursor.getString(_cursorIndexOfTableId));
        _result.setCount(_cursor.getInt(_cursorIndexOfCount));
        _result.setDuration(_cursor.getString(_cursorIndexOfDuration));
        _result.setSource(_cursor.getInt(_cursorIndexOfSource));
        _result.setState(_cursor.getInt(_cursorIndexOfState));
        _result.setQueueClear(_cursor.getInt(_cursorIndexOfQueueClear));
        _result.setDate(_cursor.getString(_cursorIndexOfDate));
        _result.setCallTime(_cursor.getInt(_cursorIndexOfCallTime));
        _result.setUpload(_cursor.getInt(_cursorIndexOfUpload));
        _result.setTime(_cursor.getString(_cursorIndexOfTime));
        _result.setPhoneNum(_cursor.getString(_cursorIndexOfPhoneNum));
        _result.setKeep(_cursor.getInt(_cursorIndexOfKeep));
        _result.setOperateTime(_cursor.getString(_cursorIndexOfOperateTime));
        _result.setQrcode(_cursor.getString(_cursorIndexOfQrcode));
        _result.setRemark(_cursor.getString(_cursorIndexOfRemark));
        _result.setOnlineId(_cursor.getString(_cursorIndexOfOnlineId));
        _result.setPrintTime(_cursor.getString(_cursorIndexOfPrintTime));
        _result.setTableTypeId(_cursor.getInt(_cursorIndexOfTableTypeId));
        _result.setQueueupType(_cursor.getString(_cursorIndexOfQueueupType));
        _result.setCancellationDate(_cursor.getString(_cursorIndexOfCancellationDate));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts waiting, uncleared rows for one table; it is the same count that getWait computes.
  @Override
  public int getWaitNumberByTableId(int tableId) {
    final String _sql = "select count(tid) from tcb_queue_item where queueClear=0 and state = 0 and tableId=? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, tableId);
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

  // Counts uncleared rows in any state whose date equals the argument exactly. A null date matches
  // nothing and gives 0.
  @Override
  public int getTotalWaitQty(String date) {
    final String _sql = "select count(id) from tcb_queue_item where queueClear=0 and date=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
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

  // Returns the most recent uncleared entry by time for a phone number, or null. Because
  // phoneNum=NULL is never true, passing null finds nothing, and entries stored without a phone
  // number are never returned.
  @Override
  public QueueBean getQueueItemByPhone(String phoneNum) {
    final String _sql = "select * from tcb_queue_item where phoneNum=? and queueClear=0 order by time desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (phoneNum == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, phoneNum);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfQueueName = _cursor.getColumnIndexOrThrow("queueName");
      final int _cursorIndexOfQueueNo = _cursor.getColumnIndexOrThrow("queueNo");
      final int _cursorIndexOfCrmName = _cursor.getColumnIndexOrThrow("crmName");
      final int _cursorIndexOfTableId = _cursor.getColumnIndexOrThrow("tableId");
      final int _cursorIndexOfCount = _cursor.getColumnIndexOrThrow("count");
      final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
      final int _cursorIndexOfSource = _cursor.getColumnIndexOrThrow("source");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfQueueClear = _cursor.getColumnIndexOrThrow("queueClear");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfCallTime = _cursor.getColumnIndexOrThrow("callTime");
      final int _cursorIndexOfUpload = _cursor.getColumnIndexOrThrow("upload");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final int _cursorIndexOfPhoneNum = _cursor.getColumnIndexOrThrow("phoneNum");
      final int _cursorIndexOfKeep = _cursor.getColumnIndexOrThrow("keep");
      final int _cursorIndexOfOperateTime = _cursor.getColumnIndexOrThrow("operateTime");
      final int _cursorIndexOfQrcode = _cursor.getColumnIndexOrThrow("qrcode");
      final int _cursorIndexOfRemark = _cursor.getColumnIndexOrThrow("remark");
      final int _cursorIndexOfOnlineId = _cursor.getColumnIndexOrThrow("onlineId");
      final int _cursorIndexOfPrintTime = _cursor.getColumnIndexOrThrow("printTime");
      final int _cursorIndexOfTableTypeId = _cursor.getColumnIndexOrThrow("tableTypeId");
      final int _cursorIndexOfQueueupType = _cursor.getColumnIndexOrThrow("queueupType");
      final int _cursorIndexOfCancellationDate = _cursor.getColumnIndexOrThrow("cancellationDate");
      final QueueBean _result;
      if(_cursor.moveToFirst()) {
        _result = new QueueBean();
        _result.setId(_cursor.getString(_cursorIndexOfId));
        _result.setQueueName(_cursor.getString(_cursorIndexOfQueueName));
        _result.setQueueNo(_cursor.getString(_cursorIndexOfQueueNo));
        _result.setCrmName(_cursor.getString(_cursorIndexOfCrmName));
        _result.setTableId(_cursor.getString(_cursorIndexOfTableId));
        _result.setCount(_cursor.getInt(_cursorIndexOfCount));
        _result.setDuration(_cursor.getString(_cursorIndexOfDuration));
        _result.setSource(_cursor.getInt(_cursorIndexOfSource));
        _result.setState(_cursor.getInt(_cursorIndexOfState));
        _result.setQueueClear(_cursor.getInt(_cursorIndexOfQueueClear));
        _result.setDate(_cursor.getString(_cursorIndexOfDate));
        _result.setCallTime(_cursor.getInt(_cursorIndexOfCallTime));
        _result.setUpload(_cursor.getInt(_cursorIndexOfUpload));
        _result.setTime(_cursor.getString(_cursorIndexOfTime));
        _result.setPhoneNum(_cursor.getString(_cursorIndexOfPhoneNum));
        _result.setKeep(_cursor.getInt(_cursorIndexOfKeep));
        _result.setOperateTime(_cursor.getString(_cursorIndexOfOperateTime));
        _result.setQrcode(_cursor.getString(_cursorIndexOfQrcode));
        _result.setRemark(_cursor.getString(_cursorIndexOfRemark));
        _result.setOnlineId(_cursor.getString(_cursorIndexOfOnlineId));
        _result.setPrintTime(_cursor.getString(_cursorIndexOfPrintTime));
        _result.setTableTypeId(_cursor.getInt(_cursorIndexOfTableTypeId));
        _result.setQueueupType(_cursor.getString(_cursorIndexOfQueueupType));
        _result.setCancellationDate(_cursor.getString(_cursorIndexOfCancellationDate));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Picks the queueName of the highest queueNo at the table among uncleared rows in state 1, or in
  // state 2 with a nonzero callTime. LIMIT 0,1 means offset 0, one row. Example: a state-1 row
  // numbered 4 and a state-2 row numbered 6 with callTime 1 yield the name of number 6. Returns
  // null when none qualify.
  @Override
  public String getCall(int tableId) {
    final String _sql = "select queueName from tcb_queue_item  where  ((state =1) or (callTime!=0 and state=2)) and tableID=? and queueClear=0 order by queueNo desc limit 0,1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, tableId);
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

  // Returns the queueName of the highest-numbered waiting, uncleared entry at the table, or null
  // when the table has no waiting entry.
  @Override
  public String getTake(int tableId) {
    final String _sql = "select queueName from tcb_queue_item  where  state=0 and queueClear=0 and tableID=? order by queueNo desc limit 0,1 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, tableId);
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

  // Returns waiting, uncleared rows of one table sorted by time. The join keeps an item only when
  // its tableID is present as an id in tcb_queue_table.
  @Override
  public List<QueueItemBean> getByTableId(int tableId) {
    final String _sql = "select  a.* from tcb_queue_item a,tcb_queue_table b  where a.tableID=b.id and state = 0 and queueClear = 0 and tableID =? order by time";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, tableId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfTid = _cursor.getColumnIndexOrThrow("tid");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfQueueName = _cursor.getColumnIndexOrThrow("queueName");
      final int _cursorIndexOfQueueNo = _cursor.getColumnIndexOrThrow("queueNo");
      final int _cursorIndexOfCrmName = _cursor.getColumnIndexOrThrow("crmName");
      final int _cursorIndexOfTableId = _cursor.getColumnIndexOrThrow("tableId");
      final int _cursorIndexOfCount = _cursor.getColumnIndexOrThrow("count");
      final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
      final int _cursorIndexOfSource = _cursor.getColumnIndexOrThrow("source");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfQueueClear = _cursor.getColumnIndexOrThrow("queueClear");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfCallTime = _cursor.getColumnIndexOrThrow("callTime");
      final int _cursorIndexOfUpload = _cursor.getColumnIndexOrThrow("upload");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final int _cursorIndexOfPhoneNum = _cursor.getColumnIndexOrThrow("phoneNum");
      final int _cursorIndexOfKeep = _cursor.getColumnIndexOrThrow("keep");
      final int _cursorIndexOfOperateTime = _cursor.getColumnIndexOrThrow("operateTime");
      final int _cursorIndexOfQrcode = _cursor.getColumnIndexOrThrow("qrcode");
      final int _cursorIndexOfRemark = _cursor.getColumnIndexOrThrow("remark");
      final int _cursorIndexOfOnlineId = _cursor.getColumnIndexOrThrow("onlineId");
      final int _cursorIndexOfPrintTime = _cursor.getColumnIndexOrThrow("printTime");
      final int _cursorIndexOfTableTypeId = _cursor.getColumnIndexOrThrow("tableTypeId");
      final int _cursorIndexOfQueueupType = _cursor.getColumnIndexOrThrow("queueupType");
      final int _cursorIndexOfCancellationDate = _cursor.getColumnIndexOrThrow("cancellationDate");
      final int _cursorIndexOfIsEdit = _cursor.getColumnIndexOrThrow("isEdit");
      final int _cursorIndexOfOutOrderNo = _cursor.getColumnIndexOrThrow("outOrderNo");
      final List<QueueItemBean> _result = new ArrayList<QueueItemBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final QueueItemBean _item;
        _item = new QueueItemBean();
        _item.setTid(_cursor.getLong(_cursorIndexOfTid));
        _item.setId(_cursor.getString(_cursorIndexOfId));
        _item.setQueueName(_cursor.getString(_cursorIndexOfQueueName));
        _item.setQueueNo(_cursor.getInt(_cursorIndexOfQueueNo));
        _item.setCrmName(_cursor.getString(_cursorIndexOfCrmName));
        _item.setTableId(_cursor.getInt(_cursorIndexOfTableId));
        _item.setCount(_cursor.getInt(_cursorIndexOfCount));
        _item.setDuration(_cursor.getString(_cursorIndexOfDuration));
        _item.setSource(_cursor.getInt(_cursorIndexOfSource));
        _item.setState(_cursor.getInt(_cursorIndexOfState));
        _item.setQueueClear(_cursor.getInt(_cursorIndexOfQueueClear));
        _item.setDate(_cursor.getString(_cursorIndexOfDate));
        _item.setCallTime(_cursor.getInt(_cursorIndexOfCallTime));
        _item.setUpload(_cursor.getInt(_cursorIndexOfUpload));
        _item.setTime(_cursor.getString(_cursorIndexOfTime));
        _item.setPhoneNum(_cursor.getString(_cursorIndexOfPhoneNum));
        _item.setKeep(_cursor.getInt(_cursorIndexOfKeep));
        _item.setOperateTime(_cursor.getString(_cursorIndexOfOperateTime));
        _item.setQrcode(_cursor.getString(_cursorIndexOfQrcode));
        _item.setRemark(_cursor.getString(_cursorIndexOfRemark));
        _item.setOnlineId(_cursor.getString(_cursorIndexOfOnlineId));
        _item.setPrintTime(_cursor.getString(_cursorIndexOfPrintTime));
        _item.setTableTypeId(_cursor.getInt(_cursorIndexOfTableTypeId));
        _item.setQueueupType(_cursor.getString(_cursorIndexOfQueueupType));
        _item.setCancellationDate(_cursor.getString(_cursorIndexOfCancellationDate));
        _item.setIsEdit(_cursor.getInt(_cursorIndexOfIsEdit));
        _item.setOutOrderNo(_cursor.getString(_cursorIndexOfOutOrderNo));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same as getByTableId, with tableTypeId also required to equal the second argument. tableId
  // binds first and tableTypeId second, matching the placeholders.
  @Override
  public List<QueueItemBean> getByTableAndTypeId(int tableId, int tableTypeId) {
    final String _sql = "select  a.* from tcb_queue_item a,tcb_queue_table b  where a.tableID=b.id and state = 0 and queueClear = 0 and tableID =? and tableTypeId =? order by time";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tableId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, tableTypeId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfTid = _cursor.getColumnIndexOrThrow("tid");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfQueueName = _cursor.getColumnIndexOrThrow("queueName");
      final int _cursorIndexOfQueueNo = _cursor.getColumnIndexOrThrow("queueNo");
      final int _cursorIndexOfCrmName = _cursor.getColumnIndexOrThrow("crmName");
      final int _cursorIndexOfTableId = _cursor.getColumnIndexOrThrow("tableId");
      final int _cursorIndexOfCount = _cursor.getColumnIndexOrThrow("count");
      final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
      final int _cursorIndexOfSource = _cursor.getColumnIndexOrThrow("source");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfQueueClear = _cursor.getColumnIndexOrThrow("queueClear");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfCallTime = _cursor.getColumnIndexOrThrow("callTime");
      final int _cursorIndexOfUpload = _cursor.getColumnIndexOrThrow("upload");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final int _cursorIndexOfPhoneNum = _cursor.getColumnIndexOrThrow("phoneNum");
      final int _cursorIndexOfKeep = _cursor.getColumnIndexOrThrow("keep");
      final int _cursorIndexOfOperateTime = _cursor.getColumnIndexOrThrow("operateTime");
      final int _cursorIndexOfQrcode = _cursor.getColumnIndexOrThrow("qrcode");
      final int _cursorIndexOfRemark = _cursor.getColumnIndexOrThrow("remark");
      final int _cursorIndexOfOnlineId = _cursor.getColumnIndexOrThrow("onlineId");
      final int _cursorIndexOfPrintTime = _cursor.getColumnIndexOrThrow("printTime");
      final int _cursorIndexOfTableTypeId = _cursor.getColumnIndexOrThrow("tableTypeId");
      final int _cursorIndexOfQueueupType = _cursor.getColumnIndexOrThrow("queueupType");
      final int _cursorIndexOfCancellationDate = _cursor.getColumnIndexOrThrow("cancellationDate");
      final int _cursorIndexOfIsEdit = _cursor.getColumnIndexOrThrow("isEdit");
      final int _cursorIndexOfOutOrderNo = _cursor.getColumnIndexOrThrow("outOrderNo");
      final List<QueueItemBean> _result = new ArrayList<QueueItemBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final QueueItemBean _item;
        _item = new QueueItemBean();
        _item.setTid(_cursor.getLong(_cursorIndexOfTid));
        _item.setId(_cursor.getString(_cursorIndexOfId));
        _item.setQueueName(_cursor.getString(_cursorIndexOfQueueName));
        _item.setQueueNo(_cursor.getInt(_cursorIndexOfQueueNo));
        _item.setCrmName(_cursor.getString(_cursorIndexOfCrmName));
        _item.setTableId(_cursor.getInt(_cursorIndexOfTableId));
        _item.setCount(_cursor.getInt(_cursorIndexOfCount));
        _item.setDuration(_cursor.getString(_cursorIndexOfDuration));
        _item.setSource(_cursor.getInt(_cursorIndexOfSource));
        _item.setState(_cursor.getInt(_cursorIndexOfState));
        _item.setQueueClear(_cursor.getInt(_cursorIndexOfQueueClear));
        _item.setDate(_cursor.getString(_cursorIndexOfDate));
        _item.setCallTime(_cursor.getInt(_cursorIndexOfCallTime));
        _item.setUpload(_cursor.getInt(_cursorIndexOfUpload));
        _item.setTime(_cursor.getString(_cursorIndexOfTime));
        _item.setPhoneNum(_cursor.getString(_cursorIndexOfPhoneNum));
        _item.setKeep(_cursor.getInt(_cursorIndexOfKeep));
        _item.setOperateTime(_cursor.getString(_cursorIndexOfOperateTime));
        _item.setQrcode(_cursor.getString(_cursorIndexOfQrcode));
        _item.setRemark(_cursor.getString(_cursorIndexOfRemark));
        _item.setOnlineId(_cursor.getString(_cursorIndexOfOnlineId));
        _item.setPrintTime(_cursor.getString(_cursorIndexOfPrintTime));
        _item.setTableTypeId(_cursor.getInt(_cursorIndexOfTableTypeId));
        _item.setQueueupType(_cursor.getString(_cursorIndexOfQueueupType));
        _item.setCancellationDate(_cursor.getString(_cursorIndexOfCancellationDate));
        _item.setIsEdit(_cursor.getInt(_cursorIndexOfIsEdit));
        _item.setOutOrderNo(_cursor.getString(_cursorIndexOfOutOrderNo));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Runs exactly the same SQL as getByTableId and returns the same list of queue items.
  @Override
  public List<QueueItemBean> getTablesByTableId(int tableId) {
    final String _sql = "select  a.* from tcb_queue_item a,tcb_queue_table b  where a.tableID=b.id and state = 0 and queueClear = 0 and tableID =? order by time";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, tableId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfTid = _cursor.getColumnIndexOrThrow("tid");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfQueueName = _cursor.getColumnIndexOrThrow("queueName");
      final int _cursorIndexOfQueueNo = _cursor.getColumnIndexOrThrow("queueNo");
      final int _cursorIndexOfCrmName = _cursor.getColumnIndexOrThrow("crmName");
      final int _cursorIndexOfTableId = _cursor.getColumnIndexOrThrow("tableId");
      final int _cursorIndexOfCount = _cursor.getColumnIndexOrThrow("count");
      final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
      final int _cursorIndexOfSource = _cursor.getColumnIndexOrThrow("source");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfQueueClear = _cursor.getColumnIndexOrThrow("queueClear");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfCallTime = _cursor.getColumnIndexOrThrow("callTime");
      final int _cursorIndexOfUpload = _cursor.getColumnIndexOrThrow("upload");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final int _cursorIndexOfPhoneNum = _cursor.getColumnIndexOrThrow("phoneNum");
      final int _cursorIndexOfKeep = _cursor.getColumnIndexOrThrow("keep");
      final int _cursorIndexOfOperateTime = _cursor.getColumnIndexOrThrow("operateTime");
      final int _cursorIndexOfQrcode = _cursor.getColumnIndexOrThrow("qrcode");
      final int _cursorIndexOfRemark = _cursor.getColumnIndexOrThrow("remark");
      final int _cursorIndexOfOnlineId = _cursor.getColumnIndexOrThrow("onlineId");
      final int _cursorIndexOfPrintTime = _cursor.getColumnIndexOrThrow("printTime");
      final int _cursorIndexOfTableTypeId = _cursor.getColumnIndexOrThrow("tableTypeId");
      final int _cursorIndexOfQueueupType = _cursor.getColumnIndexOrThrow("queueupType");
      final int _cursorIndexOfCancellationDate = _cursor.getColumnIndexOrThrow("cancellationDate");
      final int _cursorIndexOfIsEdit = _cursor.getColumnIndexOrThrow("isEdit");
      final int _cursorIndexOfOutOrderNo = _cursor.getColumnIndexOrThrow("outOrderNo");
      final List<QueueItemBean> _result = new ArrayList<QueueItemBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final QueueItemBean _item;
        _item = new QueueItemBean();
        _item.setTid(_cursor.getLong(_cursorIndexOfTid));
        _item.setId(_cursor.getString(_cursorIndexOfId));
        _item.setQueueName(_cursor.getString(_cursorIndexOfQueueName));
        _item.setQueueNo(_cursor.getInt(_cursorIndexOfQueueNo));
        _item.setCrmName(_cursor.getString(_cursorIndexOfCrmName));
        _item.setTableId(_cursor.getInt(_cursorIndexOfTableId));
        _item.setCount(_cursor.getInt(_cursorIndexOfCount));
        _item.setDuration(_cursor.getString(_cursorIndexOfDuration));
        _item.setSource(_cursor.getInt(_cursorIndexOfSource));
        _item.setState(_cursor.getInt(_cursorIndexOfState));
        _item.setQueueClear(_cursor.getInt(_cursorIndexOfQueueClear));
        _item.setDate(_cursor.getString(_cursorIndexOfDate));
        _item.setCallTime(_cursor.getInt(_cursorIndexOfCallTime));
        _item.setUpload(_cursor.getInt(_cursorIndexOfUpload));
        _item.setTime(_cursor.getString(_cursorIndexOfTime));
        _item.setPhoneNum(_cursor.getString(_cursorIndexOfPhoneNum));
        _item.setKeep(_cursor.getInt(_cursorIndexOfKeep));
        _item.setOperateTime(_cursor.getString(_cursorIndexOfOperateTime));
        _item.setQrcode(_cursor.getString(_cursorIndexOfQrcode));
        _item.setRemark(_cursor.getString(_cursorIndexOfRemark));
        _item.setOnlineId(_cursor.getString(_cursorIndexOfOnlineId));
        _item.setPrintTime(_cursor.getString(_cursorIndexOfPrintTime));
        _item.setTableTypeId(_cursor.getInt(_cursorIndexOfTableTypeId));
        _item.setQueueupType(_cursor.getString(_cursorIndexOfQueueupType));
        _item.setCancellationDate(_cursor.getString(_cursorIndexOfCancellationDate));
        _item.setIsEdit(_cursor.getInt(_cursorIndexOfIsEdit));
        _item.setOutOrderNo(_cursor.getString(_cursorIndexOfOutOrderNo));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Joins, with SQLite's default comma separator, the names of waiting uncleared entries at the
  // table whose callTime is not 0, meaning called through call() and not reset since. Example:
  // 'A3' and 'A5' give 'A3,A5', in no guaranteed order. Over no rows, group_concat still yields
  // one row holding NULL.
  @Override
  public String getCalling(int tableId) {
    final String _sql = "select group_concat(queueName) from tcb_queue_item where callTime!=0 and state=0 and queueClear=0 and tableID=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, tableId);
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

  // Counts waiting, uncleared entries at one table. count() always returns a row, so an empty
  // table gives 0.
  @Override
  public int getWait(int tableId) {
    final String _sql = "select count(tid) from tcb_queue_item  where state=0 and queueClear=0 and tableID=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, tableId);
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

  // Counts uncleared rows at the table in every state, unlike getWait, which counts only state 0.
  @Override
  public int getQueueNumByTableId(int tableId) {
    final String _sql = "select count(tid) from tcb_queue_item where queueClear=0 and tableID=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, tableId);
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

  // Returns the highest queueNo among uncleared rows at the table: numbers 3, 7 and 5 give 7.
  // max() returns one row even when nothing matches, holding NULL. For an empty table the result
  // therefore comes from getInt reading that NULL, not from the else branch.
  @Override
  public int getMaxNumber(int tableId) {
    final String _sql = "select max(queueNo) from tcb_queue_item where queueClear=0 and tableId=? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, tableId);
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

  // Stores the qrcode text for one id and leaves isEdit unchanged; qrcode binds first, before id.
  @Override
  public void updateQrCode(String id, String qrcode) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateQrCode.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (qrcode == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, qrcode);
      }
      _argIndex = 2;
      if (id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, id);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateQrCode.release(_stmt);
    }
  }

  // Stores printTime for one id and leaves isEdit unchanged; time binds first, before id.
  @Override
  public void updatePrintTime(String id, String time) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePrintTime.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (time == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, time);
      }
      _argIndex = 2;
      if (id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, id);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePrintTime.release(_stmt);
    }
  }

  // Reads printTime for an id with no queueClear filter. Returns null when no row has this id.
  @Override
  public String getPrintTime(String id) {
    final String _sql = "select printTime from tcb_queue_item where id=?";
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

  // Binds in SQL order, which differs from the parameter order: crmName, online_id, source, time,
  // then offline_id. Returns the number of rows changed, 0 when offline_id matches nothing.
  // onlineId is set but id is not, so the row is still found later by offline_id.
  @Override
  public int transformOfflineQueue(String offline_id, String online_id, int source,
      String crmName, String time) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfTransformOfflineQueue.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (crmName == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, crmName);
      }
      _argIndex = 2;
      if (online_id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, online_id);
      }
      _argIndex = 3;
      _stmt.bindLong(_argIndex, source);
      _argIndex = 4;
      if (time == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, time);
      }
      _argIndex = 5;
      if (offline_id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, offline_id);
      }
      // The changed-row count is taken before commit and returned after finally has ended the
      // transaction and released the statement.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfTransformOfflineQueue.release(_stmt);
    }
  }

  // Returns LiveData over the tid, tableId and state of waiting, uncleared rows. The query object
  // is acquired once and reused for every recompute; it is released only when the
  // ComputableLiveData instance is finalized.
  @Override
  public LiveData<List<QueueMinInfo>> observe() {
    final String _sql = "select tid,tableId,state from tcb_queue_item where queueClear=0 and state=0 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<QueueMinInfo>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<QueueMinInfo> compute() {
        // The observer is registered on the first compute and kept in a field. addWeakObserver
        // holds it only weakly, so this field is what keeps it reachable while the LiveData lives.
        // Any change to tcb_queue_item calls invalidate(), which schedules compute to run again.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("tcb_queue_item") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // The statement is not released after the cursor closes, unlike the other reads, because
        // the same query runs again on every invalidation.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfTid = _cursor.getColumnIndexOrThrow("tid");
          final int _cursorIndexOfTableId = _cursor.getColumnIndexOrThrow("tableId");
          final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
          final List<QueueMinInfo> _result = new ArrayList<QueueMinInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final QueueMinInfo _item;
            _item = new QueueMinInfo();
            // tid is read with getInt here, while the QueueItemBean reads take it with getLong.
            _item.setTid(_cursor.getInt(_cursorIndexOfTid));
            _item.setTableId(_cursor.getInt(_cursorIndexOfTableId));
            _item.setState(_cursor.getInt(_cursorIndexOfState));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releasing here returns the shared query object only when this instance is finalized by the
      // garbage collector.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  // Removes every row of the table in one transaction. Cleared and uncleared rows and isEdit flags
  // all go together.
  @Override
  public void deleteQueueOrder() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteQueueOrder.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteQueueOrder.release(_stmt);
    }
  }
}
