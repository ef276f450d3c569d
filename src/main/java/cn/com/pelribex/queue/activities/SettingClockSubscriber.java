/*
 * Refreshes the settings header clock on each interval tick, ignoring the tick number and
 * formatting the current time to the minute.
 */
package cn.com.pelribex.queue.activities;

import java.text.SimpleDateFormat;
import java.util.Date;

import cn.com.pelribex.queue.util.StackTraceObserver;

class SettingClockSubscriber extends StackTraceObserver<Long> {
    final SettingActivity activity;

    SettingClockSubscriber(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Long aLong) {
        SimpleDateFormat df=new SimpleDateFormat("yyyy-MM-dd HH:mm");
        activity.tvTime.setText(df.format(new Date()));//当前系统时间
    }

    /**
     * Registering here lets onDestroy stop the ticks; the activity's disposables must exist before
     * subscribe.
     */
    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d) {
        activity.disposables.add(d);
    }
}
