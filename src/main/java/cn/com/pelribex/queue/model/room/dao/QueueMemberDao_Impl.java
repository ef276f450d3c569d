/*
 * Implements QueueMemberDao on top of a RoomDatabase. The constructor builds one insertion adapter
 * and two reusable delete statements. Each write runs inside a transaction that is marked
 * successful only after the statement returns, so an exception rolls it back. queryMember builds
 * its query for each call and copies at most one cursor row into a MemberBean.
 */
package cn.com.pelribex.queue.model.room.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import cn.com.pelribex.queue.beans.MemberBean;
import cn.com.pelribex.queue.model.room.table.QueueMemberBean;

import java.util.ArrayList;

@SuppressWarnings("unchecked")
public class QueueMemberDao_Impl implements QueueMemberDao {
    /**
     * Database that every statement, transaction and query in this class runs against.
     */
    private final RoomDatabase db;

    /**
     * Holds the compiled INSERT for member rows and binds one bean's fields per execution.
     */
    private final EntityInsertionAdapter __insertionAdapterOfQueueMemberBean;

    /**
     * Shared by deleteAll and deleteQueueMember, since both run the same unconditional delete.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * Reused statement with one placeholder for the date cut-off.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteOld;

    public QueueMemberDao_Impl(RoomDatabase __db) {
        this.db = __db;
        // Column order in createQuery must match the indexes used in bind: tid is 1 and mobile is
        // 11.
        this.__insertionAdapterOfQueueMemberBean = new EntityInsertionAdapter<QueueMemberBean>(__db) {
            @Override
            public String createQuery() {
                // nullif turns a tid of 0 into NULL; OR ABORT makes a constraint clash throw,
                // which skips setTransactionSuccessful so the write is rolled back.
                return "INSERT OR ABORT INTO `tcb_queue_member`(`tid`,`id`,`cardtype`,`sex`,`nickname`,`openid`,`label`,`nation`,`date`,`headimg`,`mobile`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, QueueMemberBean value) {
                // tid is a primitive long and is always bound; the remaining columns are strings
                // that become SQL NULL when the getter returns null.
                stmt.bindLong(1, value.getTid());
                // Null checks are needed because bindString does not accept a null value.
                if (value.getId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getId());
                }
                if (value.getCardtype() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getCardtype());
                }
                if (value.getSex() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getSex());
                }
                if (value.getNickname() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getNickname());
                }
                if (value.getOpenid() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getOpenid());
                }
                if (value.getLabel() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getLabel());
                }
                if (value.getNation() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getNation());
                }
                if (value.getDate() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getDate());
                }
                if (value.getHeadimg() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getHeadimg());
                }
                if (value.getMobile() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getMobile());
                }
            }
        };
        // Acquired and released around each call, so the compiled statement can be reused instead
        // of being compiled again.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "delete from tcb_queue_member";
            }
        };
        // A null date binds NULL, and a comparison with NULL matches no rows, so nothing is
        // deleted.
        this.__preparedStmtOfDeleteOld = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "delete from tcb_queue_member where date<?";
            }
        };
    }

    @Override
    public void insert(QueueMemberBean bean) {
        // The insert is wrapped in a transaction so a failure leaves the table unchanged.
        db.beginTransaction();
        try {
            __insertionAdapterOfQueueMemberBean.insert(bean);
            // Reached only when the insert did not throw; otherwise endTransaction rolls back.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * All beans go in one transaction, so one clash rolls back the whole list rather than leaving
     * it half inserted.
     */
    @Override
    public void insertAll(ArrayList<QueueMemberBean> list) {
        db.beginTransaction();
        try {
            __insertionAdapterOfQueueMemberBean.insert(list);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void deleteOld(String date) {
        // The statement is taken before the transaction starts and handed back in finally, even on
        // failure.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOld.acquire();
        db.beginTransaction();
        try {
            int _argIndex = 1;
            // Binds the single placeholder at index 1, with NULL for a null date.
            if (date == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, date);
            }
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            // Release must follow endTransaction so the shared statement can be acquired again.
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
     * Same body and shared statement as deleteAll.
     */
    @Override
    public void deleteQueueMember() {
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

    @Override
    public MemberBean queryMember(String memId) {
        final String _sql = "select * from tcb_queue_member where id=?";
        // One bind slot for the id; the query object is released in finally.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (memId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, memId);
        }
        // Runs without its own transaction, as a plain read.
        final Cursor _cursor = db.query(_statement);
        try {
            // getColumnIndexOrThrow fails fast when a column is missing from the result; tid is
            // not read because MemberBean is filled without it.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfCardtype = _cursor.getColumnIndexOrThrow("cardtype");
            final int _cursorIndexOfSex = _cursor.getColumnIndexOrThrow("sex");
            final int _cursorIndexOfNickname = _cursor.getColumnIndexOrThrow("nickname");
            final int _cursorIndexOfOpenid = _cursor.getColumnIndexOrThrow("openid");
            final int _cursorIndexOfLabel = _cursor.getColumnIndexOrThrow("label");
            final int _cursorIndexOfNation = _cursor.getColumnIndexOrThrow("nation");
            final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
            final int _cursorIndexOfHeadimg = _cursor.getColumnIndexOrThrow("headimg");
            final int _cursorIndexOfMobile = _cursor.getColumnIndexOrThrow("mobile");
            final MemberBean _result;
            // Only the first row is copied, so duplicate ids give whichever row the cursor returns
            // first.
            if (_cursor.moveToFirst()) {
                _result = new MemberBean();
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                _result.setId(_tmpId);
                final String _tmpCardtype;
                _tmpCardtype = _cursor.getString(_cursorIndexOfCardtype);
                _result.setCardtype(_tmpCardtype);
                final String _tmpSex;
                _tmpSex = _cursor.getString(_cursorIndexOfSex);
                _result.setSex(_tmpSex);
                final String _tmpNickname;
                _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
                _result.setNickname(_tmpNickname);
                final String _tmpOpenid;
                _tmpOpenid = _cursor.getString(_cursorIndexOfOpenid);
                _result.setOpenid(_tmpOpenid);
                final String _tmpLabel;
                _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
                _result.setLabel(_tmpLabel);
                final String _tmpNation;
                _tmpNation = _cursor.getString(_cursorIndexOfNation);
                _result.setNation(_tmpNation);
                final String _tmpDate;
                _tmpDate = _cursor.getString(_cursorIndexOfDate);
                _result.setDate(_tmpDate);
                final String _tmpHeadimg;
                _tmpHeadimg = _cursor.getString(_cursorIndexOfHeadimg);
                _result.setHeadimg(_tmpHeadimg);
                final String _tmpMobile;
                _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
                _result.setMobile(_tmpMobile);
            } else {
                // No matching member yields null, which callers must handle.
                _result = null;
            }
            return _result;
        } finally {
            // Cursor and query object are both released even when a column lookup throws.
            _cursor.close();
            _statement.release();
        }
    }
}
