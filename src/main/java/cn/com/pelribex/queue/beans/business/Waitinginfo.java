/*
 * Pairs a table count with a table name as Gson maps them; a missing count reads as 0.
 */
package cn.com.pelribex.queue.beans.business;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Waitinginfo {

    @SerializedName("tablenum")
    @Expose
    public int tablenum;
    @SerializedName("tablename")
    @Expose
    public String tablename;
}
