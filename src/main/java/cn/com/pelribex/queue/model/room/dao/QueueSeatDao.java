/*
 * Room data-access contract for tcb_queue_seat rows, each linked to a table through tableId: a
 * bulk insert that skips conflicting rows, listing, per-table lookup and count, and deletion of
 * all rows or of one table's rows.
 */
package cn.com.pelribex.queue.model.room.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import cn.com.pelribex.queue.model.room.table.QueueSeatBean;

import java.util.List;

@Dao
public interface QueueSeatDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertAll(List<QueueSeatBean> list);

    @Query("select * from tcb_queue_seat")
    List<QueueSeatBean> selectAll();

    /**
     * Both placeholders take the same id, so every row matches when id is 100. For example,
     * getSeatsByTableId(7) returns only the seats with tableId 7, while getSeatsByTableId(100)
     * returns every seat.
     */
    @Query("select * from tcb_queue_seat where tableId=:id or 100=:id")
    List<QueueSeatBean> getSeatsByTableId(int id);

    @Query("delete from tcb_queue_seat")
    void deleteAll();

    @Query("delete from tcb_queue_seat where tableId=:id")
    void deleteByTable(int id);


    @Query("select count(id) from tcb_queue_seat where tableId=:tableId")
    int getCountByTableId(int tableId);


}
