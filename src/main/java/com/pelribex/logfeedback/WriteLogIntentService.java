package com.pelribex.logfeedback;

import android.app.IntentService;
import android.content.Intent;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;

/**
 * Appends the "msg" extra, with its time, to today's log file (yyyyMMdd.txt) in the log directory,
 * the files that DelLogIntentService keeps or deletes.
 */
public class WriteLogIntentService extends IntentService {

	public WriteLogIntentService() {
		super("WriteLogIntentService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		long now = System.currentTimeMillis();
		File directory = new File(LoggerUtils.getLogPath());
		directory.mkdirs();
		File file = new File(directory, new SimpleDateFormat("yyyyMMdd").format(now) + DelLogIntentService.LOG_NAME_SUFFIX);
		try {
			FileWriter writer = new FileWriter(file, true);
			try {
				writer.write(new SimpleDateFormat("HH:mm:ss.SSS").format(now) + " " + intent.getStringExtra("msg") + "\n");
			} finally {
				writer.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
