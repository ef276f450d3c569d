package cn.com.pelribex.queue.model.room.table;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import cn.com.pelribex.queue.beans.MemberBean;

/**
 * The member card of a queue number's guest (table tcb_queue_member): a MemberBean with its row id.
 */
@Entity(tableName = "tcb_queue_member")
public class QueueMemberBean extends MemberBean {
    /**
     * Only tid is declared here. Every other column comes from MemberBean's fields, so changing
     * MemberBean changes this table's schema.
     */
    @PrimaryKey(autoGenerate = true)
    private long tid;

    public long getTid() {
        return tid;
    }

    public void setTid(long tid) {
        this.tid = tid;
    }
}
