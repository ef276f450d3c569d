/*
 * Holds one queue number in a form that can cross process or screen boundaries as a Parcelable. It
 * is also a multi-type list row, whose type is the number's state. The parcel constructor and
 * writeToParcel handle the 24 fields in the same order, and isEnableCancel combines operateTime
 * with the stored overtime setting.
 */
package cn.com.pelribex.queue.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import cn.com.pelribex.queue.bluetooth.TimeUtils;
import cn.com.pelribex.queue.util.PreferenceStore;

/**
 * A queue number as the screens, printing and voice see it; its field names match QueueItemBean's.
 */
public class QueueBean implements Parcelable, MultiItemEntity {
    private String id;
    private String queueName;
    private String queueNo;
    private String crmName;
    private String tableId;
    /**
     * The int fields start at 0 when not set, so a new bean is in state 0 until setState runs.
     */
    private int count;
    private String duration;
    private int source;
    /**
     * 0 waiting, 1 seated, 2 passed, 3 abandoned
     */
    private int state;
    private int queueClear;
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
    /**
     * Only written here and carried through the parcel; no getter is declared.
     */
    private int tableTypeId;
    private String queueupType;
    private String cancellationDate;

    /**
     * Used when fields are filled by setters; Parcel input goes through the protected constructor
     * instead.
     */
    public QueueBean() {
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

    public String getQueueNo() {
        return queueNo;
    }

    public void setQueueNo(String queueNo) {
        this.queueNo = queueNo;
    }

    public String getCrmName() {
        return crmName;
    }

    public void setCrmName(String crmName) {
        this.crmName = crmName;
    }

    public String getTableId() {
        return tableId;
    }

    public void setTableId(String tableId) {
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

    /**
     * The row QueueAdapterNew shows is the state: only a passed number (2) gets the row whose undo
     * button shows whether the pass may still be taken back (isEnableCancel).
     */
    @Override
    public int getItemType() {
        return state;
    }

    public int getState() {
        return state;
    }

    /**
     * Changing the state also changes getItemType, so a shown list must rebind for the row layout
     * to follow.
     */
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

    /**
     * A passed number can be taken back until the pass is older than the overtime setting, in
     * minutes.
     */
    public boolean isEnableCancel() {
        // operateTime is parsed by TimeUtils.parseMillis, so it must be in the format that method
        // accepts.
        long passed = System.currentTimeMillis() - TimeUtils.parseMillis(operateTime);
        // Overtime is read as whole minutes. For example, "10" gives 600000 ms: a pass 540000 ms
        // old can be undone, one at exactly 600000 ms still can (<=), and one at 660000 ms cannot.
        return passed <= Long.parseLong(PreferenceStore.getOverTime()) * 60000L;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, and each read type matches its
     * write. Adding, removing or moving a field on one side alone shifts every later value.
     */
    protected QueueBean(Parcel in) {
        id = in.readString();
        queueName = in.readString();
        queueNo = in.readString();
        crmName = in.readString();
        tableId = in.readString();
        count = in.readInt();
        duration = in.readString();
        source = in.readInt();
        // state is restored here, so the row type survives the parcel.
        state = in.readInt();
        queueClear = in.readInt();
        date = in.readString();
        callTime = in.readInt();
        upload = in.readInt();
        time = in.readString();
        phoneNum = in.readString();
        keep = in.readInt();
        operateTime = in.readString();
        qrcode = in.readString();
        remark = in.readString();
        onlineId = in.readString();
        printTime = in.readString();
        // The only int read after printTime, matching the writeInt at the same place in
        // writeToParcel.
        tableTypeId = in.readInt();
        queueupType = in.readString();
        cancellationDate = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // 24 writes in the fixed order that the parcel constructor reads.
        dest.writeString(id);
        dest.writeString(queueName);
        dest.writeString(queueNo);
        dest.writeString(crmName);
        dest.writeString(tableId);
        dest.writeInt(count);
        dest.writeString(duration);
        dest.writeInt(source);
        dest.writeInt(state);
        dest.writeInt(queueClear);
        dest.writeString(date);
        dest.writeInt(callTime);
        dest.writeInt(upload);
        dest.writeString(time);
        dest.writeString(phoneNum);
        dest.writeInt(keep);
        dest.writeString(operateTime);
        dest.writeString(qrcode);
        dest.writeString(remark);
        dest.writeString(onlineId);
        dest.writeString(printTime);
        dest.writeInt(tableTypeId);
        dest.writeString(queueupType);
        dest.writeString(cancellationDate);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Parcelable requires this public static CREATOR; Android uses it to rebuild beans and arrays
     * of beans from a Parcel.
     */
    public static final Creator<QueueBean> CREATOR = new Creator<QueueBean>() {
        @Override
        public QueueBean createFromParcel(Parcel in) {
            return new QueueBean(in);
        }

        @Override
        public QueueBean[] newArray(int size) {
            // Returns an array of nulls of the asked size; Android fills it afterwards.
            return new QueueBean[size];
        }
    };
}
