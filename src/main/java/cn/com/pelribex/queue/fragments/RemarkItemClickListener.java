/*
 * Item-click handler for the fragment's remark list that flips the selected flag of the clicked
 * remark and redraws only that row.
 */
package cn.com.pelribex.queue.fragments;

import cn.com.pelribex.queue.adapters.OnItemClickListener;
import cn.com.pelribex.queue.base.BaseViewHolder2;
import cn.com.pelribex.queue.beans.ConstRemarkBean;

public final class RemarkItemClickListener implements OnItemClickListener {
  public final GetNumberFragment fragment;

  public RemarkItemClickListener(final GetNumberFragment param) {
    this.fragment = param;
  }

  @Override
  public final void onItemClick(final BaseViewHolder2 holder, final int position) {
    final GetNumberFragment fragment = this.fragment;
    final ConstRemarkBean bean = (ConstRemarkBean)
      fragment.remarkAdapter.getItems().get(position);

    // The flag is toggled, not set, so a second click on the same remark clears it again; position
    // must be a valid index into the remarkAdapter items, which hold ConstRemarkBean entries.
    bean.setSelect(!bean.isSelect());
    fragment.remarkAdapter.notifyItemChanged(position);
  }
}
