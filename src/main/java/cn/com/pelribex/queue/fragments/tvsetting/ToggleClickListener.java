/*
 * Expands or collapses one settings row. It flips the ColorItem's selected flag and asks the
 * adapter to rebind that row, where the flag decides the icon and the visibility of the detail
 * area.
 */
package cn.com.pelribex.queue.fragments.tvsetting;

import android.view.View;

import cn.com.pelribex.queue.base.BaseViewHolder2;

class ToggleClickListener implements View.OnClickListener {
    final ColorSettingAdapter adapter;
    final ColorItem item;
    final BaseViewHolder2 holder;

    ToggleClickListener(ColorSettingAdapter adapter, ColorItem item, BaseViewHolder2 holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        item.setSelected(!item.isSelected());
        // The layout position is read at click time, so it matches the row's current place in the
        // list.
        adapter.notifyItemChanged(holder.getLayoutPosition());
    }
}
