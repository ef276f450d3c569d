/*
 * Request bean sending an int under "mcid" and a list of ReportData under "phoQueueDailysums",
 * paired with ReportResponse.
 */
package cn.com.pelribex.queue.beans.request;

import cn.com.pelribex.queue.beans.BaseRequest;
import cn.com.pelribex.queue.beans.BaseResponse;
import cn.com.pelribex.queue.beans.business.ReportData;
import cn.com.pelribex.queue.beans.response.ReportResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReportRequest extends BaseRequest {
    /**
     * 设备编号
     */
    @SerializedName("mcid")
    @Expose
    public int mcid;


    @SerializedName("phoQueueDailysums")
    @Expose
    public List<ReportData> phoQueueDailysums;

    public ReportRequest() {
        super();
    }

    @Override
    public Class<? extends BaseResponse> getResponseClass() {
        return ReportResponse.class;
    }

    @Override
    public String toString() {
        // The text begins with the label "TestRequest{" and prints the list through its own
        // toString inside quotes. For example, mcid 3 and an empty ArrayList give
        // TestRequest{mcid=3, phoQueueDailysums='[]'} followed by the base text. A null list
        // prints as null.
        final StringBuilder sb = new StringBuilder("TestRequest{");
        sb.append("mcid=").append(mcid);
        sb.append(", phoQueueDailysums='").append(phoQueueDailysums).append('\'');
        sb.append("} ");
        sb.append(super.toString());
        return sb.toString();
    }
}
