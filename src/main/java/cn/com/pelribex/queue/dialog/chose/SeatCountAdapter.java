/*
 * Adapter for the table-type tabs. The tab whose table id equals the selected id is drawn green
 * with its underline shown; the others are black with the underline hidden. Position 0 shows the
 * bean's name and count, and later positions show a min-max range with the count.
 */
package cn.com.pelribex.queue.dialog.chose;

import android.content.Context;
import android.view.View;

import cn.com.pelribex.queue.R;
import cn.com.pelribex.queue.base.BaseRecyclerAdapter;
import cn.com.pelribex.queue.base.BaseViewHolder2;
import cn.com.pelribex.queue.beans.SeatCountBean;

import java.util.List;

public class SeatCountAdapter extends BaseRecyclerAdapter {
    /**
     * Compared with each bean's table id while binding. It starts at 0 until set.
     */
    private int selectedTableId;

    public SeatCountAdapter(Context context, List datas) {
        super(context, datas);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_seat_count;
    }

    @Override
    protected void bindViewHolder(BaseViewHolder2 holder, Object data) {
        SeatCountBean countBean = (SeatCountBean) data;
        if (countBean.getTableId() == selectedTableId) {
            holder.setTextColor(R.id.tv_table, context.getResources().getColor(R.color.green_11));
            holder.setVisibility(R.id.underline, View.VISIBLE);
        } else {
            holder.setTextColor(R.id.tv_table, context.getResources().getColor(R.color.black1));
            // INVISIBLE keeps the underline's space, so tab heights do not change with selection.
            holder.setVisibility(R.id.underline, View.INVISIBLE);
        }
        // Position 0 is the "全部" entry the presenter inserts. Name 全部 with count 7 shows 全部(7). A
        // bean with min 2, max 4 and count 3 shows 2-4(3).
        if (holder.getAdapterPosition() == 0) {
            holder.setText(R.id.tv_table, countBean.getName() + "(" + countBean.getCount() + ")");
        } else {
            holder.setText(R.id.tv_table, countBean.getMin() + "-" + countBean.getMax() + "(" + countBean.getCount() + ")");
        }
    }

    /**
     * No redraw happens here. The new highlight appears on the next bind, such as the
     * notifyDataSetChanged in showSeatCounts.
     */
    public void setSelectedTableId(int selectedTableId) {
        this.selectedTableId = selectedTableId;
    }
}
