/*
 * Mutable holder for one queue entry's data. The constructor fills every field at once, and plain
 * getters and setters then read or change them one by one. Unlike the other classes here, it has
 * no Gson annotations and does not extend BaseRequest.
 */
package cn.com.pelribex.queue.beans.request;

public class QueueEditData {
    /**
     * The fields are package-private, so code in this package can read and write them without
     * going through the accessors.
     */
    String name;
    int queueNo;
    String remark;
    int keep;
    int callTime;
    int peoplenumber;
    /**
     * orderstate is a boxed Integer, so unlike the int fields it can hold null. getOrderstate may
     * then return null, and unboxing that into an int throws NullPointerException.
     */
    Integer orderstate;
    /**
     * Times and dates are kept as strings, and this class does no parsing or format checking on
     * them.
     */
    String operateTime;
    String cancellationDate;
    String qrcode;
    String queueupType;

    /**
     * Arguments are stored with no checks, so null strings or a null orderstate are kept exactly
     * as given.
     */
    public QueueEditData(String name, int queueNo, String remark, int keep, int callTime, int peoplenumber, Integer orderstate, String operateTime, String cancellationDate, String qrcode, String queueupType) {
        this.name = name;
        this.queueNo = queueNo;
        this.remark = remark;
        this.keep = keep;
        this.callTime = callTime;
        this.peoplenumber = peoplenumber;
        this.orderstate = orderstate;
        this.operateTime = operateTime;
        this.cancellationDate = cancellationDate;
        this.qrcode = qrcode;
        this.queueupType = queueupType;
    }

    public int getCallTime() {
        return callTime;
    }

    public String getCancellationDate() {
        return cancellationDate;
    }

    public int getKeep() {
        return keep;
    }

    public String getName() {
        return name;
    }

    public String getOperateTime() {
        return operateTime;
    }

    public Integer getOrderstate() {
        return orderstate;
    }

    public int getPeoplenumber() {
        return peoplenumber;
    }

    public String getQrcode() {
        return qrcode;
    }

    public int getQueueNo() {
        return queueNo;
    }

    public String getQueueupType() {
        return queueupType;
    }

    public String getRemark() {
        return remark;
    }

    public void setCallTime(int callTime) {
        this.callTime = callTime;
    }

    public void setCancellationDate(String cancellationDate) {
        this.cancellationDate = cancellationDate;
    }

    public void setKeep(int keep) {
        this.keep = keep;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOperateTime(String operateTime) {
        this.operateTime = operateTime;
    }


    public void setOrderstate(Integer orderstate) {
        this.orderstate = orderstate;
    }

    public void setPeoplenumber(int peoplenumber) {
        this.peoplenumber = peoplenumber;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public void setQueueNo(int queueNo) {
        this.queueNo = queueNo;
    }

    public void setQueueupType(String queueupType) {
        this.queueupType = queueupType;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
