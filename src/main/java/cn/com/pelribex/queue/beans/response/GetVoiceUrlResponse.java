/*
 * The "data" object maps into URLData, which resolves from this same package.
 */
package cn.com.pelribex.queue.beans.response;

import cn.com.pelribex.queue.beans.BaseResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetVoiceUrlResponse extends BaseResponse {

    @SerializedName("data")
    @Expose
    public URLData data;
}
