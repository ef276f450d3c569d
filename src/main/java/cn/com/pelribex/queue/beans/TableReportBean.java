/*
 * Gson-mapped record of one table's queue type, name, number and sum total, where each
 * @SerializedName matches its field name exactly.
 */
package cn.com.pelribex.queue.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class TableReportBean {
    @Expose
    @SerializedName("queueupType")
    public String queueupType;

    @Expose
    @SerializedName("tableSumTotal")
    public int tableSumTotal;

    @Expose
    @SerializedName("tablename")
    public String tablename;

    @Expose
    @SerializedName("tablenum")
    public int tablenum;

}
