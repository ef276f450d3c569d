/*
 * Gson model with an integer mc_id, an integer type and the voice_updatetime string. The field
 * names match the JSON keys, and missing numbers read as 0.
 */
package cn.com.pelribex.queue.push.bean;

import com.google.gson.annotations.SerializedName;

public class PushSynBean {

    @SerializedName("mc_id")
    private int mc_id;
    @SerializedName("type")
    private int type;
    /**
     * Kept as the raw string; no date parsing happens here.
     */
    @SerializedName("voice_updatetime")
    private String voice_updatetime;

    public int getMc_id() {
        return mc_id;
    }

    public int getType() {
        return type;
    }

    public String getVoice_updatetime() {
        return voice_updatetime;
    }

    public void setMc_id(int mc_id) {
        this.mc_id = mc_id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVoice_updatetime(String voice_updatetime) {
        this.voice_updatetime = voice_updatetime;
    }
}
