/*
 * Room contract for tcb_queue_table rows. It offers a bulk insert that replaces clashing rows,
 * plain and VIP-filtered reads, a LiveData view of all rows, and deletes by type. It also provides
 * two report queries that join each table to its tcb_queue_item and tcb_queue_seat rows through
 * the table id.
 */
package cn.com.pelribex.queue.model.room.dao;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import cn.com.pelribex.queue.beans.CountInfoBean;
import cn.com.pelribex.queue.beans.SeatCountBean;
import cn.com.pelribex.queue.model.room.table.QueueTableBean;

import io.reactivex.Single;

import java.util.List;

@Dao
public interface QueueTableDao {

    /**
     * REPLACE removes any existing row that clashes on a key before writing the new one, so
     * re-sending a list overwrites tables that have the same id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<QueueTableBean> list);

    @Query("select * from tcb_queue_table")
    List<QueueTableBean> selectAll();
    @Query("select * from tcb_queue_table where isVip=0 ")
    List<QueueTableBean> selectWithoutVIP();

    /**
     * 在数据库中观察这个对象。因为Room理解SQL，
     * 所以您可以对更改进行广播，并且您的LiveData对象将被
     * 通知更改。数据的观察只作为查询的一部分进行管理；如果没有
     * 活动观察者，您不必显式地取消管理。
     */
    @Query("select * from tcb_queue_table")
    LiveData<List<QueueTableBean>> observeAll();

    @Query("delete from tcb_queue_table")
    void deleteAll();

    @Query("delete from tcb_queue_table where typeId = :tableType")
    void deleteTableType(int tableType);

    /**
     * Maps a single bean. If several rows have isVip=1 only the first is returned, and no such row
     * gives null.
     */
    @Query("select * from tcb_queue_table where isVip=1")
    QueueTableBean getVipTable();

    @Query("select count(id) from tcb_queue_table where typeId = :tableType")
    int getTableTypeCount(int tableType);

    @Query("select * from tcb_queue_table where isVip=1 and typeId = :tableTypeId")
    QueueTableBean getVipTableAndTableType(int tableTypeId);

    /**
     * For each table, counts items and sums their count column, using only items with
     * queueClear=0. Total uses state>0, eat uses state=1, lost uses state>1, and wait uses state 1
     * or 2. ifNull turns an empty sum into 0. Example: items (state 1, count 2) and (state 3,
     * count 4) give totalQty 2, totalPeoQty 6, eatQty 1, eatPeoQty 2, lostQty 1, lostPeoQty 4 and
     * waitCount 1.
     */
    @Query("select qt.name, qt.typeStr," +
            "       (select count(tid) from tcb_queue_item as qi where qi.[tableID] = qt.[id] and qi.[state] > 0 and qi.[queueClear] = 0) as totalQty," +
            "       ifNull( (select sum(count) ct from tcb_queue_item as qi where qi.[tableID] = qt.[id] and qi.[state] > 0 and qi.[queueClear] = 0),0) as totalPeoQty," +
            "       (select count(tid) ct from tcb_queue_item as qi where qi.[tableID] = qt.[id] and qi.[state] = 1 and qi.[queueClear] = 0) as eatQty," +
            "       ifNull((select sum(count) ct from tcb_queue_item as qi where qi.[tableID] = qt.[id] and qi.[state] = 1 and qi.[queueClear] = 0),0)as eatPeoQty," +
            "       (select count(tid) ct from tcb_queue_item as qi where qi.[tableID] = qt.[id] and qi.[state] > 1 and qi.[queueClear] = 0) as lostQty," +
            "       ifNull((select sum(count) ct from tcb_queue_item as qi where qi.[tableID] = qt.[id] and qi.[state] > 1 and qi.[queueClear] = 0),0)as lostPeoQty," +
            "       ifNull((select sum(qi.[duration]) from tcb_queue_item as qi where qi.[tableID] = qt.[id] and qi.[state] in (1, 2) and qi.[queueClear] = 0),0) as waitTime," +
            "       (select count(tid) from tcb_queue_item as qi where qi.[tableID] = qt.[id] and qi.[state] in (1, 2) and qi.[queueClear] = 0) as waitCount" +
            " from tcb_queue_table as qt")
    Single<List<CountInfoBean>> getCountInfo();

    /**
     * Returns one row per table with its people range and its seat count. A table with no seats
     * gets 0 from the correlated count.
     */
    @Query("select q.name,q.typeStr,q.minPeople as min,q.maxPeople as max ,q.id as tableId, " +
            "(select count(s.id)  from tcb_queue_seat as s where s.[tableId]=q.id) as count " +
            "from tcb_queue_table as q ")
    List<SeatCountBean> getSeatCountInfo();

    /**
     * The id is passed as a String and compared against the id column.
     */
    @Query("select name from tcb_queue_table where id=:tableId")
    String getNameById(String tableId);

    /**
     * Takes the maximum over all tables; on an empty table the SQL max is NULL.
     */
    @Query("select max(maxPeople) from tcb_queue_table")
    int getMaxPeople();
}
