/*
 * Wraps the config reply: BaseResponse fields plus a "data" object deserialized into
 * GetConfigDataResponse. toString prints only data, through that object's toString, or null when
 * it is absent.
 */
package cn.com.pelribex.queue.beans.response;

import cn.com.pelribex.queue.beans.BaseResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetConfigResponse extends BaseResponse {

    @SerializedName("data")
    @Expose
    public GetConfigDataResponse data;


    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("GetConfigResponse{");
        sb.append("data=").append(data);
        sb.append('}');
        return sb.toString();
    }

}
