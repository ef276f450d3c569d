/*
 * Tab adapter for the full-screen seat picker. The selected table id is drawn green with an
 * underline and the others black with no underline. Each label is the name, optionally prefixed by
 * the type text, followed by the count in parentheses. Unlike SeatCountAdapter, position 0 gets no
 * special label.
 */
package cn.com.pelribex.queue.dialog.chose;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import common.text.builder.util.ActionLogger;
import cn.com.pelribex.queue.R;
import cn.com.pelribex.queue.base.BaseRecyclerAdapter;
import cn.com.pelribex.queue.base.BaseViewHolder2;
import cn.com.pelribex.queue.beans.SeatCountBean;
import cn.com.pelribex.queue.util.PreferenceStore;

import java.util.List;

public class SeatCountPortAdapter extends BaseRecyclerAdapter {
    /**
     * It stays 0 until setSelectedTableId is called, and it is matched against each bean's table
     * id.
     */
    private int selectedTableId;
    // true 如果开启类型说明 并且类型说明不为空 则显示类型说明
    boolean showTypeName = PreferenceStore.isTableTypeFlag();

    /**
     * showTypeName is read when the adapter is built, so a later preference change shows only in a
     * new adapter.
     */
    public SeatCountPortAdapter(Context context, List datas) {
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
            holder.setVisibility(R.id.underline, View.INVISIBLE);
        }

        // If typeStr is "A", the name is "Small" and the count is 5, the label is A-Small(5). With
        // the flag off or typeStr empty it is Small(5).
        String tableCode = showTypeName && !TextUtils.isEmpty(countBean.getTypeStr()) ?
                countBean.getTypeStr() + "-" + countBean.getName() : countBean.getName();
        holder.setText(R.id.tv_table, ActionLogger.startBuilder(tableCode, "(").append(countBean.getCount()).append(")").toString());
    }

    /**
     * This does not redraw; the highlight updates on the next bind.
     */
    public void setSelectedTableId(int selectedTableId) {
        this.selectedTableId = selectedTableId;
    }
}
