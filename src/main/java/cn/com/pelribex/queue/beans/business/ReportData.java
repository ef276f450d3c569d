/*
 * Carries a queue report as a request body: one date string and int table and people counts split
 * into totals, online, offline and dining figures, plus rates and an average wait. Because it
 * extends BaseRequest, getResponseClass names ReportResponse as the type that pairs with it.
 * toString prints every field and then the base class's own text.
 */
package cn.com.pelribex.queue.beans.business;

import cn.com.pelribex.queue.beans.BaseRequest;
import cn.com.pelribex.queue.beans.BaseResponse;
import cn.com.pelribex.queue.beans.response.ReportResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReportData extends BaseRequest {

    /**
     * This is a plain string, so Gson does no date parsing on it.
     */
    @SerializedName("sumdate")
    @Expose
    public String sumdate;
    @SerializedName("sumtablenum")
    @Expose
    public int sumtablenum;
    @SerializedName("sumpeoplenum")
    @Expose
    public int sumpeoplenum;

    @SerializedName("onlinetablenum")
    @Expose
    public int onlinetablenum;
    @SerializedName("onlinepeoplenum")
    @Expose
    public int onlinepeoplenum;

    @SerializedName("offlinetablenum")
    @Expose
    public int offlinetablenum;
    @SerializedName("offlinepeoplenum")
    @Expose
    public int offlinepeoplenum;

    @SerializedName("dinnertablenum")
    @Expose
    public int dinnertablenum;
    @SerializedName("dinnerpeoplenum")
    @Expose
    public int dinnerpeoplenum;

    @SerializedName("onlinedinnertablenum")
    @Expose
    public int onlinedinnertablenum;
    @SerializedName("onlinedinnerpeoplenum")
    @Expose
    public int onlinedinnerpeoplenum;

    /**
     * The rates are ints, so they carry no fractional part.
     */
    @SerializedName("tabledinnerrate")
    @Expose
    public int tabledinnerrate;
    @SerializedName("peopledinnerrate")
    @Expose
    public int peopledinnerrate;

    @SerializedName("onlinetabledinnerrate")
    @Expose
    public int onlinetabledinnerrate;
    @SerializedName("onlinepeopledinnerrate")
    @Expose
    public int onlinepeopledinnerrate;

    @SerializedName("averagewaitingtime")
    @Expose
    public int averagewaitingtime;

    /**
     * Returns the class literal, not an instance, so this request type always maps to one fixed
     * response type.
     */
    @Override
    public Class<? extends BaseResponse> getResponseClass() {
        return ReportResponse.class;
    }

    @Override
    public String toString() {
        // Wraps sumdate in single quotes, so a null date prints as 'null', and lists the ints
        // bare. It then appends super.toString() after the closing brace and a space.
        return "TestRequest{" +
                "sumdate='" + sumdate + '\'' +
                ", sumtablenum=" + sumtablenum +
                ", sumpeoplenum=" + sumpeoplenum +
                ", onlinetablenum=" + onlinetablenum +
                ", onlinepeoplenum=" + onlinepeoplenum +
                ", offlinetablenum=" + offlinetablenum +
                ", offlinepeoplenum=" + offlinepeoplenum +
                ", dinnertablenum=" + dinnertablenum +
                ", dinnerpeoplenum=" + dinnerpeoplenum +
                ", onlinedinnertablenum=" + onlinedinnertablenum +
                ", onlinedinnerpeoplenum=" + onlinedinnerpeoplenum +
                ", tabledinnerrate=" + tabledinnerrate +
                ", peopledinnerrate=" + peopledinnerrate +
                ", onlinetabledinnerrate=" + onlinetabledinnerrate +
                ", onlinepeopledinnerrate=" + onlinepeopledinnerrate +
                ", averagewaitingtime=" + averagewaitingtime +
                "} " + super.toString();

    }
}
