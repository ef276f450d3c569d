/*
 * Holds fixed paths under the external storage root for logs, queue data and logos. The logo path
 * has no trailing slash, unlike the other two, so callers must add one before appending a file
 * name.
 */
package cn.com.pelribex.queue.common;

import android.os.Environment;

public class StoragePaths {

    /**
     * log日志根目录
     */
    public static final String LOG_DIR = Environment.getExternalStorageDirectory().getPath() + "/tcslpaiduilog/";

    /**
     * queue根目录
     */
    public static final String QUEUE_DIR = Environment.getExternalStorageDirectory().getPath() + "/queue/";

    /**
     * queue logo根目录
     */
    public static final String LOGO_DIR = Environment.getExternalStorageDirectory().getPath() + "/queuelogo";
}
