/*
 * RxBus observer for MobileTopActivity that logs each string event and stops voice playback when
 * the event equals RxBusConst.PLAY_COMPLETED; other events are only logged.
 */
package cn.com.pelribex.queue.activities;

import cn.com.pelribex.queue.beans.rxbus.RxBusConst;
import cn.com.pelribex.queue.util.AppLogger;
import cn.com.pelribex.queue.util.StackTraceObserver;

class PlayCompletedSubscriber
        extends StackTraceObserver {

    final MobileTopActivity activity;

    PlayCompletedSubscriber(MobileTopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object value) {
        String s = (String) value;
        AppLogger.logMessage("RxBus>>>" + s);
        if (RxBusConst.PLAY_COMPLETED.equals(s)) {
            activity.stopVoicePlayback();
        }
    }
}
