/*
 * Room contract for tcb_queue_table_type rows, looked up by id or by typeName. Inserts replace
 * clashing rows, and selectDistinctAll keeps only types that some tcb_queue_table row points to
 * through typeId.
 */
package cn.com.pelribex.queue.model.room.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import cn.com.pelribex.queue.model.room.table.QueueTableTypeBean;

import java.util.List;

@Dao
public interface QueueTableTypeDao {

    /**
     * REPLACE overwrites any stored type that has the same key, so a whole list can be re-sent.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertList(List<QueueTableTypeBean> list);

    /**
     * SQL语句查询QueueTableTypeBean表中所有数据
     */
    @Query("select * from tcb_queue_table_type")
    List<QueueTableTypeBean> selectAll();

    /**
     * 查询表id并且去除重复后的数据
     */
    @Query("select distinct a.id,a.typeName from tcb_queue_table_type as a,tcb_queue_table as b where a.id = b.typeId")
    List<QueueTableTypeBean> selectDistinctAll();

    /**
     * 插入单个数据
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(QueueTableTypeBean bean);

    /**
     * 更新
     */
    @Update
    void updateBean(QueueTableTypeBean bean);

    /**
     * 根据表点击的那类名删除表数据,使用@query注解
     * 指定SQL语句
     */
    @Query("DELETE FROM tcb_queue_table_type WHERE typeName = :tableTypeName")
    void delBean(String tableTypeName);

    /**
     * SQL语句查询QueueTableTypeBean表中是否有点击的类名数据
     */
    @Query("select count(typeName) from tcb_queue_table_type where typeName=:str")
    int isTypeStrExit(String str);


    /**
     * SQL语句查询QueueTableTypeBean表中点击的类名id
     */
    @Query("select id from tcb_queue_table_type where typeName=:str")
    int getQueueTableTypeId(String str);

    /**
     * Removes every type row, unlike delBean, which removes only rows with one typeName.
     */
    @Query("delete from tcb_queue_table_type")
    void deleteAll();

}
