/*
 * Item-click handler for the table-type list that makes the clicked type the only selected one and
 * records it on GetNumberFragment as selectedTableType.
 */
package cn.com.pelribex.queue.fragments;

import android.view.View;

import cn.com.pelribex.queue.adapters.QueueSelectTableTypeAdapter;
import cn.com.pelribex.queue.model.room.table.QueueTableTypeBean;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class TableTypeClickListener implements BaseQuickAdapter.OnItemClickListener {
  public final GetNumberFragment fragment;
  public final QueueSelectTableTypeAdapter adapter;

  public TableTypeClickListener(final GetNumberFragment fragment, final QueueSelectTableTypeAdapter adapter) {
    this.fragment = fragment;
    this.adapter = adapter;
  }

  @Override
  public final void onItemClick(final BaseQuickAdapter adapter, final View view, final int position) {
    final GetNumberFragment fragment = this.fragment;
    final QueueSelectTableTypeAdapter typeAdapter = this.adapter;
    final QueueTableTypeBean typeBean = (QueueTableTypeBean) typeAdapter.getItem(position);

    // isSelect is 1 for the selected type and 0 otherwise. A click on the type that is already
    // selected does nothing. Any other click first resets every item to 0, so exactly one item
    // ends at 1, and then the whole list redraws because the row of the previous selection changed
    // too. Example: the flags [1,0,0] and a click at position 2 give [0,0,1].
    if (typeBean.getIsSelect() != 1) {
      for (final QueueTableTypeBean bean : typeAdapter.getData()) bean.setIsSelect(0);

      fragment.selectedTableType = typeBean;
      typeBean.setIsSelect(1);
      typeAdapter.notifyDataSetChanged();
    }
  }
}
