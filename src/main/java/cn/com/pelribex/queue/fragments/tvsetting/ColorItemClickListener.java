/*
 * Handles a tap on one swatch in a row's horizontal color strip. It stores the tapped color in the
 * row's ColorItem and repaints the row's color preview. It then makes the strip redraw so the
 * tapped swatch is drawn enlarged.
 */
package cn.com.pelribex.queue.fragments.tvsetting;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;

import cn.com.pelribex.queue.R;
import cn.com.pelribex.queue.adapters.OnItemClickListener;
import cn.com.pelribex.queue.base.BaseViewHolder2;

class ColorItemClickListener implements OnItemClickListener {
    final ColorSettingAdapter adapter;
    final ColorItem item;
    final BaseViewHolder2 holder;
    final RecyclerView recyclerView;

    ColorItemClickListener(ColorSettingAdapter adapter, ColorItem item, BaseViewHolder2 holder, RecyclerView recyclerView) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
        this.recyclerView = recyclerView;
    }

    @Override
    public void onItemClick(BaseViewHolder2 viewHolder, int position) {
        // The color is looked up in the adapter's shared palette by the tapped holder's layout
        // position; that palette is the list the strip displays, so indexes line up.
        item.setColor(adapter.colorList.get(viewHolder.getLayoutPosition()));
        holder.getView(R.id.color).setBackgroundColor(Color.parseColor(item.getColor()));
        // 刷新颜色列表
        ColorListAdapter colorListAdapter = (ColorListAdapter) recyclerView.getAdapter();
        colorListAdapter.setSelectedColor(adapter.colorList.get(viewHolder.getLayoutPosition()));
        // A full refresh is needed because two swatches change size: the old selection shrinks and
        // the new one grows.
        colorListAdapter.notifyDataSetChanged();
    }
}
