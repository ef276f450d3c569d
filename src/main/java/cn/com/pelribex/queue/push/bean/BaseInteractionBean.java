/*
 * Gson model holding the JSON "PushAction" string; it is null when the key is absent from parsed
 * JSON.
 */
package cn.com.pelribex.queue.push.bean;

import com.google.gson.annotations.SerializedName;

public class BaseInteractionBean {
    @SerializedName("PushAction")
    private String pushAction;

    public String getPushAction() {
        return pushAction;
    }

    public void setPushAction(String pushAction) {
        this.pushAction = pushAction;
    }
}
