/*
 * Removes the clicked row's seat from the adapter's shared list, using the holder's current layout
 * position, then redraws the whole list so later rows renumber.
 */
package cn.com.pelribex.queue.dialog.seatupdate;

import android.view.View;

class DeleteSeatListener implements View.OnClickListener {
    final SeatsUpdateAdapter adapter;
    final SeatsUpdateAdapter.ViewHolder holder;

    DeleteSeatListener(SeatsUpdateAdapter adapter, SeatsUpdateAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        adapter.getSeats().remove(holder.getLayoutPosition());
        adapter.notifyDataSetChanged();
    }
}
