/*
 * Forwards a tap on a table row's call button to the adapter's listener as onCall, with the row's
 * layout position read at tap time; with no listener set, it does nothing.
 */
package cn.com.pelribex.queue.adapters;

import android.view.View;

class TableCallClickListener implements View.OnClickListener {
    final TableAdapter adapter;
    final TableAdapter.TableViewHolder viewHolder;

    TableCallClickListener(TableAdapter adapter, TableAdapter.TableViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View v) {
        if(adapter.listener!=null)
            adapter.listener.onCall(viewHolder.getLayoutPosition());
    }
}
