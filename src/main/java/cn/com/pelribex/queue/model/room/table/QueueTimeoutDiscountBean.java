package cn.com.pelribex.queue.model.room.table;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

/**
 * A timeout discount rule (table tcb_queue_timeout_discount): after time minutes of waiting the
 * remark is printed.
 */
@Entity(tableName = "tcb_queue_timeout_discount")
public class QueueTimeoutDiscountBean {
    /**
     * A primitive int, so 0 marks a bean not yet stored, and Room assigns a new id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    /**
     * A plain int with no range check here, so zero or negative values are stored as given.
     */
    private int time;
    private String discountRemark;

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
}
