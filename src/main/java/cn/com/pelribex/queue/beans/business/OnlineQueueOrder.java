/*
 * Carries one online queue order as Gson maps it from JSON, with one public field per key. Most
 * fields are strings; tableId, orderstate and peoplenumber are int, while isvip, channel and
 * changetype are Integer.
 */
package cn.com.pelribex.queue.beans.business;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OnlineQueueOrder {
    @SerializedName("remark")
    @Expose
    public String remark;
    @SerializedName("label")
    @Expose
    public String label; //标签  小数字母逗号分割
    @SerializedName("nickname")
    @Expose
    public String nickname; //用户昵称
    @SerializedName("takenotime")
    @Expose
    public String takenotime; //排号时间
    @SerializedName("cardtype")
    @Expose
    public String cardtype;
    /**
     * This field is boxed, so a missing key leaves null, and unboxing it for a test such as isvip
     * == 1 then throws NullPointerException.
     */
    @SerializedName("isvip")
    @Expose
    public Integer isvip; // 0-不是，1-是
    @SerializedName("sex")
    @Expose
    public String sex; //用户性别
    /**
     * This is a primitive int, so an absent key reads as 0, the same as a sent 0.
     */
    @SerializedName("tableId")
    @Expose
    public int tableId; //桌号
    @SerializedName("onlineserialno")
    @Expose
    public String onlineserialno; //线上流水号
    @SerializedName("orderstate")
    @Expose
    public int orderstate; //0未叫  1已叫
    @SerializedName("headimg")
    @Expose
    public String headimg;
    @SerializedName("mobile")
    @Expose
    public String mobile; //手机号  电子票
    @SerializedName("outOrderNo")
    @Expose
    public String outOrderNo; //订单号
    @SerializedName("queueupType")
    @Expose
    public String queueupType; //排号方式 服务器
    @SerializedName("peoplenumber")
    @Expose
    public int peoplenumber; //人数
    @SerializedName("channel")
    @Expose
    public Integer channel; //排号渠道  ,1:微信,2:支付宝,3:大众点评,4:抖音
    @SerializedName("offlineserialno")
    @Expose
    public String offlineserialno; //线下流水号
    @SerializedName("qrcode")
    @Expose
    public String qrcode;
    @SerializedName("openid")
    @Expose
    public String openid;
    /**
     * Like channel, this is an Integer, so it is null rather than 0 when the key is not sent.
     */
    @SerializedName("changetype")
    @Expose
    public Integer changetype;
    @SerializedName("nation")
    @Expose
    public String nation;
}
