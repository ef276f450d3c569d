/*
 * Holds four strings that Gson reads from the JSON keys named in each @SerializedName; any key
 * that is absent leaves its field null.
 */
package cn.com.pelribex.queue.beans.business;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetMcInfoData {
    @SerializedName("mcName")
    @Expose
    public String mcName;
    @SerializedName("queueUrl")
    @Expose
    public String queueUrl;
    @SerializedName("gcName")
    @Expose
    public String gcName;
    @SerializedName("sysTime")
    @Expose
    public String sysTime;
}
