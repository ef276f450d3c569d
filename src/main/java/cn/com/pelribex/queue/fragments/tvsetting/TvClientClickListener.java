/*
 * Handles a tap in the terminal list popup. It reports the tapped TvClientInfo to the dialog's
 * listener, if one is set, and then closes the popup; with no listener, the tap only dismisses it.
 */
package cn.com.pelribex.queue.fragments.tvsetting;

import cn.com.pelribex.queue.adapters.OnItemClickListener;
import cn.com.pelribex.queue.base.BaseViewHolder2;
import cn.com.pelribex.queue.beans.TvClientInfo;

class TvClientClickListener implements OnItemClickListener {
    final TvClientDialog dialog;
    final TvClientAdapter adapter;

    TvClientClickListener(TvClientDialog dialog, TvClientAdapter adapter) {
        this.dialog = dialog;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(BaseViewHolder2 viewHolder, int position) {
        if (dialog.listener != null) {
            // The item is taken from the adapter's own list at the position given to the callback.
            dialog.listener.onSelected((TvClientInfo) adapter.getItems().get(position));
        }
        dialog.dismiss();
    }
}
