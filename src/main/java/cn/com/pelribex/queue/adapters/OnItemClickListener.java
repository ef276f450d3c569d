/*
 * Callback for a tapped row, given its view holder and position.
 */
package cn.com.pelribex.queue.adapters;

import cn.com.pelribex.queue.base.BaseViewHolder2;

public interface OnItemClickListener {
    void onItemClick(BaseViewHolder2 holder, int position);
}
