/*
 * Runs the item operation once the confirmation dialog's confirm button is clicked. It passes the
 * position and operation code captured when the dialog was built.
 */
package cn.com.pelribex.queue.fragments.numberlist;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
    final NumberListFragment fragment;
    final int position;
    final int logic;

    ConfirmClickListener(NumberListFragment fragment, int position, int logic) {
        this.fragment = fragment;
        this.position = position;
        this.logic = logic;
    }

    @Override
    public void onClick(View v) {
        fragment.viewModel.operateItem(position, logic);
    }
}
