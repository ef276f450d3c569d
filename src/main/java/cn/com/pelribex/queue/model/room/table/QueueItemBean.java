/*
 * Holds one queue number as a Room row: every private field becomes a column of the same name,
 * read and written through its getter and setter. A Gson conversion to and from QueueBean pairs
 * fields by name, so renaming a field here changes both the column and that conversion. A bean
 * made with new starts with every int at 0, so its state is 0 and its source is 0 until they are
 * set, and every String starts null.
 */
package cn.com.pelribex.queue.model.room.table;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

/**
 * One queue number (table tcb_queue_item). Its field names match QueueBean's, so the two convert
 * into each other through Gson.
 */
@Entity(tableName = "tcb_queue_item")
public class QueueItemBean {
    /**
     * The row key: on insert, Room treats a tid of 0 as unset and lets SQLite assign the next row
     * id, so a fresh bean needs no tid.
     */
    @PrimaryKey(autoGenerate = true)
    private long tid;
    /**
     * A plain text column beside tid: nothing in this entity makes it unique or indexed, so
     * several rows may carry the same id.
     */
    private String id;
    private String queueName;
    private int queueNo;
    private String crmName;
    private int tableId;
    private int count;
    private String duration;
    /**
     * 0 taken here, otherwise the online channel
     */
    private int source;
    /**
     * 0 waiting, 1 seated, 2 passed, 3 abandoned
     */
    private int state;
    private int queueClear;
    /**
     * The time fields (date, time, operateTime, printTime, cancellationDate) are stored as text.
     * Their format is whatever the caller writes, and SQL compares them as strings.
     */
    private String date;
    private int callTime;
    private int upload;
    private String time;
    private String phoneNum;
    private int keep;
    private String operateTime;
    private String qrcode;
    private String remark;
    private String onlineId;
    private String printTime;
    private int tableTypeId;
    private String queueupType;
    private String cancellationDate;
    private int isEdit;
    private String outOrderNo;

    /**
     * Room reaches the private fields through these accessors, while Gson reads and writes the
     * fields directly. So an accessor that is dropped or renamed breaks only the Room side.
     */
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

    public String getQueueName() {
        return queueName;
    }

    public void setQueueName(String queueName) {
        this.queueName = queueName;
    }

    public int getQueueNo() {
        return queueNo;
    }

    public void setQueueNo(int queueNo) {
        this.queueNo = queueNo;
    }

    public String getCrmName() {
        return crmName;
    }

    public void setCrmName(String crmName) {
        this.crmName = crmName;
    }

    public int getTableId() {
        return tableId;
    }

    public void setTableId(int tableId) {
        this.tableId = tableId;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getQueueClear() {
        return queueClear;
    }

    public void setQueueClear(int queueClear) {
        this.queueClear = queueClear;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getCallTime() {
        return callTime;
    }

    public void setCallTime(int callTime) {
        this.callTime = callTime;
    }

    public int getUpload() {
        return upload;
    }

    public void setUpload(int upload) {
        this.upload = upload;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public int getKeep() {
        return keep;
    }

    public void setKeep(int keep) {
        this.keep = keep;
    }

    public String getOperateTime() {
        return operateTime;
    }

    public void setOperateTime(String operateTime) {
        this.operateTime = operateTime;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getOnlineId() {
        return onlineId;
    }

    public void setOnlineId(String onlineId) {
        this.onlineId = onlineId;
    }

    public String getPrintTime() {
        return printTime;
    }

    public void setPrintTime(String printTime) {
        this.printTime = printTime;
    }

    public int getTableTypeId() {
        return tableTypeId;
    }

    public void setTableTypeId(int tableTypeId) {
        this.tableTypeId = tableTypeId;
    }

    public String getQueueupType() {
        return queueupType;
    }

    public void setQueueupType(String queueupType) {
        this.queueupType = queueupType;
    }

    public String getCancellationDate() {
        return cancellationDate;
    }

    public void setCancellationDate(String cancellationDate) {
        this.cancellationDate = cancellationDate;
    }

    public int getIsEdit() {
        return isEdit;
    }

    public void setIsEdit(int isEdit) {
        this.isEdit = isEdit;
    }

    public String getOutOrderNo() {
        return outOrderNo;
    }

    public void setOutOrderNo(String outOrderNo) {
        this.outOrderNo = outOrderNo;
    }
}
