/*
 * Bundles one TvClientInfo with one PushTextSetting. The constructor sets both, and each setter
 * swaps one of them out.
 */
package cn.com.pelribex.queue.beans.config;

import cn.com.pelribex.queue.beans.TvClientInfo;
import cn.com.pelribex.queue.push.bean.PushTextSetting;

public class CustomTvConfig {
    TvClientInfo mInfo;
    PushTextSetting mPushTextSetting;

    /**
     * Stores the given references as they are, nulls included, so later changes to those objects
     * show through the getters.
     */
    public CustomTvConfig(TvClientInfo mInfo, PushTextSetting mPushTextSetting) {
        this.mInfo = mInfo;
        this.mPushTextSetting = mPushTextSetting;
    }

    public TvClientInfo getInfo() {
        return mInfo;
    }

    public PushTextSetting getPushTextSetting() {
        return mPushTextSetting;
    }

    public void setInfo(TvClientInfo mInfo) {
        this.mInfo = mInfo;
    }

    public void setPushTextSetting(PushTextSetting mPushTextSetting) {
        this.mPushTextSetting = mPushTextSetting;
    }
}
