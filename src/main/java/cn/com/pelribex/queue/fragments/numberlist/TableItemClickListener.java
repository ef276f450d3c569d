/*
 * Switches the shown table when a tab in the table list is tapped. It scrolls the queue list to
 * the top, marks the tab selected, updates the queue adapter mode and the view model's table, and
 * broadcasts the new id.
 */
package cn.com.pelribex.queue.fragments.numberlist;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.com.pelribex.queue.app.AppCache;
import cn.com.pelribex.queue.beans.rxbus.RxbusTableId;
import cn.com.pelribex.queue.databinding.FragmentNumberListBinding;
import cn.com.pelribex.queue.model.room.table.QueueTableBean;
import cn.com.pelribex.queue.util.RxBus;

import com.chad.library.adapter.base.BaseQuickAdapter;

class TableItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final NumberListFragment fragment;

    TableItemClickListener(NumberListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        QueueTableBean bean = (QueueTableBean) fragment.tableAdapter.getItem(position);

        int id = bean.getId();
        ((LinearLayoutManager) fragment.binding.firstList.getLayoutManager()).scrollToPosition(0);

        fragment.tableAdapter.setSelectedId(id);
        fragment.queueAdapter.setQueueMode(id);
        // setTableInfo also reloads the queue, so no separate loadQueue is needed.
        fragment.viewModel.setTableInfo(id, bean.getTypeId());

        RxBus.getInstance().post(new RxbusTableId(id));

        // Mirrors the selected id into the shared cache, as the title observer does.
        AppCache.count = fragment.tableAdapter.getSelectedId();
    }
}
