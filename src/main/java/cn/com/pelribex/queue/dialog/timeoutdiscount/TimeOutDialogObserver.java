/*
 * Receives each list of time-out rules emitted by the observed LiveData and gives it to the
 * settings dialog's adapter. The adapter then replaces its current rows with that list.
 */
package cn.com.pelribex.queue.dialog.timeoutdiscount;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import cn.com.pelribex.queue.beans.TimeOut;

import java.util.List;

class TimeOutDialogObserver implements Observer {
    final TimeOutDiscountSettingDialog dialog;

    TimeOutDialogObserver(TimeOutDiscountSettingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onChanged(@Nullable Object timeOuts) {
        // The untyped value is cast to a TimeOut list, so the LiveData must emit only such lists.
        List<TimeOut> items = (List<TimeOut>) timeOuts;
        dialog.timeOutAdapter.replaceTimeOuts(items);
    }
}
