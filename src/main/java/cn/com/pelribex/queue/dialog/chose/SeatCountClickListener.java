/*
 * Tab tap handler for ChoseDialog. It reads the tapped tab's table id, marks it selected and asks
 * the presenter to reload the tabs and seats for that id.
 */
package cn.com.pelribex.queue.dialog.chose;

import cn.com.pelribex.queue.adapters.OnItemClickListener;
import cn.com.pelribex.queue.base.BaseViewHolder2;

class SeatCountClickListener implements OnItemClickListener {
    final ChoseDialog dialog;

    SeatCountClickListener(ChoseDialog getNumDialog) {
        this.dialog = getNumDialog;
    }

    @Override
    public void onItemClick(BaseViewHolder2 holder, int position) {
        int tableId = dialog.seatCounts.get(position).getTableId();
        // The selection is set before loading, so the tab redraw triggered by showSeatCounts shows
        // the new tab.
        dialog.seatCountAdapter.setSelectedTableId(tableId);
        ((ChoseDialogPresenter) dialog.presenter).loadSeats(tableId);
    }
}
