/*
 * Carries one timeout discount rule between Android components as a Parcel. writeToParcel flattens
 * id, time and remark, and CREATOR rebuilds the object through the Parcel constructor, which reads
 * them back in that same order.
 */
package cn.com.pelribex.queue.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A timeout discount rule: after time minutes of waiting the remark is printed. Its field names
 * match QueueTimeoutDiscountBean's.
 */
public class TimeOut implements Parcelable {
    private int id;
    private int time;
    private String discountRemark;

    public TimeOut() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public String getDiscountRemark() {
        return discountRemark;
    }

    public void setDiscountRemark(String discountRemark) {
        this.discountRemark = discountRemark;
    }

    /**
     * Reads must follow writeToParcel's order exactly, or time and id swap values and the remark
     * is read from the wrong place.
     */
    protected TimeOut(Parcel in) {
        id = in.readInt();
        time = in.readInt();
        discountRemark = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(time);
        dest.writeString(discountRemark);
    }

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    public static final Creator<TimeOut> CREATOR = new Creator<TimeOut>() {
        @Override
        public TimeOut createFromParcel(Parcel in) {
            return new TimeOut(in);
        }

        @Override
        public TimeOut[] newArray(int size) {
            // Elements start as null; the Parcel fills them afterwards.
            return new TimeOut[size];
        }
    };

}
