/*
 * Room data access for the member table tcb_queue_member: rows are inserted, one is read back by
 * id as a MemberBean, and rows are removed either all at once or when their date text sorts before
 * a given value.
 */
package cn.com.pelribex.queue.model.room.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import cn.com.pelribex.queue.beans.MemberBean;
import cn.com.pelribex.queue.model.room.table.QueueMemberBean;

import java.util.ArrayList;

@Dao
public interface QueueMemberDao {

    /**
     * Runs the same delete as deleteAll.
     */
    @Query("delete from tcb_queue_member")
    void deleteQueueMember();

    @Query("select * from tcb_queue_member where id=:memId")
    MemberBean queryMember(String memId);

    @Insert
    void insert(QueueMemberBean bean);

    @Insert
    void insertAll(ArrayList<QueueMemberBean> list);

    @Query("delete from tcb_queue_member where date<:date")
    void deleteOld(String date);

    @Query("delete from tcb_queue_member")
    void deleteAll();
}
