package cn.com.pelribex.queue.model.room.table;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

/**
 * A seat of a table category (table tcb_queue_seat).
 */
@Entity(tableName = "tcb_queue_seat")
public class QueueSeatBean {
    @PrimaryKey(autoGenerate = true)
    private long id;
    /**
     * Only an int column: no foreign key is declared, so the database does not check this number
     * against any other table.
     */
    private int tableId;
    private String name;
    private String code;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getTableId() {
        return tableId;
    }

    public void setTableId(int tableId) {
        this.tableId = tableId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
