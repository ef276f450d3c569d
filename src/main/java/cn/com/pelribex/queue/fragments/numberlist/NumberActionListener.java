/*
 * Routes adapter progress callbacks: codes 3, 4 and 6 go through handleConfirmOperation, 2 through
 * handleCallOperation, and any other code straight to operateItem. Status and finish callbacks
 * reload the queue.
 */
package cn.com.pelribex.queue.fragments.numberlist;

import cn.com.pelribex.queue.listener.ProgressListener;

class NumberActionListener implements ProgressListener {
    final NumberListFragment fragment;

    NumberActionListener(NumberListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgress(int position, int logic) {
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
        // Cancels the item, then reloads so the list shows the change.
        fragment.viewModel.cancelQueueItem(position);
        fragment.viewModel.loadQueue();
    }

    @Override
    public void onFinish() {
        fragment.viewModel.loadQueue();
    }
}
