/*
 * Static entry point for the log library. init stores the Application, log directory and retention
 * count, which Log, delete, deleteAll and the upload chain all read, so init must run first,
 * though only Log checks that it has. Log and delete hand their work to intent services instead of
 * touching files here. uploadFeedback builds a cold Observable that zips the log directory and
 * then uploads the archive through FeedbackUploadMapper and FeedbackUploadSource. Nothing runs
 * until a subscriber arrives.
 */
package com.pelribex.logfeedback;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

public class LoggerUtils {

    private static final String TAG = "LoggerUtils";
    private static String LOG_PATH;
    private static Application mContext;
    /**
     * The default of 2 applies until init overwrites it, and the package reads it through getKeep.
     */
    private static int keep = 2;

    static int getKeep() {
        return keep;
    }

    static String getLogPath() {
        return LOG_PATH;
    }

    /**
     * 写日志，超过 200K 的内容会被截断
     */
    public static void Log(String msg) {
        if (mContext == null || TextUtils.isEmpty(LOG_PATH)) {
            throw new RuntimeException("please call init method");
        }
        // The limit is 200 * 1024 = 204800 chars, counted in chars rather than bytes, so a
        // 300000-char message keeps only its first 204800 chars.
        if (!TextUtils.isEmpty(msg) && msg.length() > 200 * 1024) {
            msg = msg.substring(0, 200 * 1024);
        }
        Intent intent = new Intent(mContext, WriteLogIntentService.class);
        // Appending an empty string turns a null message into the text null.
        intent.putExtra("msg", msg + "");
        mContext.startService(intent);
    }

    /**
     * 启动日志删除服务
     */
    public static void delete() {
        Intent intent = new Intent(mContext, DelLogIntentService.class);
        mContext.startService(intent);
    }
    public static void deleteAll() {
        //删除所有
        File fileDir = new File(LOG_PATH);
        if (fileDir.exists()) {
            File[] files = fileDir.listFiles();
            for (File f : files) {
                f.delete();
            }
        }
    }
    /**
     * 初始化，并启动日志删除服务
     */
    public static void init(Application context, String dir, int k) {
        mContext = context;
        LOG_PATH = dir;
        keep = k;
        delete();
    }

    /**
     * 上传日志
     */
    public static Observable<Object> uploadFeedback(final FeedBackInfo info) {
        return zipFile().flatMap(new FeedbackUploadMapper(info));
    }

    private static Observable<File> zipFile() {
        return Observable.create(new ObservableOnSubscribe<File>() {
            @Override
            public void subscribe(ObservableEmitter<File> emitter) throws Exception {
                if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    throw new FeedbackException("没有SD卡");
                }
                // The old archive is deleted before the directory is listed, so it is not packed
                // into the new one. The new archive is created only after listFiles runs, so it is
                // not listed either.
                File dir = new File(LOG_PATH);
                File targetFile = new File(dir, "TCSLLOGS.zip");
                if (targetFile.exists()) {
                    targetFile.delete();
                }
                File[] logs = dir.listFiles();
                // listFiles returns null when the path is not a directory, and that case gives the
                // same error as an empty directory.
                if (logs == null || logs.length == 0) {
                    throw new FeedbackException("没有日志文件");
                }
                List<File> files = Arrays.asList(logs);
                try {
                    ZipUtils.zipFiles(files, targetFile);
                } catch (IOException ignored) {
                    throw new FeedbackException("压缩文件失败");
                }
                emitter.onNext(targetFile);
                emitter.onComplete();
            }
        });
    }

    public static Observable upload(File file, FeedBackInfo info) {
        return Observable.create(new FeedbackUploadSource(info, file));
    }
}
