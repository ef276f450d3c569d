/*
 * Receives each emitted list of time-out rules and gives it to the setting fragment's adapter. The
 * adapter replaces its displayed rows with that list.
 */
package cn.com.pelribex.queue.dialog.timeoutdiscount;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import cn.com.pelribex.queue.beans.TimeOut;

import java.util.List;

class TimeOutFragmentObserver implements Observer {
    final TimeOutSettingFragment fragment;

    TimeOutFragmentObserver(TimeOutSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(@Nullable Object timeOuts) {
        // The raw value is cast to a TimeOut list, so only such lists may be emitted.
        List<TimeOut> items = (List<TimeOut>) timeOuts;
        fragment.adapter.replaceTimeOuts(items);
    }
}
