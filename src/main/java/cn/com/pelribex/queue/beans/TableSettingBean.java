/*
 * Describes one queue-table setting, with a name, people bounds, a count limit, a display mode and
 * a code, and passes between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor move fifteen fields in one shared order, with isLast carried as a byte. equals and
 * hashCode use the same eleven fields, so equal beans hash alike. isLast, minPeople, maxPeople and
 * maxCount take no part in either.
 */
package cn.com.pelribex.queue.beans;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

@Deprecated
public class TableSettingBean implements Parcelable {

    int id;
    /**
     * 表格名称
     */
    String name;
    /**
     * 条件
     */
    String least;
    /**
     * 条件
     */
    String most;
    /**
     * 范围
     */
    String num;
    /**
     * 平均就餐时长
     */
    String time;
    /**
     * 是否为最下边的展示模块
     */
    String show;
    /**
     * 参照组个数
     */
    int queueSize;

    /**
     * minPeople and maxPeople travel through the parcel, but no method here checks one against the
     * other.
     */
    int minPeople;

    int maxPeople;

    /**
     * 是否为最后一个
     */
    boolean isLast = false;

    /**
     * 0默认显示模式，1优先级显示模式
     */
    int model = 0;

    /**
     * Defaults to 999, which is the value getNum reports until setMaxCount changes it.
     */
    int maxCount = 999;

    /**
     * 总编码
     */
    String code;

    int startNum;

    /**
     * Keeps the defaults model 0, maxCount 999 and isLast false, while the other Strings stay null
     * and the other ints stay 0.
     */
    public TableSettingBean() {
    }

    public String getCode() {
        return code;
    }

    public int getId() {
        return id;
    }

    public String getLeast() {
        return least;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public int getMaxPeople() {
        return maxPeople;
    }

    public int getMinPeople() {
        return minPeople;
    }

    public int getModel() {
        return model;
    }

    public String getMost() {
        return most;
    }

    public String getName() {
        return name;
    }

    /**
     * Builds its text from maxCount, not from num: the default gives "999", and after
     * setMaxCount(20) it gives "20". The num field is read only by toString, equals, hashCode and
     * the parcel.
     */
    public String getNum() {
        return maxCount + "";
    }

    public int getQueueSize() {
        return queueSize;
    }

    public String getShow() {
        return show;
    }

    public int getStartNum() {
        return startNum;
    }

    public String getTime() {
        return time;
    }

    /**
     * The getter is named isLast and pairs with the setter setLast.
     */
    public boolean isLast() {
        return isLast;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLast(boolean last) {
        this.isLast = last;
    }

    public void setLeast(String least) {
        this.least = least;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setMaxPeople(int maxPeople) {
        this.maxPeople = maxPeople;
    }

    public void setMinPeople(int minPeople) {
        this.minPeople = minPeople;
    }

    public void setModel(int model) {
        this.model = model;
    }

    public void setMost(String most) {
        this.most = most;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setQueueSize(int queueSize) {
        this.queueSize = queueSize;
    }

    public void setShow(String show) {
        this.show = show;
    }

    public void setStartNum(int startNum) {
        this.startNum = startNum;
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so either input stores "", and a time set
     * through this setter is never null. A parcel can still restore a null time.
     */
    public void setTime(String time) {
        this.time = TextUtils.isEmpty(time) ? "" : time;
    }

    @Override
    public String toString() {
        // Prints every field except minPeople, maxPeople and maxCount.
        return "TableSettingBean{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", least='" + least + '\'' +
                ", most='" + most + '\'' +
                ", num='" + num + '\'' +
                ", time='" + time + '\'' +
                ", show='" + show + '\'' +
                ", queueSize=" + queueSize +
                ", isLast=" + isLast +
                ", model=" + model +
                ", code='" + code + '\'' +
                ", startNum=" + startNum +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor field for field, since the parcel holds
        // only values in sequence.
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.least);
        dest.writeString(this.most);
        dest.writeString(this.num);
        dest.writeString(this.time);
        dest.writeString(this.show);
        dest.writeInt(this.queueSize);
        // isLast goes out as the byte 1 or 0, and the constructor turns any nonzero byte back into
        // true.
        dest.writeByte(this.isLast ? (byte) 1 : (byte) 0);
        dest.writeInt(this.model);
        dest.writeString(this.code);
        dest.writeInt(this.startNum);
        dest.writeInt(this.minPeople);
        dest.writeInt(this.maxPeople);
        dest.writeInt(this.maxCount);
    }

    /**
     * Reads back in writeToParcel's order, with the last three ints being minPeople, maxPeople and
     * maxCount.
     */
    protected TableSettingBean(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.least = in.readString();
        this.most = in.readString();
        this.num = in.readString();
        this.time = in.readString();
        this.show = in.readString();
        this.queueSize = in.readInt();
        this.isLast = in.readByte() != 0;
        this.model = in.readInt();
        this.code = in.readString();
        this.startNum = in.readInt();
        this.minPeople = in.readInt();
        this.maxPeople = in.readInt();
        this.maxCount = in.readInt();
    }

    /**
     * Android finds this static field by name to rebuild beans and allocate typed arrays.
     */
    public static final Creator<TableSettingBean> CREATOR = new Creator<TableSettingBean>() {
        @Override
        public TableSettingBean createFromParcel(Parcel source) {
            return new TableSettingBean(source);
        }

        @Override
        public TableSettingBean[] newArray(int size) {
            return new TableSettingBean[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means a subclass instance never equals a plain TableSettingBean.
        if (o == null || getClass() != o.getClass()) return false;

        TableSettingBean bean = (TableSettingBean) o;

        if (id != bean.id) return false;
        if (queueSize != bean.queueSize) return false;
        if (model != bean.model) return false;
        if (startNum != bean.startNum) return false;
        // Strings are compared with a null check, so two null values count as equal.
        if (name != null ? !name.equals(bean.name) : bean.name != null) return false;
        if (least != null ? !least.equals(bean.least) : bean.least != null) return false;
        if (most != null ? !most.equals(bean.most) : bean.most != null) return false;
        if (num != null ? !num.equals(bean.num) : bean.num != null) return false;
        if (time != null ? !time.equals(bean.time) : bean.time != null) return false;
        if (show != null ? !show.equals(bean.show) : bean.show != null) return false;
        return code != null ? code.equals(bean.code) : bean.code == null;
    }

    @Override
    public int hashCode() {
        // Starts from id and folds in each field that equals compares, using a multiplier of 31.
        // For example, id 2 with everything else null or 0 gives 62 after the next step, then
        // 1922. Overflow simply wraps, which still yields a valid hash.
        int result = id;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (least != null ? least.hashCode() : 0);
        result = 31 * result + (most != null ? most.hashCode() : 0);
        result = 31 * result + (num != null ? num.hashCode() : 0);
        result = 31 * result + (time != null ? time.hashCode() : 0);
        result = 31 * result + (show != null ? show.hashCode() : 0);
        result = 31 * result + queueSize;
        result = 31 * result + model;
        result = 31 * result + (code != null ? code.hashCode() : 0);
        result = 31 * result + startNum;
        return result;
    }
}
