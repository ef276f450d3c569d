/*
 * Request bean whose three private fields are set only by the constructor and have no getters or
 * setters. Reflection-based serialization such as Gson is therefore the only way to reach them.
 * GetVoiceUrlResponse is its paired type.
 */
package cn.com.pelribex.queue.beans.request;

import cn.com.pelribex.queue.beans.BaseRequest;
import cn.com.pelribex.queue.beans.BaseResponse;
import cn.com.pelribex.queue.beans.response.GetVoiceUrlResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 获取语音相关信息的Request
 */
public class GetVoiceUrlRequest extends BaseRequest {
    @SerializedName("mcid")
    @Expose
    private int mcid;
    /**
     * The Java field is named type, but it is written under the JSON key "voiceType".
     */
    @SerializedName("voiceType")
    @Expose
    private int type; // 语音类型
    @SerializedName("updateTime")
    @Expose
    private String updateTime;

    public GetVoiceUrlRequest(int mcid, int type, String updateTime) {
        this.mcid = mcid;
        this.type = type;
        this.updateTime = updateTime;
    }


    @Override
    public Class<? extends BaseResponse> getResponseClass() {
        return GetVoiceUrlResponse.class;
    }
}
