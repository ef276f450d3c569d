/*
 * Handles progress callbacks from the queue adapter. Codes 3, 4 and 6 go through the confirmation
 * path, 2 through the call path, and any other code goes straight to the view model. initViews
 * registers this listener after NumberActionListener.
 */
package cn.com.pelribex.queue.fragments.numberlist;

import cn.com.pelribex.queue.beans.QueueBean;
import cn.com.pelribex.queue.listener.ProgressListener;
import cn.com.pelribex.queue.util.AppLogger;

class FlatNumberActionListener implements ProgressListener {
    final NumberListFragment fragment;

    FlatNumberActionListener(NumberListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgress(int position, int logic) {
        // Ignores positions past the end of the current list, so a stale position never reaches
        // get.
        if (position >= fragment.queueList.size()) return;
        QueueBean b = fragment.queueList.get(position);
        if (logic == 3 || logic == 4 || logic == 6) {
            NumberListFragment.handleConfirmOperation(fragment, position, logic);
        } else if (logic == 2) {
            NumberListFragment.handleCallOperation(fragment, position, logic);
        } else {
            fragment.viewModel.operateItem(position, logic);
        }
    }

    @Override
    public void onStatus(int position) {
        fragment.viewModel.cancelQueueItem(position);
        fragment.viewModel.loadQueue();
    }

    @Override
    public void onFinish() {
        AppLogger.log("----排号编辑操作【平版】----");
        // Unlike NumberActionListener, the finish callback saves the pending operation before
        // reloading the queue.
        fragment.viewModel.saveOperation();
        fragment.viewModel.loadQueue();
    }
}
