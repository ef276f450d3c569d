package cn.com.pelribex.queue.beans;

/**
 * A fixed remark offered when taking a number; selected when the guest picks it.
 */
public class ConstRemarkBean {
    private String remark;
    /**
     * Starts unselected; the remark text is fixed after construction and only the selection
     * changes.
     */
    private boolean select;

    public ConstRemarkBean(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
