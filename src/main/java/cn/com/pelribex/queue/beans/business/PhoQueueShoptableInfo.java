/*
 * Describes one table type for queueing as Gson maps it from JSON.
 */
package cn.com.pelribex.queue.beans.business;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PhoQueueShoptableInfo {
    /**
     * The int fields read as 0 when their keys are absent, and numPrefix, queueupType and typename
     * stay null.
     */
    @SerializedName("minpeoplecount")
    @Expose
    public int minpeoplecount; //小桌

    @SerializedName("maxpeoplecount")
    @Expose
    public int maxpeoplecount; //大桌

    @SerializedName("daymaxnumber")
    @Expose
    public int daymaxnumber; //当日最大流水号

    @SerializedName("singlewaitingtime")
    @Expose
    public int singlewaitingtime; //单桌排队时间

    @SerializedName("numPrefix")
    @Expose
    public String numPrefix; //单前缀

    @SerializedName("typeId")
    @Expose
    public int typeId;

    @SerializedName("queueupType")
    @Expose
    public String queueupType; //店桌类型

    @SerializedName("typename")
    @Expose
    public String typename; //桌台类型
}
