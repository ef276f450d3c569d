/*
 * Passes a page's tableId and queueType into a new MobileTopFragmentViewModel built with
 * QueueApplication's instance. A requested class that MobileTopFragmentViewModel cannot be
 * assigned to throws IllegalArgumentException.
 */
package cn.com.pelribex.queue.fragments.top;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;

import cn.com.pelribex.queue.activities.QueueApplication;

public class MobileTopFragmentViewModelFactory implements ViewModelProvider.Factory {

    private int tableId;
    private int queueType;

    public MobileTopFragmentViewModelFactory(int tableId, int queueType) {
        this.tableId = tableId;
        this.queueType = queueType;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (modelClass.isAssignableFrom(MobileTopFragmentViewModel.class)) {
            return (T) new MobileTopFragmentViewModel(QueueApplication.getInstance(), tableId, queueType);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
