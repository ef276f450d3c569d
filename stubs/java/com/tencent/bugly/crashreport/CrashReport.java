// Stand-in for Bugly's CrashReport (its served jar is empty): a crash-report service is not rebuilt here.
// It keeps what the app hands it and sends nothing.
package com.tencent.bugly.crashreport;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class CrashReport {

    private static final Map<String, String> userData = new HashMap<>();
    private static String userId;

    public static void initCrashReport(Context context, String appId, boolean debug, UserStrategy strategy) {
    }

    public static void putUserData(Context context, String key, String value) {
        userData.put(key, value);
    }

    public static void setUserId(String id) {
        userId = id;
    }

    public static class UserStrategy {
        private String appChannel;

        public UserStrategy(Context context) {
        }

        public void setAppChannel(String channel) {
            appChannel = channel;
        }
    }
}
