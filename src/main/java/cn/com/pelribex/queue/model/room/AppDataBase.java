/*
 * Opens the app's single Room database over seven entity tables and hands out one DAO per table.
 * getInstance builds the database on its first call and returns the same object afterwards. The
 * DAO accessors are implemented by Room's generated subclass, and getDbPath finds the folder that
 * holds the file.
 */
package cn.com.pelribex.queue.model.room;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;

import cn.com.pelribex.queue.activities.QueueApplication;
import cn.com.pelribex.queue.model.room.dao.QueueDao;
import cn.com.pelribex.queue.model.room.dao.QueueMemberDao;
import cn.com.pelribex.queue.model.room.dao.QueueOperateDao;
import cn.com.pelribex.queue.model.room.dao.QueueSeatDao;
import cn.com.pelribex.queue.model.room.dao.QueueTableDao;
import cn.com.pelribex.queue.model.room.dao.QueueTableTypeDao;
import cn.com.pelribex.queue.model.room.dao.QueueTimeoutDiscountDao;
import cn.com.pelribex.queue.model.room.table.QueueItemBean;
import cn.com.pelribex.queue.model.room.table.QueueMemberBean;
import cn.com.pelribex.queue.model.room.table.QueueOperateBean;
import cn.com.pelribex.queue.model.room.table.QueueSeatBean;
import cn.com.pelribex.queue.model.room.table.QueueTableBean;
import cn.com.pelribex.queue.model.room.table.QueueTableTypeBean;
import cn.com.pelribex.queue.model.room.table.QueueTimeoutDiscountBean;

import java.io.File;

/**
 * The shop's queue database (file queue-base.db), opened once on first use. Screens and models
 * read it from the main thread as well.
 */
@Database(entities = {QueueItemBean.class, QueueTableBean.class, QueueSeatBean.class, QueueOperateBean.class,
        QueueMemberBean.class, QueueTimeoutDiscountBean.class, QueueTableTypeBean.class}, version = 6)
public abstract class AppDataBase extends RoomDatabase {

    private static final String DB_NAME = "queue-base.db";

    // Volatile, so a thread that skips the lock in getInstance sees a fully built database rather
    // than a partly set reference.
    private static volatile AppDataBase instance;

    public static AppDataBase getInstance() {
        // Double-checked locking: the outer check keeps the lock off the common path, and the
        // inner check stops two threads that both saw null from each building a database.
        if (instance == null) {
            synchronized (AppDataBase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(QueueApplication.getInstance(), AppDataBase.class, DB_NAME)
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }

    /**
     * The folder that holds the database file, ending with a separator.
     */
    public static String getDbPath() {
        // getDatabasePath gives the file inside the app's database folder. getParent strips the
        // file name, and the separator is appended so callers can add a file name directly.
        return QueueApplication.getInstance().getDatabasePath(DB_NAME).getParent() + File.separator;
    }

    // Room generates the body of each abstract accessor, and the DAOs all work on this one
    // database.
    public abstract QueueDao queueDao();

    public abstract QueueMemberDao queueMemberDao();

    public abstract QueueOperateDao queueOperateDao();

    public abstract QueueSeatDao queueSeatDao();

    public abstract QueueTableDao queueTableDao();

    public abstract QueueTableTypeDao queueTableTypeDao();

    public abstract QueueTimeoutDiscountDao queueTimeoutDiscountDao();
}
