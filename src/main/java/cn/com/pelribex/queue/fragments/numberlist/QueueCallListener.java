package cn.com.pelribex.queue.fragments.numberlist;

import cn.com.pelribex.queue.beans.QueueBean;
import cn.com.pelribex.queue.dialog.chose.OnSeatSelectedListener;
import cn.com.pelribex.queue.model.UpdateQueue;

/**
 * Receives the seat chosen in ChoseDialog and performs the call for the queued item.
 */
class QueueCallListener implements OnSeatSelectedListener {
    final NumberListFragment fragment;
    final int position;
    private final QueueBean mb;

    QueueCallListener(NumberListFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
        this.mb = fragment.queueList.get(position);
    }

    @Override
    public void onSeatSelected(String str) {
        // The item is taken when the dialog opens, so a reload before the pick does not change it.
        UpdateQueue.getInstance().operateQueueWithCall(mb, str);
    }
}
