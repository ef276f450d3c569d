/*
 * Checks the feedback fields and, if they all pass, hands the archive path to LogFeedBackManager
 * and relays its callbacks to an RxJava emitter. A failed check throws from subscribe, and
 * Observable.create passes that to the subscriber as onError, so no upload starts. A finished
 * upload emits one placeholder Object and completes. A failed upload ends in onError carrying the
 * manager's message.
 */
package com.pelribex.logfeedback;

import android.text.TextUtils;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;

public final class FeedbackUploadSource implements ObservableOnSubscribe {
    public final FeedBackInfo feedBackInfo;
    public final File logFile;

    @Override
    public final void subscribe(final ObservableEmitter emitter) throws FeedbackException {
        FeedBackInfo info = this.feedBackInfo;
        File file = this.logFile;

        // The phone must be exactly 11 characters, so a 10-character value such as 1380013800
        // fails here. The checks run in this order, so only the first failing field is reported.
        if (TextUtils.isEmpty(info.getPhone()) || info.getPhone().length() != 11) {
            throw new FeedbackException("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u8054\u7cfb\u65b9\u5f0f");
        } else if (TextUtils.isEmpty(info.getInfo())) {
            throw new FeedbackException("\u53cd\u9988\u4fe1\u606f\u4e0d\u80fd\u4e3a\u7a7a\u3002");
        } else if (TextUtils.isEmpty(info.getDeviceId())) {
            throw new FeedbackException("\u8bbe\u5907\u4fe1\u606f\u4e0d\u80fd\u4e3a\u7a7a\u3002");
        } else if (TextUtils.isEmpty(info.getOrganization())) {
            throw new FeedbackException("\u7ec4\u7ec7\u4fe1\u606f\u4e0d\u80fd\u4e3a\u7a7a\u3002");
        } else if (TextUtils.isEmpty(info.getProductName())) {
            throw new FeedbackException("\u4ea7\u54c1\u540d\u79f0\u4e0d\u80fd\u4e3a\u7a7a\u3002");
        } else if (TextUtils.isEmpty(info.getVersion())) {
            throw new FeedbackException("\u4ea7\u54c1\u7248\u672c\u4fe1\u606f\u4e0d\u80fd\u4e3a\u7a7a\u3002");
        } else {
            LogFeedBackManager manager = LogFeedBackManager.getInstance();
            String path = file.getPath();
            // Writes the archive path into the caller's FeedBackInfo object, which still holds it
            // after subscribe returns.
            info.setErrLogPath(path);
            manager.uploadLog(info, new LogFeedBackManager.OnUploadListener() {

                @Override
                public void onUploadFailed(LogFeedBackManager.OnUploadListener listener, int errorCode, String msg) {
                    emitter.onError(new FeedbackException(msg));
                }

                @Override
                public void onUploadFinish(LogFeedBackManager.OnUploadListener listener) {
                    // Subscribers only learn that the upload finished, because the emitted value
                    // carries no data.
                    Object result = new Object();
                    emitter.onNext(result);
                    emitter.onComplete();
                }

            });
        }
    }

    public FeedbackUploadSource(FeedBackInfo feedBackInfo, File logFile) {
        this.feedBackInfo = feedBackInfo;
        this.logFile = logFile;
    }
}
