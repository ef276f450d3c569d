package cn.com.pelribex.queue.model.room.table;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;

/**
 * One operation on a queue number (table tcb_queue_operate); upload 0 until it is uploaded.
 */
@Entity(tableName = "tcb_queue_operate")
public class QueueOperateBean {
    @PrimaryKey(autoGenerate = true)
    private long tid;
    private String id;
    private String operate;
    private String time;
    private int upload;

    public QueueOperateBean() {
    }

    /**
     * Leaves tid and upload at 0, so an insert gets a new row id and the row starts with upload 0.
     */
    @Ignore
    public QueueOperateBean(String id, String operate, String time) {
        this.id = id;
        this.operate = operate;
        this.time = time;
    }

    public long getTid() {
        return tid;
    }

    public void setTid(long tid) {
        this.tid = tid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOperate() {
        return operate;
    }

    public void setOperate(String operate) {
        this.operate = operate;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getUpload() {
        return upload;
    }

    public void setUpload(int upload) {
        this.upload = upload;
    }
}
