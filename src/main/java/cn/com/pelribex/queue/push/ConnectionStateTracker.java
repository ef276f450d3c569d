/*
 * Keeps one shared record of the last close state and its reason, and logs only changes: a first
 * close, a close with a new reason, or an open after a close. getInstance lazily creates the
 * single instance that every caller shares.
 */
package cn.com.pelribex.queue.push;

import android.text.TextUtils;

import cn.com.pelribex.queue.util.AppLogger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 * 记录连接状态的帮助类
 */
public class ConnectionStateTracker {
    private static ConnectionStateTracker instance;
    private String state;
    private String closeReason;
    private ArrayList<String> eventList;
    private SimpleDateFormat dateFormat;

    private ConnectionStateTracker() {
        state = "";
        closeReason = "";
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:ss:mm");
        eventList = new ArrayList<>();
    }

    public static ConnectionStateTracker getInstance() {
        if (instance == null) {
            instance = new ConnectionStateTracker();
        }

        return instance;
    }

    /**
     * With state empty, only onClose is taken. Once closed, a repeat onClose with the same reason
     * returns without logging, and onOpen logs and clears both fields. Any other expectedState
     * changes nothing.
     */
    public void updateState(String expectedState, String reason) {
        boolean needRecord = false;
        if (TextUtils.isEmpty(this.state)) {
            if ("onClose".equals(expectedState)) {
                state = expectedState;
                closeReason = reason;
                needRecord = true;
            }
        } else {
            if ("onClose".equals(expectedState)) {
                this.state = expectedState;
                if (closeReason.equals(reason)) {
                    // 重复了
                    return;
                } else {
                    closeReason = reason;
                    needRecord = true;
                }
            } else if ("onOpen".equals(expectedState)) {
                needRecord = true;
                this.state = "";
                closeReason = "";
            }
        }


        if (needRecord) {
            // Example: onClose with reason timeout logs [onClose]timeout.
            String message = "[" + expectedState + "]" + reason;
            AppLogger.logMessage(message);
        }
    }
}
