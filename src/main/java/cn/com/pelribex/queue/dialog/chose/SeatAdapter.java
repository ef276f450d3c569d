/*
 * Grid adapter that draws each QueueSeatBean as its name and code in the item_seat layout.
 */
package cn.com.pelribex.queue.dialog.chose;

import android.content.Context;

import cn.com.pelribex.queue.R;
import cn.com.pelribex.queue.base.BaseRecyclerAdapter;
import cn.com.pelribex.queue.base.BaseViewHolder2;
import cn.com.pelribex.queue.model.room.table.QueueSeatBean;

import java.util.List;

class SeatAdapter extends BaseRecyclerAdapter {
    /**
     * The list is raw, so elements are cast in bindViewHolder; it must contain only QueueSeatBean
     * objects.
     */
    public SeatAdapter(Context context, List datas) {
        super(context, datas);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_seat;
    }

    @Override
    protected void bindViewHolder(BaseViewHolder2 holder, Object data) {
        // An element of another type would throw ClassCastException when its row is bound.
        QueueSeatBean seatBean = (QueueSeatBean) data;
        holder.setText(R.id.tvName, seatBean.getName());
        holder.setText(R.id.tvCode, seatBean.getCode());
    }
}
