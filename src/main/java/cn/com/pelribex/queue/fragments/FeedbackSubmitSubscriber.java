/*
 * Observer that, once its source emits, copies the queue database into the log directory and then
 * starts the feedback upload, handing the result to FeedbackUploadSubscriber.
 */
package cn.com.pelribex.queue.fragments;

import cn.com.pelribex.queue.common.StoragePaths;
import cn.com.pelribex.queue.model.room.AppDataBase;
import cn.com.pelribex.queue.network.RxSchedulers;
import cn.com.pelribex.queue.util.PreferenceStore;
import cn.com.pelribex.queue.util.StackTraceObserver;

import com.pelribex.logfeedback.FeedBackInfo;
import com.pelribex.logfeedback.LoggerUtils;

class FeedbackSubmitSubscriber extends StackTraceObserver<Object> {


    final SettingFeedBackFragment fragment;

    FeedbackSubmitSubscriber(SettingFeedBackFragment settingFeedBackFragment) {
        this.fragment = settingFeedBackFragment;
    }

    @Override
    public void onNext(Object obj) {
        super.onNext(obj);
        // The -shm and -wal companions are copied with the main file because SQLite in write-ahead
        // mode keeps recent changes in them.
        SettingFeedBackFragment.copyFile(fragment, AppDataBase.getDbPath() + "queue-base.db", StoragePaths.LOG_DIR + "queue-base.db");
        SettingFeedBackFragment.copyFile(fragment, AppDataBase.getDbPath() + "queue-base.db-shm", StoragePaths.LOG_DIR + "queue-base.db-shm");
        SettingFeedBackFragment.copyFile(fragment, AppDataBase.getDbPath() + "queue-base.db-wal", StoragePaths.LOG_DIR + "queue-base.db-wal");
        // The message text comes from the fragment's etInfo field; getMcId is parsed as an int,
        // with a fixed fallback of 120 when it is empty.
        LoggerUtils.uploadFeedback(new FeedBackInfo("13000000000", "1.4.8", PreferenceStore.getMcName(), "示例应用", PreferenceStore.getDevId(), fragment.etInfo.getText().toString(), !PreferenceStore.getMcId().isEmpty() ? Integer.parseInt(PreferenceStore.getMcId()) : 120)).compose(RxSchedulers.ioToMain()).subscribe(new FeedbackUploadSubscriber(fragment));
    }
}
