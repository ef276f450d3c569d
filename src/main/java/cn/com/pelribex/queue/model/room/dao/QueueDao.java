/*
 * Room data access for the queue ticket table tcb_queue_item, declared as SQL on interface
 * methods. Nearly every read filters on queueClear = 0, so clear() hides all current tickets at
 * once without deleting them. Within that set, state = 0 marks a ticket still waiting, and most
 * per-table queries add tableID to narrow it. Several updates also set isEdit = 1; getIsEditList
 * then reads those rows and updateQueueEdit resets the flag by tid, so that pair should be called
 * in that order.
 */
package cn.com.pelribex.queue.model.room.dao;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import cn.com.pelribex.queue.beans.QueueBean;
import cn.com.pelribex.queue.beans.QueueMinInfo;
import cn.com.pelribex.queue.model.room.table.QueueItemBean;

import java.util.List;

/**
 * @Description 操作叫号表的Dao
 */
@Dao
public interface QueueDao {
    /**
     * Writes the same timestamp string to both operateTime and cancellationDate, changes the state
     * and flags the row through isEdit.
     */
    @Query("update tcb_queue_item set state=:state , operateTime=:nowMillTime,cancellationDate=:nowMillTime, isEdit = 1  where id=:id")
    void updateCancellationDate(int state, String nowMillTime, String id);

    /**
     * The inner join with tcb_queue_table drops tickets whose tableID has no matching table row;
     * the query text is the same as getByTableId.
     */
    @Query("select  a.* from tcb_queue_item a,tcb_queue_table b  where a.tableID=b.id and state = 0 and queueClear = 0 and tableID =:tableId order by time")
    List<QueueItemBean> getTablesByTableId(int tableId);

    /**
     * 根据餐桌 id  查询餐桌  队列
     *
     * @param tableId
     */
    @Query("select  a.* from tcb_queue_item a,tcb_queue_table b  where a.tableID=b.id and state = 0 and queueClear = 0 and tableID =:tableId order by time")
    List<QueueItemBean> getByTableId(int tableId);

    /**
     * History view: every active ticket that is no longer waiting (any state other than 0), newest
     * operateTime first.
     */
    @Query("select  a.* from tcb_queue_item a,tcb_queue_table b  where a.tableID=b.id and state != 0 and queueClear = 0 order by operateTime desc")
    List<QueueItemBean> getByHistory();

    /**
     * Picks the latest active ticket for a phone number by time; with no match Room returns null.
     */
    @Query("select * from tcb_queue_item where phoneNum=:phone and queueClear=0 order by time desc limit 1")
    QueueBean getQueueItemByPhone(String phone);

    /**
     * 根据餐桌 id  查询餐桌  队列
     *
     * @param tableId
     */
    @Query("select  a.* from tcb_queue_item a,tcb_queue_table b  where a.tableID=b.id and state = 0 and queueClear = 0 and tableID =:tableId order by time,cancellationDate")
    List<QueueItemBean> getCancellationDateByTable(int tableId);

    /**
     * 根据餐桌 id  查询餐桌  队列
     *
     * @param tableId
     */
    @Query("select  a.* from tcb_queue_item a,tcb_queue_table b  where a.tableID=b.id and state = 0 and queueClear = 0 and tableID =:tableId and tableTypeId =:tableTypeId order by time")
    List<QueueItemBean> getByTableAndTypeId(int tableId, int tableTypeId);

    /**
     * Waiting tickets across all tables, with no join and no ORDER BY, so row order is whatever
     * SQLite yields.
     */
    @Query("select * from tcb_queue_item  where state=0 and queueClear = 0 ")
    List<QueueItemBean> getAllWait();

    /**
     * 观察者
     */
    @Query("select tid,tableId,state from tcb_queue_item where queueClear=0 and state=0 ")
    LiveData<List<QueueMinInfo>> observe();

    /**
     * Same filter as getAllWait.
     */
    @Query("select * from tcb_queue_item where  queueClear=0 and state=0 ")
    List<QueueItemBean> getAll();

    /**
     * REPLACE means an incoming bean whose key clashes with an existing row overwrites that row
     * instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<QueueItemBean> bean);

    /**
     * Uses the default conflict strategy, so a key clash throws instead of replacing.
     */
    @Insert
    void insert(QueueItemBean bean);


    /**
     * @param time 查询从清除表座时间开始后所有的叫号未处理的队列
     */
    @Query("select *, CASE WHEN time>:time THEN time ELSE operateTime END as optime " +
            "                       from tcb_queue_item where queueClear = 0 " +
            "                       and ( time >:time or operateTime >:time ) order by optime")
    List<QueueItemBean> findQueueItemsAfter(String time);

    /**
     * 根据排队号和餐桌id查询当天对应桌号的对应数字
     */
    @Query("select * from tcb_queue_item where queueNo=:queueNo and tableId=:tableId and queueClear=0 order by time desc limit 1")
    QueueBean findQueueItemsByTableAndNum(int queueNo, String tableId);

    /**
     * 查询该表座总人数
     *
     * @param tableId
     */
    @Query("select count(tid) as num from tcb_queue_item where  state=0 and queueClear=0 and  tableId=:tableId and time<:time")
    int findCountItem(String tableId, String time);

    /**
     * 根据id 查询 排队单据
     */
    @Query("select * from tcb_queue_item where id=:id")
    QueueItemBean findQueueItemsById(String id);

    /**
     * Hard delete of every ticket, unlike clear(), which only sets queueClear.
     */
    @Query("delete from tcb_queue_item")
    void deleteQueueOrder();


    /**
     * The date is compared as text, so the cut-off is only chronological when stored dates and the
     * argument share one fixed-width, ordered format.
     */
    @Query("delete from tcb_queue_item where date<:date")
    void deleteOld(String date);

    /**
     * 给该ID的排队更新一次呼叫次数
     *
     * @param id
     */
    @Query("update tcb_queue_item set callTime=callTime+1, isEdit = 1 where id=:id")
    void call(String id);

    /**
     * Returns the number of rows changed, so 0 means no ticket has that id; unlike call it leaves
     * isEdit unchanged.
     */
    @Query("update tcb_queue_item set callTime= 0 where id=:id")
    int cancelCall(String id);

    /**
     * group_concat joins the names of waiting tickets already called at least once with commas; it
     * returns null when none match.
     */
    @Query("select group_concat(queueName) from tcb_queue_item where callTime!=0 and state=0 and queueClear=0 and tableID=:id")
    String getCalling(int id);


    /**
     * Name of the waiting ticket with the highest queueNo on the table; "limit 0,1" keeps only the
     * first row, and no match gives null.
     */
    @Query("select queueName from tcb_queue_item  where  state=0 and queueClear=0 and tableID=:id order by queueNo desc limit 0,1 ")
    String getTake(int id);

    /**
     * @param id   被抽号 的 id
     * @return 如果影响行数为0，则说明没找到id
     */
    @Query("update tcb_queue_item set crmName=:crmName ,onlineId=:onlineserialno,source=:source,operateTime=:nowMillTime where id=:id")
    int transformOfflineQueue(String crmName, String onlineserialno, int source, String nowMillTime, String id);


    /**
     * Does not set isEdit, so this change is not picked up by getIsEditList.
     */
    @Query("update tcb_queue_item set qrcode=:qrCode where id=:id")
    void updateQrCode(String id, String qrCode);

    /**
     * Also leaves isEdit alone.
     */
    @Query("update tcb_queue_item set time=:time where id=:id")
    void updateTime(String id, String time);

    /**
     * Adds one to duration for every waiting active ticket in a single statement; how often it is
     * called decides what one unit means.
     */
    @Query("update tcb_queue_item set duration= duration+1 where state=0 and queueClear = 0 ")
    void updateWaitTime();

    /**
     * Does not set isEdit.
     */
    @Query("update tcb_queue_item set printTime=:printTime where id=:id")
    void updatePrintTime(String id, String printTime);

    /**
     * State change that also stamps operateTime and flags the row through isEdit.
     */
    @Query("update tcb_queue_item set state=:state , operateTime=:nowMillTime , isEdit = 1  where id=:id")
    void updateState(int state, String nowMillTime, String id);

    /**
     * Overwrites duration with the given value, in contrast to the +1 step of updateWaitTime.
     */
    @Query("update tcb_queue_item set duration=:expend where id=:id")
    void updateDuration(String id, String expend);

    /**
     * Same update as cancelCall, but the affected row count is not returned.
     */
    @Query("update tcb_queue_item set callTime=0 where id=:id")
    void resetCallTime(String id);

    /**
     * Counts every active ticket whatever its state; a result above 0 means the active set is not
     * empty.
     */
    @Query("select count(tid) from tcb_queue_item where queueClear=0")
    int hasActive();

    /**
     * 获取最大排队序号
     *
     * @param id
     */
    @Query("select max(queueNo) from tcb_queue_item where queueClear=0 and tableId=:id ")
    int getMaxNumber(int id);

    /**
     * 获取排队人数
     *
     * @param id
     */
    @Query("select count(tid) from tcb_queue_item where queueClear=0 and state = 0 and tableId=:id ")
    int getWaitNumberByTableId(int id);

    /**
     * A ticket counts as called when state is 1, or when state is 2 and it was called at least
     * once; the one with the highest queueNo is returned.
     */
    @Query("select queueName from tcb_queue_item  where  ((state =1) or (callTime!=0 and state=2)) and tableID=:id and queueClear=0 order by queueNo desc limit 0,1")
    String getCall(int id);

    /**
     * Returns null when no ticket has the id.
     */
    @Query("select time from tcb_queue_item where id=:id")
    String getTime(String id);

    /**
     * Same count as getWaitNumberByTableId.
     */
    @Query("select count(tid) from tcb_queue_item  where state=0 and queueClear=0 and tableID=:id")
    int getWait(int id);

    /**
     * 获取该桌共标记了多少排队
     *
     * @param id
     */
    @Query("select count(tid) from tcb_queue_item where queueClear=0 and tableID=:id")
    int getQueueNumByTableId(int id);

    /**
     * Sets keep and flags the row through isEdit.
     */
    @Query("update tcb_queue_item set keep=:keep ,isEdit = 1 where id=:id")
    void reservedQueue(String id, int keep);

    /**
     * 添加排队的备注
     */
    @Query("update tcb_queue_item set remark=:remark , isEdit = 1 where id=:id")
    void addRemark(String remark, String id);


    /**
     * Soft clear: no WHERE clause, so every ticket leaves the active set while its row stays until
     * deleteOld or deleteQueueOrder removes it.
     */
    @Query("update tcb_queue_item set queueClear=1 ")
    void clear();

    /**
     * 修改排队的人数
     */
    @Query("update tcb_queue_item set count=:peo,isEdit= 1 where id=:id")
    void updatePeopleCount(String id, int peo);


    /**
     * Only stamps operateTime and flags the row; state is unchanged.
     */
    @Query("update tcb_queue_item set operateTime=:nowMillTime , isEdit = 1  where id=:id")
    void updateOperateTime(String id, String nowMillTime);

    /**
     * 获取打印时间
     */
    @Query("select printTime from tcb_queue_item where id=:id")
    String getPrintTime(String id);

    /**
     * 查询总共多少等叫的排队 , 不区分餐桌
     */
    @Query("select count(id) from tcb_queue_item where queueClear=0")
    int getAllWaitQty();

    /**
     * 查询总共多少等叫的排队 今日的
     */
    @Query("select count(id) from tcb_queue_item where queueClear=0 and date=:today")
    int getTotalWaitQty(String today);

    //查询isEdit为1的列表
    @Query("select * from tcb_queue_item  where isEdit = 1 and queueClear = 0")
    List<QueueItemBean> getIsEditList();

    /**
     * Resets the flag for the tids read through getIsEditList, so later edits set it again.
     */
    @Query("update tcb_queue_item set isEdit= 0 where tid in (:tids)")
    void updateQueueEdit(List<Long> tids);
}
