/*
 * Bridges zipping and uploading: used as the flatMap function in LoggerUtils.uploadFeedback, it
 * turns each emitted archive File into an upload Observable for the stored FeedBackInfo.
 */
package com.pelribex.logfeedback;

import io.reactivex.functions.Function;

import java.io.File;

public final class FeedbackUploadMapper implements Function {
    public final FeedBackInfo feedBackInfo;

    @Override
    public final Object apply(Object file) {
        FeedBackInfo info = this.feedBackInfo;
        File zipFile = (File) file;
        return LoggerUtils.upload(zipFile, info);
    }

    public FeedbackUploadMapper(FeedBackInfo feedBackInfo) {
        this.feedBackInfo = feedBackInfo;
    }
}
