/*
 * Carries one named row of queue statistics as a Parcelable: count, people, rate and wait figures
 * that can pass between Android components. writeToParcel and the Parcel constructor move the same
 * thirteen fields in one fixed order, and CREATOR connects them so the system can rebuild
 * instances. Room leaves out the fields marked @Ignore when it maps this class.
 */
package cn.com.pelribex.queue.beans;

import android.arch.persistence.room.Ignore;
import android.os.Parcel;
import android.os.Parcelable;

public class CountInfoBean implements Parcelable {

    String name;
    String typeStr;
    /**
     * Like every int field here, it is 0 until it is set or read from a parcel.
     */
    int totalQty;
    /**
     * 取号人数
     */
    int totalPeoQty;
    /**
     * 就餐Id
     */
    int eatQty;
    /**
     * 就餐人数
     */
    int eatPeoQty;
    /**
     * 就餐率
     */
    @Ignore
    Float eatPercent;
    /**
     * 流失Id
     */
    int lostQty;
    /**
     * 流失人数
     */
    int lostPeoQty;
    /**
     * 流失率
     */
    @Ignore
    float lostPercent;
    /**
     * 等待时间
     */
    int waitTime;

    /**
     * waitCount sits beside waitTime and waitAverage, but nothing in this class computes
     * waitAverage from the other two, so callers set each one.
     */
    int waitCount;
    /**
     * 平均等待时间
     */
    @Ignore
    int waitAverage;

    /**
     * Leaves the Strings and the boxed eatPercent null and every number 0, so getEatPercent
     * returns 0f on a fresh bean.
     */
    public CountInfoBean() {

    }

    public int getEatPeoQty() {
        return eatPeoQty;
    }

    /**
     * Auto-unboxing is applied here, and a boxed field that holds no value reads as zero.
     */
    public float getEatPercent() {
        return eatPercent == null ? 0f : eatPercent;
    }

    public int getEatQty() {
        return eatQty;
    }

    public int getLostPeoQty() {
        return lostPeoQty;
    }

    /**
     * Unlike getEatPercent, this reads a primitive float and needs no null check.
     */
    public float getLostPercent() {
        return lostPercent;
    }

    public int getLostQty() {
        return lostQty;
    }

    public String getName() {
        return name;
    }

    public int getTotalPeoQty() {
        return totalPeoQty;
    }

    public int getTotalQty() {
        return totalQty;
    }

    public String getTypeStr() {
        return typeStr;
    }

    public int getWaitAverage() {
        return waitAverage;
    }

    public int getWaitCount() {
        return waitCount;
    }

    public int getWaitTime() {
        return waitTime;
    }

    public void setEatPeoQty(int eatPeoQty) {
        this.eatPeoQty = eatPeoQty;
    }

    /**
     * The float argument is boxed into eatPercent, so after any call the field is no longer null.
     */
    public void setEatPercent(float eatPercent) {
        this.eatPercent = eatPercent;
    }

    public void setEatQty(int eatQty) {
        this.eatQty = eatQty;
    }

    public void setLostPeoQty(int lostPeoQty) {
        this.lostPeoQty = lostPeoQty;
    }

    public void setLostPercent(Float lostPercent) {
        this.lostPercent = lostPercent;
    }

    public void setLostQty(int lostQty) {
        this.lostQty = lostQty;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTotalPeoQty(int totalPeoQty) {
        this.totalPeoQty = totalPeoQty;
    }

    public void setTotalQty(int totalQty) {
        this.totalQty = totalQty;
    }

    public void setTypeStr(String typeStr) {
        this.typeStr = typeStr;
    }

    public void setWaitAverage(int waitAverage) {
        this.waitAverage = waitAverage;
    }

    public void setWaitCount(int waitCount) {
        this.waitCount = waitCount;
    }

    public void setWaitTime(int waitTime) {
        this.waitTime = waitTime;
    }


    @Override
    public String toString() {
        // Lists only the name and the int counts, with each number quoted like a string. typeStr,
        // both percentages, waitCount and waitAverage are left out.
        return "CountInfoBean{" +
                "name='" + name + '\'' +
                ", totalQty='" + totalQty + '\'' +
                ", totalPeoQty='" + totalPeoQty + '\'' +
                ", eatQty='" + eatQty + '\'' +
                ", eatPeoQty='" + eatPeoQty + '\'' +
                ", lostQty='" + lostQty + '\'' +
                ", lostPeoQty='" + lostPeoQty + '\'' +
                ", waitTime='" + waitTime + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because the bean holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here must match the Parcel constructor exactly, because a Parcel carries no
        // field names. A new field has to go in at the same position in both places.
        dest.writeString(this.name);
        dest.writeString(this.typeStr);
        dest.writeInt(this.totalQty);
        dest.writeInt(this.totalPeoQty);
        dest.writeInt(this.eatQty);
        dest.writeInt(this.eatPeoQty);
        // writeValue tags the value, so a null eatPercent survives the trip, which a plain
        // writeFloat could not carry.
        dest.writeValue(this.eatPercent);
        dest.writeInt(this.lostQty);
        dest.writeInt(this.lostPeoQty);
        dest.writeFloat(this.lostPercent);
        dest.writeInt(this.waitTime);
        dest.writeInt(this.waitCount);
        dest.writeInt(this.waitAverage);
    }

    /**
     * Reads the fields back in the order writeToParcel wrote them, and only CREATOR calls it.
     */
    protected CountInfoBean(Parcel in) {
        this.name = in.readString();
        this.typeStr = in.readString();
        this.totalQty = in.readInt();
        this.totalPeoQty = in.readInt();
        this.eatQty = in.readInt();
        this.eatPeoQty = in.readInt();
        // readValue returns the tagged object, null included, and the cast restores the boxed
        // Float.
        this.eatPercent = (Float) in.readValue(Float.class.getClassLoader());
        this.lostQty = in.readInt();
        this.lostPeoQty = in.readInt();
        this.lostPercent = in.readFloat();
        this.waitTime = in.readInt();
        this.waitCount = in.readInt();
        this.waitAverage = in.readInt();
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild beans from a Parcel and to
     * allocate typed arrays.
     */
    public static final Creator<CountInfoBean> CREATOR = new Creator<CountInfoBean>() {
        @Override
        public CountInfoBean createFromParcel(Parcel source) {
            return new CountInfoBean(source);
        }

        @Override
        public CountInfoBean[] newArray(int size) {
            return new CountInfoBean[size];
        }
    };
}
