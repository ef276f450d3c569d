package com.pelribex.logfeedback;

import e.a.C.o;

import java.io.File;

public final class FeedbackUploadMapper implements o {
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
