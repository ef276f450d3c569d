/*
 * Confirm-button listener built by handleOperation. A click runs operateItem with the stored
 * position and operation code.
 */
package cn.com.pelribex.queue.fragments.top;

import android.view.View;

class OperateClickListener implements View.OnClickListener {
	final MobileTopFragment fragment;
	final int position;
	final int operateType;

	OperateClickListener(MobileTopFragment mobileTopFragment, int position, int operateType) {
		this.fragment = mobileTopFragment;
		this.position = position;
		this.operateType = operateType;
	}

	@Override
	public void onClick(View v) {
		fragment.viewModel.operateItem(position, operateType);
	}
}
