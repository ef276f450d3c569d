/*
 * Builds the BasePushBean messages this side pushes out, each tagged with an action string that
 * names its kind: reply envelopes, stored credentials, TV display settings and queue wait info.
 * Every method creates a fresh envelope and reads its payload from PreferenceStore at the moment
 * of the call. The per-TV text setting comes from TvClientStore instead. No state is held between
 * calls. The wait-info message is lazy: it is built inside an RxJava map, once per list the
 * WaitModel source emits, and only after something subscribes.
 */
package cn.com.pelribex.queue.push.manager;

import cn.com.pelribex.queue.util.PreferenceStore;
import cn.com.pelribex.queue.util.TvClientStore;
import cn.com.pelribex.queue.model.WaitModel;
import cn.com.pelribex.queue.push.bean.BasePushBean;
import cn.com.pelribex.queue.push.bean.PushRequestBean;
import cn.com.pelribex.queue.push.bean.PushSettingBean;
import cn.com.pelribex.queue.push.bean.PushWaitBean;
import cn.com.pelribex.queue.push.bean.PwdBean;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

public class MessageFactory {
    /**
     * 创建错误响应
     * @param msg 错误信息
     * @return BasePushBean
     */
    public static BasePushBean newErrorBean(String msg) {
        // Error reply: errorCode -1 with the same "get_ok" action that newOkBean uses, so the two
        // replies differ only in errorCode and msg.
        BasePushBean basePushBean = new BasePushBean();
        basePushBean.setPushAction("get_ok");
        basePushBean.setErrorCode(-1);
        basePushBean.setMsg(msg);
        return basePushBean;
    }

    /**
     * 创建成功响应
     * @param msg 信息
     * @return BasePushBean
     */
    public static BasePushBean newOkBean(String msg) {
        BasePushBean basePushBean = new BasePushBean();
        basePushBean.setPushAction("get_ok");
        basePushBean.setMsg(msg);
        basePushBean.setErrorCode(0);
        return basePushBean;
    }

    /**
     * 密码信息推送
     * @return BasePushBean
     */
    public static BasePushBean<PwdBean> newPwdBean() {
        BasePushBean<PwdBean> basePushBean = new BasePushBean<>();
        // The five stored values are read now, so a later change in PreferenceStore only shows up
        // in messages built after it.
        basePushBean.setData(
                new PwdBean(PreferenceStore.getUserId(),
                        PreferenceStore.getPassword(),
                        PreferenceStore.getMcName(),
                        PreferenceStore.getRsaPub(),
                        PreferenceStore.getGcName()));
        basePushBean.setPushAction("pwd");
        return basePushBean;
    }

    /**
     * 推送设置到tv端
     * @return BasePushBean
     */
    public static BasePushBean<PushSettingBean> newPushSettingBean() {
        BasePushBean<PushSettingBean> basePushBean = new BasePushBean<>();
        PushSettingBean pushSettingBean = new PushSettingBean();
        pushSettingBean.setTitle(PreferenceStore.getTvTitle());
        pushSettingBean.setShowVideo(PreferenceStore.isTvShowVideo());
        pushSettingBean.setShowRolling(PreferenceStore.isTvRolling());
        pushSettingBean.setRollingText(PreferenceStore.getTvRollingText());
        // The speed is stored as text and parsed here; "5" becomes 5, while a non-numeric value
        // such as "" makes Integer.parseInt throw NumberFormatException out of this method.
        pushSettingBean.setRollSpeed(Integer.parseInt(PreferenceStore.getTvRollSpeed()));
        pushSettingBean.setHideTake(PreferenceStore.isTvHideTake());
        pushSettingBean.setCallStopVideo(PreferenceStore.isTvCallStopVideo());
        // Text settings come straight from PreferenceStore here; this is the one field in which
        // newPushSettingBeanWithText differs.
        pushSettingBean.setTextSetting(PreferenceStore.getTvTextSetting());
        pushSettingBean.setHideWait(PreferenceStore.isTvHideWait());
        pushSettingBean.setHideMaxnum(PreferenceStore.isTvHideMaxnum());
        basePushBean.setData(pushSettingBean);
        basePushBean.setPushAction("Push_Setting");
        return basePushBean;
    }

    /**
     * 推送设置到tv端
     * @return BasePushBean
     */
    public static BasePushBean<PushSettingBean> newPushSettingBeanWithText(String tvId) {
        BasePushBean<PushSettingBean> basePushBean = new BasePushBean<>();
        PushSettingBean pushSettingBean = new PushSettingBean();
        pushSettingBean.setTitle(PreferenceStore.getTvTitle());
        pushSettingBean.setShowVideo(PreferenceStore.isTvShowVideo());
        pushSettingBean.setShowRolling(PreferenceStore.isTvRolling());
        pushSettingBean.setRollingText(PreferenceStore.getTvRollingText());
        pushSettingBean.setRollSpeed(Integer.parseInt(PreferenceStore.getTvRollSpeed()));
        pushSettingBean.setHideTake(PreferenceStore.isTvHideTake());
        pushSettingBean.setCallStopVideo(PreferenceStore.isTvCallStopVideo());
        // If this device's own stored TV id is "123456", the TvClientStore lookup uses that
        // literal and the tvId argument is ignored; otherwise the argument picks the entry.
        if (PreferenceStore.getTvId().equals("123456")) {
            pushSettingBean.setTextSetting(TvClientStore.getPushSetting("123456"));
        } else {
            pushSettingBean.setTextSetting(TvClientStore.getPushSetting(tvId));
        }
        pushSettingBean.setHideWait(PreferenceStore.isTvHideWait());
        pushSettingBean.setHideMaxnum(PreferenceStore.isTvHideMaxnum());
        basePushBean.setData(pushSettingBean);
        basePushBean.setPushAction("Push_Setting");
        return basePushBean;
    }

    /**
     * 创建等待信息推送
     * @return BasePushBean<PushWaitBean>
     */
    public static Observable<BasePushBean<PushWaitBean>> newPushWaitBean() {
        // Each list emitted by getWaitInfo becomes one Push_Wait_Info message, and errors from the
        // source pass through map untouched to the subscriber.
        return WaitModel.getInstance().getWaitInfo()
                .map(new Function<List, BasePushBean<PushWaitBean>>() {
                    @Override
                    public BasePushBean<PushWaitBean> apply(List waitInfoBeans) throws Exception {
                        BasePushBean<PushWaitBean> basePushBean = new BasePushBean<>();
                        PushWaitBean pushWaitBean = new PushWaitBean();
                        // The emitted raw List is passed through as is; its element type is not
                        // checked here.
                        pushWaitBean.setWaitinfos(waitInfoBeans);
                        // Device id and app version are read at emission time, not when
                        // newPushWaitBean is called, and are sent together with the literal
                        // "40000".
                        pushWaitBean.setPushRequestBean(new PushRequestBean(PreferenceStore.getMcId()
                                ,PreferenceStore.getAppVersionName(),"40000"));
                        basePushBean.setData(pushWaitBean);
                        basePushBean.setPushAction("Push_Wait_Info");
                        return basePushBean;
                    }
                });
    }
}
