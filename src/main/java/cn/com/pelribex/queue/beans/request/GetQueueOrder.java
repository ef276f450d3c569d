/*
 * Plain Gson data holder, not a BaseRequest, that groups three lists under the keys "extendDatas",
 * "operationDatas" and "orderInfos", with a direct getter and setter for each.
 */
package cn.com.pelribex.queue.beans.request;

import cn.com.pelribex.queue.beans.business.OnlineQueueOrder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetQueueOrder {

    @SerializedName("extendDatas")
    @Expose
    List<OperationExtendData> extendDatas;

    @SerializedName("operationDatas")
    @Expose
    List<String> operationDatas;

    @Expose
    @SerializedName("orderInfos")
    List<OnlineQueueOrder> orderInfos;

    /**
     * Each getter returns the stored list reference itself, so changes made through it show up in
     * this object. A list that was never set or parsed stays null.
     */
    public List<OperationExtendData> getExtendDatas() {
        return extendDatas;
    }

    public List<String> getOperationDatas() {
        return operationDatas;
    }

    public List<OnlineQueueOrder> getOrderInfos() {
        return orderInfos;
    }

    public void setExtendDatas(List<OperationExtendData> extendDatas) {
        this.extendDatas = extendDatas;
    }

    public void setOperationDatas(List<String> operationDatas) {
        this.operationDatas = operationDatas;
    }

    public void setOrderInfos(List<OnlineQueueOrder> orderInfos) {
        this.orderInfos = orderInfos;
    }

}
