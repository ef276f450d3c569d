/*
 * Holds the six configuration sections of a config reply, each kept as an unparsed string that
 * Gson fills from the JSON key of the same name. It does not extend BaseResponse.
 * GetConfigResponse embeds it under "data", and prints it through this toString.
 */
package cn.com.pelribex.queue.beans.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetConfigDataResponse {
@SerializedName("printConfig")
@Expose
public String printConfig;

    @SerializedName("tableConfig")
    @Expose
    public String tableConfig;

    @SerializedName("voiceConfig")
    @Expose
    public String voiceConfig;

    @SerializedName("commonConfig")
    @Expose
    public String commonConfig;

    @SerializedName("settingTvConfig")
    @Expose
    public String settingTvConfig;

    @SerializedName("customTvConfig")
    @Expose
    public String customTvConfig;


    @Override
    public String toString() {
        // Each value is wrapped in single quotes, and a missing section prints as
        // printConfig='null'.
        final StringBuilder sb = new StringBuilder("GetConfigResponse{");
        sb.append("printConfig='").append(printConfig).append('\'');
        sb.append(", tableConfig='").append(tableConfig).append('\'');
        sb.append(", voiceConfig='").append(voiceConfig).append('\'');
        sb.append(", commonConfig='").append(commonConfig).append('\'');
        sb.append(", settingTvConfig='").append(settingTvConfig).append('\'');
        sb.append(", customTvConfig='").append(customTvConfig).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
