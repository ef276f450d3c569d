/*
 * Room data access for the operation log table tcb_queue_operate. Entries are inserted with upload
 * = 0, read back by upload = 0, and marked uploaded by tid. Old entries are pruned by their time
 * text.
 */
package cn.com.pelribex.queue.model.room.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import cn.com.pelribex.queue.model.room.table.QueueOperateBean;

import java.util.ArrayList;
import java.util.List;

@Dao
public interface QueueOperateDao {

    @Query("select * from tcb_queue_operate where id=:id")
    List<QueueOperateBean> getOperateInfo(String id);

    @Insert
    void insert(QueueOperateBean bean);

    /**
     * Rows not yet marked as uploaded; pair with updateQueueOperate after handling them.
     */
    @Query("select * from tcb_queue_operate where upload = 0")
    List<QueueOperateBean> getOperateListUpload();

    /**
     * Marks the given tids as uploaded so getOperateListUpload no longer returns them.
     */
    @Query("update tcb_queue_operate set upload= 1 where tid in (:tids)")
    void updateQueueOperate(List<Long> tids);

    @Insert
    void insertAll(ArrayList<QueueOperateBean> bean);

    @Query("delete from tcb_queue_operate where time<:date")
    void deleteOld(String date);

    @Query("delete from tcb_queue_operate")
    void deleteAll();
}
