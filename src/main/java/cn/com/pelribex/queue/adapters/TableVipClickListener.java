/*
 * Toggles a table row's VIP state, stores it in the bean, resets the bean's people range to match,
 * then asks the adapter to rebind that row.
 */
package cn.com.pelribex.queue.adapters;

import android.view.View;

import cn.com.pelribex.queue.model.room.table.QueueTableBean;

class TableVipClickListener implements View.OnClickListener {
    final TableAdapter adapter;
    final TableAdapter.TableViewHolder viewHolder;
    final QueueTableBean tableBean;
    final int position;

    TableVipClickListener(TableAdapter adapter, TableAdapter.TableViewHolder viewHolder, QueueTableBean tableBean, int position) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
        this.tableBean = tableBean;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        viewHolder.vipCheckBox.setSelected(!viewHolder.vipCheckBox.isSelected());
        tableBean.setVip(viewHolder.vipCheckBox.isSelected());
        if(tableBean.isVip()){
            // VIP tables get a people range of 0 to 10 and others 1 to 3; the rebind below pushes
            // these numbers into the edit fields.
            tableBean.setMinPeople(0);
            tableBean.setMaxPeople(10);
        }else{
            tableBean.setMinPeople(1);
            tableBean.setMaxPeople(3);
        }
        adapter.notifyItemChanged(position);
    }
}
