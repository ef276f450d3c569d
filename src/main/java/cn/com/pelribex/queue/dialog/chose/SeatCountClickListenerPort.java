/*
 * Tab tap handler for ChoseDialogPort. It takes the tapped tab's table id, selects it on the tab
 * adapter and reloads through the presenter.
 */
package cn.com.pelribex.queue.dialog.chose;

import cn.com.pelribex.queue.adapters.OnItemClickListener;
import cn.com.pelribex.queue.base.BaseViewHolder2;

class SeatCountClickListenerPort implements OnItemClickListener {
    final ChoseDialogPort port;

    SeatCountClickListenerPort(ChoseDialogPort getNumDialog) {
        this.port = getNumDialog;
    }

    @Override
    public void onItemClick(BaseViewHolder2 holder, int position) {
        int tableId = port.seatCounts.get(position).getTableId();
        // The selection must be set before loadSeats, whose showSeatCounts call redraws the tabs.
        port.seatCountAdapter.setSelectedTableId(tableId);
        ((ChoseDialogPresenter) port.presenter).loadSeats(tableId);
    }
}
