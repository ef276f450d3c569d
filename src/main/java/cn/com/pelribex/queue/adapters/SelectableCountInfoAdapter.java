/*
 * Renders a horizontal strip of table filters. The name gets an optional type prefix, the selected
 * position is highlighted, and position-based backgrounds give the strip rounded ends.
 */
package cn.com.pelribex.queue.adapters;

import android.content.Context;
import android.text.TextUtils;

import cn.com.pelribex.queue.R;
import cn.com.pelribex.queue.base.BaseRecyclerAdapter;
import cn.com.pelribex.queue.base.BaseViewHolder2;
import cn.com.pelribex.queue.beans.CountInfoBean;
import cn.com.pelribex.queue.util.PreferenceStore;

import java.util.List;

public class SelectableCountInfoAdapter extends BaseRecyclerAdapter {

    /**
     * Read once at construction.
     */
    boolean showType = PreferenceStore.isTableTypeFlag();

    /**
     * -1 means no row is selected, since no layout position matches it.
     */
    private int selectedPosition = -1;

    public SelectableCountInfoAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    protected void bindViewHolder(BaseViewHolder2 viewHolder, Object o) {
        CountInfoBean bean = (CountInfoBean) o;
        int pos = viewHolder.getLayoutPosition();

        // Type "H" with name "A" gives "H-A" only when the flag is on and the type is non-empty.
        String name = showType && !TextUtils.isEmpty(bean.getTypeStr())
                ? (bean.getTypeStr() + "-" + bean.getName()) : bean.getName();
        viewHolder.setText(R.id.table_desc, name);
        if (pos == selectedPosition) {
            viewHolder.getView(R.id.table_desc).setSelected(true);
        } else {
            viewHolder.getView(R.id.table_desc).setSelected(false);
        }

        // pos 0 is checked first, so a one-item list gets the left background rather than the
        // right.
        if (pos == 0) {
            viewHolder.setBackgroundRes(R.id.table_desc, R.drawable.item_bg_selector_left);
        } else if (pos == items.size() - 1) {
            viewHolder.setBackgroundRes(R.id.table_desc, R.drawable.item_bg_selector_right);
        } else {
            viewHolder.setBackgroundRes(R.id.table_desc, R.drawable.item_bg_selector_center);
        }
    }

    /**
     * Does not notify the adapter; the highlight moves only when rows are rebound.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.filter_table_type_item;
    }
}
