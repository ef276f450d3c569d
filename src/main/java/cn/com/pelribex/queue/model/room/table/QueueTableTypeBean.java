/*
 * Keeps one table type both as a Room row and as a Parcelable. Room uses the no-argument
 * constructor, because the Parcel one is marked @Ignore.
 */
package cn.com.pelribex.queue.model.room.table;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A table type, or area (table tcb_queue_table_type); isSelect marks the one chosen in a list.
 */
@Entity(tableName = "tcb_queue_table_type")
public class QueueTableTypeBean implements Parcelable {
    /**
     * Boxed like isSelect, so both may be null. A null id lets SQLite assign the key on insert,
     * and a null isSelect is stored as SQL NULL.
     */
    @PrimaryKey(autoGenerate = true)
    private Integer id;
    private String typeName;
    private Integer isSelect;

    public QueueTableTypeBean() {
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public Integer getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(Integer isSelect) {
        this.isSelect = isSelect;
    }

    @Ignore
    protected QueueTableTypeBean(Parcel in) {
        // readValue and writeValue carry a type tag, so a null Integer survives the round trip.
        // The three reads must stay in the order of writeToParcel.
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        typeName = in.readString();
        isSelect = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(typeName);
        dest.writeValue(isSelect);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds a bean through the Parcel constructor; Android finds it by the name CREATOR.
     */
    public static final Creator<QueueTableTypeBean> CREATOR = new Creator<QueueTableTypeBean>() {
        @Override
        public QueueTableTypeBean createFromParcel(Parcel in) {
            return new QueueTableTypeBean(in);
        }

        @Override
        public QueueTableTypeBean[] newArray(int size) {
            return new QueueTableTypeBean[size];
        }
    };

}
