/*
 * Presenter that moves TV display settings between PreferenceStore and the SettingView.
 * loadSettings copies each stored value into the view. saveSettings validates the roll speed,
 * writes every value, and rebuilds a SettingTvConfig from what was just stored. It then pushes a
 * settings message to all clients and runs a shop-info upload task. A view must be attached before
 * either method is called, since both use it.
 */
package cn.com.pelribex.queue.fragments.tvsetting;

import android.text.TextUtils;

import cn.com.pelribex.queue.beans.config.SettingTvConfig;
import cn.com.pelribex.queue.model.task.TaskManager;
import cn.com.pelribex.queue.push.manager.MessageFactory;
import cn.com.pelribex.queue.push.manager.PushClient;
import cn.com.pelribex.queue.util.PreferenceStore;

public class SettingPresenterImpl extends SettingPresenter {


    /**
     * The lifecycle hooks do nothing; each call reads or writes PreferenceStore directly.
     */
    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void saveSettings(String title, boolean showVideo, boolean hideTake, boolean callStopVideo, boolean rolling, String rollSpeed, String rollingText, boolean hideWait, boolean hideMaxnum) {
        // A null or empty roll speed is rejected before parsing, because Integer.parseInt would
        // throw on it.
        if (TextUtils.isEmpty(rollSpeed)) {
            view.showToast("滚动速度不能为空");
            return;
        }
        // Only the upper bound is checked: "150" is rejected, while "0" passes. A non-numeric
        // value such as "abc" throws NumberFormatException at this point.
        if (Integer.parseInt(rollSpeed) > 100) {
            view.showToast("滚动速度最大为100");
            return;
        }
        PreferenceStore.setTvTitle(title);
        PreferenceStore.setTvShowVideo(showVideo);
        PreferenceStore.setTvHideTake(hideTake);
        PreferenceStore.setTvCallStopVideo(callStopVideo);
        PreferenceStore.setTvRolling(rolling);
        PreferenceStore.setTvRollingText(rollingText);
        PreferenceStore.setTvRollSpeed(rollSpeed);
        PreferenceStore.setTvHideWait(hideWait);
        PreferenceStore.setTvHideMaxnum(hideMaxnum);
        view.showToast("保存成功");

        // The config is filled from the store rather than from the parameters, so it mirrors
        // exactly what was just persisted.
        SettingTvConfig info = new SettingTvConfig();
        info.setTvTitle(PreferenceStore.getTvTitle());
        info.setTvShowVideo(PreferenceStore.isTvShowVideo());
        info.setTvHideTake(PreferenceStore.isTvHideTake());
        info.setTvHideMaxnum(PreferenceStore.isTvHideMaxnum());
        info.setTvHideWait(PreferenceStore.isTvHideWait());
        info.setTvCallStopVideo(PreferenceStore.isTvCallStopVideo());
        info.setTvRolling(PreferenceStore.isTvRolling());
        info.setTvRollSpeed(PreferenceStore.getTvRollSpeed());
        info.setRollingText(PreferenceStore.getTvRollingText());
        PreferenceStore.setSettingTvConfig(info);
        // Sent to every client only after the config is stored, using a message that
        // MessageFactory creates without arguments.
        PushClient.getInstance().pushToAll(MessageFactory.newPushSettingBean());

        // 同步到平台
        TaskManager.getInstance().newPutShopInfoTask();
        // A new upload task is created first, and then the runnable that TaskManager returns is
        // executed to sync the settings to the platform.
        TaskManager.getInstance().executeRunnable(TaskManager.getInstance().getPutShopInfoRunnable());
    }

    @Override
    public void loadSettings() {
        // Each setter receives the stored value unchanged; the roll speed stays a string, in the
        // form it was saved.
        view.setTitle(PreferenceStore.getTvTitle());
        view.setShowVideo(PreferenceStore.isTvShowVideo());
        view.setHideTake(PreferenceStore.isTvHideTake());
        view.setCallStopVideo(PreferenceStore.isTvCallStopVideo());
        view.setRolling(PreferenceStore.isTvRolling());
        view.setRollSpeed(PreferenceStore.getTvRollSpeed());
        view.setRollingText(PreferenceStore.getTvRollingText());
        view.setHideWait(PreferenceStore.isTvHideWait());
        view.setHideMaxnum(PreferenceStore.isTvHideMaxnum());
    }


}
