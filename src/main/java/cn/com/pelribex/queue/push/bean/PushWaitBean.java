/*
 * Gson model pairing a nested PushRequestBean under the key pushRequestBean with a waitinfos list
 * of PushWaitinfoBean rows. Both are null when their keys are absent, and the getters return the
 * stored references.
 */
package cn.com.pelribex.queue.push.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PushWaitBean {

    @SerializedName("pushRequestBean")
    private PushRequestBean pushRequestBean;

    @SerializedName("waitinfos")
    private List<PushWaitinfoBean> waitinfos;

    public PushRequestBean getPushRequestBean() {
        return pushRequestBean;
    }

    public List<PushWaitinfoBean> getWaitinfos() {
        return waitinfos;
    }

    public void setPushRequestBean(PushRequestBean pushRequestBean) {
        this.pushRequestBean = pushRequestBean;
    }

    public void setWaitinfos(List<PushWaitinfoBean> waitinfos) {
        this.waitinfos = waitinfos;
    }
}
