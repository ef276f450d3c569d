/*
 * Background service that prunes the LoggerUtils log directory. It keeps only the daily
 * yyyyMMdd.txt files for today and the previous LoggerUtils.getKeep() days, and deletes every
 * other file in that directory.
 */
package com.pelribex.logfeedback;

import android.app.IntentService;
import android.content.Intent;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.HashSet;
import java.util.Set;

public class DelLogIntentService extends IntentService {
	private static final String TAG = "DelLogIntentService";
	public static final String LOG_NAME_SUFFIX = ".txt";// 默认文件名称后缀
	public DelLogIntentService() {
		super("DelLogIntentService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		if (!Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			Log.w(TAG, "sdcard unmounted,skip dump exception");
			return;
		}
		long currentTime = System.currentTimeMillis();
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
		Set<String> set = new HashSet<>();
		// The bound is inclusive, so a keep value of 2 yields three names: today, yesterday and
		// the day before. The long literal keeps the day arithmetic in long.
		for (int i = 0; i <= LoggerUtils.getKeep(); i++) {
			// 获取前keep的清单
			set.add(dateFormat.format(currentTime - i * 24 * 60 * 60 * 1000L)+LOG_NAME_SUFFIX);
		}
		File directory = new File(LoggerUtils.getLogPath());
		if (directory.exists()) {
			File[] files = directory.listFiles();
			if (files != null && files.length > 0) {
				for (int i = 0; i < files.length; i++) {
					File mFile = files[i];
					String fileName = mFile.getName();
					if (fileName != null) {
						Log.d(TAG,fileName+"存在");
						// Any entry whose name is not in the set is deleted, whatever its suffix.
						if (!set.contains(fileName)) {
							mFile.delete();
						}
					}
				}
			}
		}
	}
}
