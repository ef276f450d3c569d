/*
 * Fills a compact statistics row with only the table name and the average wait. It reuses the full
 * statistics layout, so its other fields are left as the layout sets them.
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

public class SimpleCountInfoAdapter extends BaseRecyclerAdapter {

    boolean showType = PreferenceStore.isTableTypeFlag();

    public SimpleCountInfoAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    protected void bindViewHolder(BaseViewHolder2 viewHolder, Object o) {
        CountInfoBean bean = (CountInfoBean) o;
        // Type "H" with name "A" gives "H-A" when the flag is on and the type is non-empty.
        String name = showType && !TextUtils.isEmpty(bean.getTypeStr())
                ? (bean.getTypeStr() + "-" + bean.getName()) : bean.getName();
        viewHolder.setText(R.id.table_desc, name);
        // Concatenation with "" turns the numeric average into text.
        viewHolder.setText(R.id.tv_ave_time, bean.getWaitAverage() + "");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.count_table_item_new;
    }
}
