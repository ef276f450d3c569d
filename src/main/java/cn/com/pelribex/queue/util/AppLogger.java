/*
 * Forwards log text to LoggerUtils.Log. It first adds either "[QLog]" through ActionLogger.concat
 * or a bracketed caller tag, and log is a plain alias of logMessage.
 */
package cn.com.pelribex.queue.util;

import com.pelribex.logfeedback.LoggerUtils;

import common.support.shared.helper.ActionLogger;

public class AppLogger {

    public static final int ZERO = 0;
    public static int logLevel = ZERO;

    public static void logMessage(String content) {
        // Any content containing Push_Keep is dropped before prefixing, and a null content throws
        // NullPointerException here.
        if (content.contains("Push_Keep")) {
            return;
        }
        content = ActionLogger.concat("[QLog]", content);
        try {
            LoggerUtils.Log(content);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logWithTag(String tag, String content) {
        if (content.contains("Push_Keep")) {
            return;
        }
        content = "[" + tag + "]" + content;
        try {
            LoggerUtils.Log(content);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void log(String content) {
        logMessage(content);
    }
}
