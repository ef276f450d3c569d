package cn.com.pelribex.queue.activities;

import cn.com.pelribex.queue.util.AppLogger;

import lib.keepalive.core.KeepAliveConfig;

/**
 * Told when the keep-alive services stop; the stop goes into the app's log.
 */
class ActivityStopListener implements KeepAliveConfig.OnStopListener {

    /**
     * Held only to put the screen's class name into the log line.
     */
    final BaseTopActivity activity;

    ActivityStopListener(BaseTopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStop() {
        AppLogger.logMessage("保活服务已停止: " + activity.getClass().getSimpleName());
    }
}
