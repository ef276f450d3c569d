/*
 * Sets up process-wide services at start: the shared instance, file logging, crash reporting
 * tagged with store, device and user values from preferences, and a background thread that stops
 * all voice playback. It also counts started activities to notice when the app leaves the
 * foreground, recording that moment in lastBackgroundTime.
 */
package cn.com.pelribex.queue.activities;

import android.app.Activity;
import android.os.Bundle;
import android.support.multidex.MultiDexApplication;

import cn.com.pelribex.queue.common.StoragePaths;
import cn.com.pelribex.queue.push.voice.VoiceFactory;
import cn.com.pelribex.queue.util.AppLogger;
import cn.com.pelribex.queue.util.PreferenceStore;

import com.pelribex.logfeedback.LoggerUtils;
import com.tencent.bugly.crashreport.CrashReport;

public class QueueApplication extends MultiDexApplication {

    /**
     * Assigned in onCreate; getInstance returns null before that runs.
     */
    private static QueueApplication instance;
    private int startedActivityCount;
    /**
     * Wall-clock milliseconds of the last time the started-activity count fell to zero; stays 0
     * until the app first goes to the background.
     */
    public static long lastBackgroundTime;

    public static QueueApplication getInstance() {
        return instance;
    }

    private void startVoicePush() {
        VoiceFactory.stopAll();

    }

    @Override public void onCreate() {
        super.onCreate();
        QueueApplication.instance = this;
        LoggerUtils.init(this, StoragePaths.LOG_DIR, 2);

        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(this);
        strategy.setAppChannel("示例渠道");
        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", true, strategy);
        //自定义key-value，上传后会在信息中显示
        CrashReport.putUserData(this, "mcid",PreferenceStore.getMcId().toString());
        CrashReport.putUserData(this, "mcname", PreferenceStore.getMcName());
        CrashReport.putUserData(this, "devid", PreferenceStore.getDevId());
        CrashReport.setUserId(PreferenceStore.getUserId());

        // Stopping voice playback runs on its own thread, so onCreate does not wait for it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                startVoicePush();
            }
        }).start();

        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            // Start and stop arrive in pairs for each activity, so the count tracks visible
            // activities; e.g. opening B from A goes 1, 2, then 1 when A stops, and reaches 0 only
            // when B stops too.
            @Override public void onActivityStarted(Activity activity) {
                startedActivityCount++;
            }

            @Override public void onActivityResumed(Activity activity) {

            }

            @Override public void onActivityPaused(Activity activity) {

            }

            @Override public void onActivityStopped(Activity activity) {
                startedActivityCount--;
                if (startedActivityCount == 0) {
                    AppLogger.logMessage("-----------------程序运行在后台-----------------");
                    lastBackgroundTime = System.currentTimeMillis();
                }
            }

            @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override public void onActivityDestroyed(Activity activity) {

            }
        });
    }
}
