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

    QueueCallListener(NumberListFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onSeatSelected(String str) {
        // Reads the item at dialog-close time. If the list was reloaded meanwhile, the position
        // may point to another item or be out of range.
        QueueBean mb = fragment.queueList.get(position);
        UpdateQueue.getInstance().operateQueueWithCall(mb, str);
    }
}
