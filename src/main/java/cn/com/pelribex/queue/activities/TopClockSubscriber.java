/*
 * Updates the top screen's status text with the current time to the minute on each tick; the tick
 * value itself is not used.
 */
package cn.com.pelribex.queue.activities;

import java.text.SimpleDateFormat;
import java.util.Date;

import cn.com.pelribex.queue.util.StackTraceObserver;

class TopClockSubscriber extends StackTraceObserver<Long> {
    final TopActivity activity;

    TopClockSubscriber(TopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Long aLong) {
        SimpleDateFormat df=new SimpleDateFormat("yyyy-MM-dd HH:mm");
        activity.tvStatus.setText(df.format(new Date()));//当前系统时间
    }

    /**
     * Registers the subscription in the activity's disposables, which must already exist when
     * subscribe is called.
     */
    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d) {
        activity.disposables.add(d);
    }
}
