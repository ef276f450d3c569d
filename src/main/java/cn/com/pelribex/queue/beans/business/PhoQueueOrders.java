/*
 * Carries one queue order record as Gson maps it from JSON. Every time value, and tableId, is kept
 * as a raw string, so the caller must parse any date or number. Only orderstate and peoplenumber
 * are int.
 */
package cn.com.pelribex.queue.beans.business;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PhoQueueOrders {
    @SerializedName("remark")
    @Expose
     public String remark; //备注

    @SerializedName("onlineserialno")
    @Expose
     public String onlineserialno; //线上流水号

    @SerializedName("cancellationstamp")
    @Expose
     public String cancellationstamp; //作废时间

    /**
     * Here tableId is a String, while OnlineQueueOrder declares it as int.
     */
    @SerializedName("tableId")
    @Expose
     public String tableId; //桌号

    @SerializedName("lasttimestamp")
    @Expose
     public String lasttimestamp; //最后一次操作时间

    @SerializedName("createtime")
    @Expose
     public String createtime; //创建时间

    @SerializedName("mobile")
    @Expose
     public String mobile; //手机号

    @SerializedName("offlineserialno")
    @Expose
     public String offlineserialno; //线下流水号

    /**
     * This is an int, so a missing key reads as 0, which cannot be told apart from a sent 0.
     */
    @SerializedName("orderstate")
    @Expose
     public int orderstate; //订单状态 0-作废，1-正常

    @SerializedName("printtime")
    @Expose
     public String printtime; //打印时间
    @SerializedName("peoplenumber")
    @Expose
     public int peoplenumber; //人数

    @SerializedName("takenotime")
    @Expose
     public String takenotime; //取号时间

    @SerializedName("tabletype")
    @Expose
     public String tabletype; //新桌台分类

    @SerializedName("lastupdatetime")
    @Expose
     public String lastupdatetime; //最后一次更新时间

    @SerializedName("queueupType")
    @Expose
     public String queueupType; //排号类型
    @SerializedName("orderno")
    @Expose
     public String orderno; //电子票号
}
