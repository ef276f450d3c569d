/*
 * Fills a statistics row for one table. It shows the display name, the total, seated and lost
 * counts with their people counts, the seated and lost percentages, and the average wait.
 */
package cn.com.pelribex.queue.adapters;

import android.content.Context;
import android.text.TextUtils;

import cn.com.pelribex.queue.R;
import cn.com.pelribex.queue.base.BaseRecyclerAdapter;
import cn.com.pelribex.queue.base.BaseViewHolder2;
import cn.com.pelribex.queue.beans.CountInfoBean;

import java.util.List;

public class CountInfoAdapter extends BaseRecyclerAdapter {
    public CountInfoAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    protected void bindViewHolder(BaseViewHolder2 holder, Object item) {
        CountInfoBean bean = (CountInfoBean) item;
        if (bean != null) {
            // The type is appended after the name, e.g. name "A" with type "B" gives "A-B". An
            // empty type leaves just the name.
            String name = TextUtils.isEmpty(bean.getTypeStr()) ? bean.getName() : bean.getName().concat("-" + bean.getTypeStr());
            holder.setText(R.id.table_desc, name);
            // The count comes first and the people count follows in brackets, e.g. 5 and 12 give
            // "5(12)".
            holder.setText(R.id.tv_total, bean.getTotalQty() + "(" + bean.getTotalPeoQty() + ")");
            holder.setText(R.id.tv_eaten, bean.getEatQty() + "(" + bean.getEatPeoQty() + ")");
            holder.setText(R.id.tv_lost, bean.getLostQty() + "(" + bean.getLostPeoQty() + ")");
            // The int cast drops the fraction, so 66.7 shows as "66%".
            holder.setText(R.id.tv_eaten_percent, (int) bean.getEatPercent() + "%");
            holder.setText(R.id.tv_lost_percent, (int) bean.getLostPercent() + "%");
            holder.setText(R.id.tv_ave_time, bean.getWaitAverage() + "");
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.count_table_item_new;
    }
}
