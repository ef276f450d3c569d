/*
 * Timer observer fed every 30 minutes by BaseTopViewModel.onStart. Once the clear hour has passed,
 * it posts dayChangeEvent when today differs from the stored last open date, then stores today.
 */
package cn.com.pelribex.queue.activities;

import android.text.TextUtils;

import cn.com.pelribex.queue.util.PreferenceStore;
import cn.com.pelribex.queue.util.StackTraceObserver;

import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.Date;

class DayChangeSubscriber
        extends StackTraceObserver {

    final BaseTopViewModel viewModel;

    DayChangeSubscriber(BaseTopViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // Stored so the view model can dispose this timer in onStart and onCleared.
        viewModel.timerDisposable = disposable;
    }

    @Override
    public void onNext(Object value) {
        Long aLong = (Long) value;
        SimpleDateFormat sdf = new SimpleDateFormat("HH");
        Date date = new Date(System.currentTimeMillis());
        String currentTime = sdf.format(date);
        // Before the clear hour the tick returns without touching any date; with clear time 04,
        // hour 02 returns here.
        if (currentTime.compareTo(PreferenceStore.getClearDataTime()) < 0) {
            return;
        }
        viewModel.today = new SimpleDateFormat("yyyy-MM-dd")
                .format(System.currentTimeMillis());
        viewModel.lastOpenDate = PreferenceStore.getLastOpenTime();
        // An empty stored date posts nothing, but today is still stored below, so the first change
        // is caught on a later day.
        if (!TextUtils.isEmpty(viewModel.lastOpenDate) && !viewModel.today.equals(viewModel.lastOpenDate)) {
            viewModel.dayChangeEvent.postValue(true);
        }
        // Today is not stored when it equals the epoch start date. Storing it also makes
        // BaseTopViewModel.onResume see the same date and skip its own clear.
        if (!"1970-01-01".equals(viewModel.today)) {
            PreferenceStore.setLastOpenTime(viewModel.today);
        }
    }
}
