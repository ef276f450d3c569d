/*
 * Observer of string bus messages that logs each message and tells GetNumberFragment to stop
 * playback only when the message equals RxBusConst.PLAY_COMPLETED; any other message is only
 * logged.
 */
package cn.com.pelribex.queue.fragments;

import cn.com.pelribex.queue.beans.rxbus.RxBusConst;
import cn.com.pelribex.queue.util.AppLogger;
import cn.com.pelribex.queue.util.StackTraceObserver;

class PlayCompletedSubscriber extends StackTraceObserver<String> {

    final GetNumberFragment fragment;

    PlayCompletedSubscriber(GetNumberFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(String s) {
        AppLogger.logMessage("RxBus>>>" + s);
        if (RxBusConst.PLAY_COMPLETED.equals(s)) {
            fragment.stopPlayback();
        }
    }
}
