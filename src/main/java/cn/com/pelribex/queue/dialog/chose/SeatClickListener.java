/*
 * Seat tap handler for ChoseDialog. It reports the tapped seat's name to the dialog's listener
 * when one is set, then dismisses.
 */
package cn.com.pelribex.queue.dialog.chose;

import cn.com.pelribex.queue.adapters.OnItemClickListener;
import cn.com.pelribex.queue.base.BaseViewHolder2;

class SeatClickListener implements OnItemClickListener {
    final ChoseDialog dialog;

    SeatClickListener(ChoseDialog getNumDialog) {
        this.dialog = getNumDialog;
    }

    @Override
    public void onItemClick(BaseViewHolder2 holder, int position) {
        if (dialog.listener != null) {
            // The position indexes dialog.seats, the same list the seat adapter shows.
            dialog.listener.onSeatSelected(dialog.seats.get(position).getName());
        }
        dialog.dismiss();
    }
}
