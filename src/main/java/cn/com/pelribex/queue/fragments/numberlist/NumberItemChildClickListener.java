/*
 * Maps taps on the child views of a queue row to actions. The people area opens the head-count
 * popup, the row buttons issue operation codes 2, 3, 4, 6 and 1, and the time area shows the
 * remark.
 */
package cn.com.pelribex.queue.fragments.numberlist;

import android.view.View;

import cn.com.pelribex.queue.R;
import cn.com.pelribex.queue.beans.QueueBean;

import com.chad.library.adapter.base.BaseQuickAdapter;

class NumberItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    final NumberListFragment fragment;

    NumberItemChildClickListener(NumberListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.ll_people:
                NumberListFragment.showChangePeopleDialog(fragment, view, position);
                break;
            case R.id.btn_table:// 叫号
                // Goes through handleCallOperation, which may first open a seat chooser before the
                // call is made.
                NumberListFragment.handleCallOperation(fragment, position, 2);

                break;
            case R.id.btn_remark:// 就餐
                NumberListFragment.handleConfirmOperation(fragment,position, 3);
                break;
            case R.id.btn_keep:// 过号
                NumberListFragment.handleConfirmOperation(fragment,position, 4);
                break;
            case R.id.btn_seqgf:// 删除
                NumberListFragment.handleConfirmOperation(fragment, position, 6);
                break;
            case R.id.btn_back:// 跳过
                // Code 1 is sent straight to the view model with no confirmation dialog.
                fragment.viewModel.operateItem(position, 1);
                break;
            case R.id.rl_time:
                // The item comes from the adapter, so a row without a remark shows nothing.
                NumberListFragment.showRemarkDialog(fragment, view, (QueueBean) fragment.queueAdapter.getItem(position));
                break;
            default:
                break;
        }
    }
}
