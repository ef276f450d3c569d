/*
 * Keeps one table category both as a Room row and as a Parcelable that can be passed between
 * Android components. Room builds beans through the no-argument constructor. That constructor and
 * the four-argument one both keep the field defaults: maxCount 999, show true and startNum 1. The
 * Parcel constructor and writeToParcel move the same fourteen stored fields in the same order, and
 * first and last belong to neither path.
 */
package cn.com.pelribex.queue.model.room.table;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A table category (table tcb_queue_table): its people range, number code and daily limit.
 */
@Entity(tableName = "tcb_queue_table")
public class QueueTableBean implements Parcelable {
    /**
     * A boxed Integer, so a new bean has a null id. Room inserts null and SQLite assigns the key,
     * and writeValue below carries a null through a Parcel.
     */
    @PrimaryKey(autoGenerate = true)
    private Integer id;
    private String name;
    private int minPeople;
    private int maxPeople;
    /**
     * 单日可放号数量
     */
    private int maxCount = 999;
    /**
     * 平均就餐时长
     */
    private String time;
    /**
     * Defaults to true, so a category built in code is shown unless set otherwise; a row read back
     * from the database takes its stored value instead.
     */
    private boolean show = true;
    private int queueSize;
    /**
     * 0 no padding, 1 three digits, otherwise four digits
     */
    private int model;
    private String code;
    /**
     * Starts at 1 rather than Java's 0 for a bean made in code.
     */
    private int startNum = 1;
    private boolean isVip;
    private int typeId;
    private String typeStr;
    @Ignore
    private boolean first;
    @Ignore
    private boolean last;

    public QueueTableBean() {
    }

    @Ignore
    public QueueTableBean(String name, String code, int minPeople, int maxPeople) {
        this.name = name;
        this.code = code;
        this.minPeople = minPeople;
        this.maxPeople = maxPeople;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getMinPeople() {
        return minPeople;
    }

    public void setMinPeople(int minPeople) {
        this.minPeople = minPeople;
    }

    public int getMaxPeople() {
        return maxPeople;
    }

    public void setMaxPeople(int maxPeople) {
        this.maxPeople = maxPeople;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public int getQueueSize() {
        return queueSize;
    }

    public void setQueueSize(int queueSize) {
        this.queueSize = queueSize;
    }

    public int getModel() {
        return model;
    }

    public void setModel(int model) {
        this.model = model;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getStartNum() {
        return startNum;
    }

    public void setStartNum(int startNum) {
        this.startNum = startNum;
    }

    public boolean isVip() {
        return isVip;
    }

    public void setVip(boolean isVip) {
        this.isVip = isVip;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public String getTypeStr() {
        return typeStr;
    }

    public void setTypeStr(String typeStr) {
        this.typeStr = typeStr;
    }

    public boolean isFirst() {
        return first;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }

    public boolean isLast() {
        return last;
    }

    public void setLast(boolean last) {
        this.last = last;
    }

    @Ignore
    protected QueueTableBean(Parcel in) {
        // Reads must follow writeToParcel field for field, because a Parcel carries no names.
        // Swapping two reads of the same type silently swaps their values, and a type mismatch
        // misreads everything after it.
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        name = in.readString();
        minPeople = in.readInt();
        maxPeople = in.readInt();
        maxCount = in.readInt();
        time = in.readString();
        // Booleans travel as one byte, 1 for true and 0 for false, and any nonzero byte reads back
        // as true.
        show = in.readByte() != 0;
        queueSize = in.readInt();
        model = in.readInt();
        code = in.readString();
        startNum = in.readInt();
        isVip = in.readByte() != 0;
        typeId = in.readInt();
        typeStr = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(name);
        dest.writeInt(minPeople);
        dest.writeInt(maxPeople);
        dest.writeInt(maxCount);
        dest.writeString(time);
        dest.writeByte(show ? (byte) 1 : (byte) 0);
        dest.writeInt(queueSize);
        dest.writeInt(model);
        dest.writeString(code);
        dest.writeInt(startNum);
        dest.writeByte(isVip ? (byte) 1 : (byte) 0);
        dest.writeInt(typeId);
        dest.writeString(typeStr);
    }

    @Override
    public int describeContents() {
        // 0 because the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Android looks up this public static CREATOR to rebuild a bean from a Parcel. newArray gives
     * the typed array used when an array of beans is unparcelled.
     */
    public static final Creator<QueueTableBean> CREATOR = new Creator<QueueTableBean>() {
        @Override
        public QueueTableBean createFromParcel(Parcel in) {
            return new QueueTableBean(in);
        }

        @Override
        public QueueTableBean[] newArray(int size) {
            return new QueueTableBean[size];
        }
    };

}
