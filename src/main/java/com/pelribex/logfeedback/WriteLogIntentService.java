/*
 * Appends the message carried in each intent to a per-day file in the log directory, as one
 * timestamped line. IntentService runs the handler on its worker thread, one intent at a time.
 */
package com.pelribex.logfeedback;

import android.app.IntentService;
import android.content.Intent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 把日志 (extra "msg") 追加到日志目录下当天的 yyyyMMdd.txt
 */
public class WriteLogIntentService extends IntentService {

    public WriteLogIntentService() {
        super("WriteLogIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        File directory = new File(LoggerUtils.getLogPath());
        directory.mkdirs();
        Date now = new Date();
        // The file name and the line's time both come from the same Date, so a line written just
        // after midnight lands in the new day's file with a matching time.
        File file = new File(directory, new SimpleDateFormat("yyyyMMdd").format(now) + DelLogIntentService.LOG_NAME_SUFFIX);
        // The true flag opens the file in append mode, so earlier lines of the day are kept;
        // try-with-resources closes the writer even when write throws.
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file, true), "UTF-8")) {
            writer.write(new SimpleDateFormat("HH:mm:ss.SSS").format(now) + " " + intent.getStringExtra("msg") + "\n");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
