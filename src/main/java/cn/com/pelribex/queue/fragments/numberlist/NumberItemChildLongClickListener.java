/*
 * Long-pressing a row's time area cancels that queue item directly through the view model, without
 * a confirmation or a reload.
 */
package cn.com.pelribex.queue.fragments.numberlist;

import android.view.View;

import cn.com.pelribex.queue.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

class NumberItemChildLongClickListener implements BaseQuickAdapter.OnItemChildLongClickListener {
    final NumberListFragment fragment;

    NumberItemChildLongClickListener(NumberListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {

        switch (view.getId()) {
            case R.id.rl_time:
                fragment.viewModel.cancelQueueItem(position);
                break;
            default:
                break;
        }
        // Returning false reports the long press as not consumed, whatever the view id.
        return false;
    }
}
