package cn.com.pelribex.queue.fragments.top;

import cn.com.pelribex.queue.beans.QueueBean;
import cn.com.pelribex.queue.dialog.chose.OnSeatSelectedListener;
import cn.com.pelribex.queue.model.UpdateQueue;

/**
 * After a seat is picked, calls the entry at the saved position with that table name and reloads.
 */
class ChoseDialogCallback implements OnSeatSelectedListener {
	final MobileTopFragment fragment;
	final int position;
	private final QueueBean queueBean;

	ChoseDialogCallback(MobileTopFragment mobileTopFragment, int position) {
		this.fragment = mobileTopFragment;
		this.position = position;
		this.queueBean = mobileTopFragment.queueBeans.get(position);
	}

	@Override
	public void onSeatSelected(String tableName) {
		// The entry is taken when the dialog opens, so a reload before the pick does not change it.
		UpdateQueue.getInstance().operateQueueWithCall(queueBean, tableName);
		fragment.viewModel.loadQueue();
	}
}
