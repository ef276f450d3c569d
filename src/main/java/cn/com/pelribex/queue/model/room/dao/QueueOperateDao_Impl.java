/*
 * Implements QueueOperateDao against a RoomDatabase. Inserts and deletes use statements built once
 * in the constructor and run inside transactions that roll back on an exception.
 * updateQueueOperate compiles a new IN statement for each call, with one placeholder per tid. The
 * two reads map every cursor row into a QueueOperateBean list.
 */
package cn.com.pelribex.queue.model.room.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.arch.persistence.room.util.StringUtil;
import android.database.Cursor;

import cn.com.pelribex.queue.model.room.table.QueueOperateBean;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class QueueOperateDao_Impl implements QueueOperateDao {
    private final RoomDatabase db;

    private final EntityInsertionAdapter __insertionAdapterOfQueueOperateBean;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    private final SharedSQLiteStatement __preparedStmtOfDeleteOld;

    public QueueOperateDao_Impl(RoomDatabase __db) {
        this.db = __db;
        // Binding order follows the column list: tid, id, operate, time, upload.
        this.__insertionAdapterOfQueueOperateBean = new EntityInsertionAdapter<QueueOperateBean>(__db) {
            @Override
            public String createQuery() {
                // nullif turns a tid of 0 into NULL; OR ABORT turns a clash into an exception and
                // a rolled-back transaction.
                return "INSERT OR ABORT INTO `tcb_queue_operate`(`tid`,`id`,`operate`,`time`,`upload`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, QueueOperateBean value) {
                // tid and upload are primitives and always bound; the three strings bind NULL when
                // absent.
                stmt.bindLong(1, value.getTid());
                if (value.getId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getId());
                }
                if (value.getOperate() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getOperate());
                }
                if (value.getTime() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getTime());
                }
                // upload is written as given, so a bean inserted with 0 appears in
                // getOperateListUpload.
                stmt.bindLong(5, value.getUpload());
            }
        };
        // Unconditional delete, reused on every deleteAll call.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "delete from tcb_queue_operate";
            }
        };
        // Deletes entries whose time text sorts before the argument; a null argument matches
        // nothing.
        this.__preparedStmtOfDeleteOld = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "delete from tcb_queue_operate where time<?";
            }
        };
    }

    @Override
    public void insert(QueueOperateBean bean) {
        // Single insert in its own transaction, committed only if no exception is thrown.
        db.beginTransaction();
        try {
            __insertionAdapterOfQueueOperateBean.insert(bean);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void insertAll(ArrayList<QueueOperateBean> list) {
        db.beginTransaction();
        try {
            // The whole list shares one transaction, so it is stored completely or not at all.
            __insertionAdapterOfQueueOperateBean.insert(list);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void deleteOld(String date) {
        // Acquired before the transaction and released in finally after endTransaction.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOld.acquire();
        db.beginTransaction();
        try {
            int _argIndex = 1;
            if (date == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, date);
            }
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            __preparedStmtOfDeleteOld.release(_stmt);
        }
    }

    @Override
    public void deleteAll() {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    /**
     * Builds the SQL on each call because the number of placeholders depends on the list size.
     */
    @Override
    public void updateQueueOperate(List<Long> tids) {
        // Example: three tids give "update tcb_queue_operate set upload= 1 where tid in (?,?,?)".
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("update tcb_queue_operate set upload= 1 where tid in (");
        final int _inputSize = tids.size();
        // One "?" per element, separated by commas.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // This statement is compiled for this call only and is not released or reused.
        final SupportSQLiteStatement _stmt = db.compileStatement(_sql);
        int _argIndex = 1;
        // Binds positions 1 to n in list order; a null element binds NULL, which no tid equals.
        for (Long _item : tids) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        // Execution sits in a transaction; the binding above runs before it starts.
        db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public List<QueueOperateBean> getOperateListUpload() {
        // No arguments, so the query object is acquired with zero bind slots.
        final String _sql = "select * from tcb_queue_operate where upload = 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = db.query(_statement);
        try {
            final int _cursorIndexOfTid = _cursor.getColumnIndexOrThrow("tid");
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfOperate = _cursor.getColumnIndexOrThrow("operate");
            final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
            final int _cursorIndexOfUpload = _cursor.getColumnIndexOrThrow("upload");
            // The list is presized to the cursor's row count and is empty, not null, when no rows
            // match.
            final List<QueueOperateBean> _result = new ArrayList<QueueOperateBean>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final QueueOperateBean _item;
                _item = new QueueOperateBean();
                final long _tmpTid;
                // tid is read as a long, so a NULL tid would come back as 0.
                _tmpTid = _cursor.getLong(_cursorIndexOfTid);
                _item.setTid(_tmpTid);
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpOperate;
                _tmpOperate = _cursor.getString(_cursorIndexOfOperate);
                _item.setOperate(_tmpOperate);
                final String _tmpTime;
                _tmpTime = _cursor.getString(_cursorIndexOfTime);
                _item.setTime(_tmpTime);
                final int _tmpUpload;
                // upload is read as an int; rows returned here hold 0 because of the WHERE clause.
                _tmpUpload = _cursor.getInt(_cursorIndexOfUpload);
                _item.setUpload(_tmpUpload);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<QueueOperateBean> getOperateInfo(String id) {
        // Returns every log entry for the given id, in cursor order with no ORDER BY; a null id
        // binds NULL and returns an empty list.
        final String _sql = "select * from tcb_queue_operate where id=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        // Read without a transaction; cursor and query object are released in finally.
        final Cursor _cursor = db.query(_statement);
        try {
            final int _cursorIndexOfTid = _cursor.getColumnIndexOrThrow("tid");
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfOperate = _cursor.getColumnIndexOrThrow("operate");
            final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
            final int _cursorIndexOfUpload = _cursor.getColumnIndexOrThrow("upload");
            final List<QueueOperateBean> _result = new ArrayList<QueueOperateBean>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final QueueOperateBean _item;
                _item = new QueueOperateBean();
                final long _tmpTid;
                _tmpTid = _cursor.getLong(_cursorIndexOfTid);
                _item.setTid(_tmpTid);
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpOperate;
                _tmpOperate = _cursor.getString(_cursorIndexOfOperate);
                _item.setOperate(_tmpOperate);
                final String _tmpTime;
                _tmpTime = _cursor.getString(_cursorIndexOfTime);
                _item.setTime(_tmpTime);
                final int _tmpUpload;
                _tmpUpload = _cursor.getInt(_cursorIndexOfUpload);
                _item.setUpload(_tmpUpload);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
