/*
 * Seat tap handler for ChoseDialogPort. It passes the tapped seat's name to the listener if one is
 * set, then dismisses the dialog.
 */
package cn.com.pelribex.queue.dialog.chose;

import cn.com.pelribex.queue.adapters.OnItemClickListener;
import cn.com.pelribex.queue.base.BaseViewHolder2;

class SeatClickListenerPort implements OnItemClickListener {
    final ChoseDialogPort port;

    SeatClickListenerPort(ChoseDialogPort getNumDialog) {
        this.port = getNumDialog;
    }

    @Override
    public void onItemClick(BaseViewHolder2 holder, int position) {
        if (port.listener != null) {
            // The position maps into port.seats, the list SeatAdapter renders.
            port.listener.onSeatSelected(port.seats.get(position).getName());
        }
        port.dismiss();
    }
}
