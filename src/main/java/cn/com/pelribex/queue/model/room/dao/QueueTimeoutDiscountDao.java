/*
 * Room contract for tcb_queue_timeout_discount rows: inserts, full reads as beans or as a LiveData
 * list of TimeOut, removal by id or of all rows, and a lookup of the row with the largest time not
 * above a given value.
 */
package cn.com.pelribex.queue.model.room.dao;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import cn.com.pelribex.queue.beans.TimeOut;
import cn.com.pelribex.queue.model.room.table.QueueTimeoutDiscountBean;

import java.util.ArrayList;
import java.util.List;

@Dao
public interface QueueTimeoutDiscountDao {

  /**
   * Without an onConflict setting Room aborts on a clash, so a conflicting row makes this insert
   * fail.
   */
  @Insert
  void insertAll(ArrayList<QueueTimeoutDiscountBean> list);

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void insert(QueueTimeoutDiscountBean bean);

  
  /**
   * Picks the largest time that does not exceed the argument. Example: with rows at times 10, 20
   * and 30, an argument of 25 returns the row for 20, and an argument of 5 finds no row, giving
   * null.
   */
  @Query("SELECT * FROM tcb_queue_timeout_discount WHERE time <= :parseInt ORDER BY time DESC LIMIT 1")
  QueueTimeoutDiscountBean findByTime(int parseInt);

  /**
   * LiveData re-queries and notifies observers when this table changes, mapping each row into
   * TimeOut.
   */
  @Query("select * from tcb_queue_timeout_discount")
  LiveData<List<TimeOut>> queryAll();

  @Query("select * from tcb_queue_timeout_discount")
  List<QueueTimeoutDiscountBean> queryTimeoutAll();


  @Query("delete from tcb_queue_timeout_discount")
  void deleteAll();


  @Query("delete from tcb_queue_timeout_discount where id=:id")
  void remove(int id);


}
