/*
 * Carries BaseResponse fields plus a "data" object mapped into GetMcInfoData. toString reports
 * only mcName and queueUrl and leaves out the inherited fields.
 */
package cn.com.pelribex.queue.beans.response;

import cn.com.pelribex.queue.beans.BaseResponse;
import cn.com.pelribex.queue.beans.business.GetMcInfoData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetMcInfoResponse extends BaseResponse {

    @SerializedName("data")
    @Expose
    public GetMcInfoData data;

    /**
     * Reads fields of data directly, printing null for them when the reply had no "data".
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("GetMcInfoResponse{");
        sb.append("mcName='").append(data == null ? null : data.mcName).append('\'');
        sb.append(",queueUrl='").append( data == null ? null : data.queueUrl).append('\'');
        // Ends with a space after the closing brace, unlike the other reply classes.
        sb.append("} ");
        return sb.toString();
    }
}
