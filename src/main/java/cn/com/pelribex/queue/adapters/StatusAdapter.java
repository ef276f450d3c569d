/*
 * Shows paging cells for a status strip. Code "100" becomes a green clear label, "200" shows an
 * image with no text, and any other string appears as black text.
 */
package cn.com.pelribex.queue.adapters;

import android.content.Context;
import android.view.View;

import cn.com.pelribex.queue.R;
import cn.com.pelribex.queue.base.BaseRecyclerAdapter;
import cn.com.pelribex.queue.base.BaseViewHolder2;

import java.util.List;

public class StatusAdapter extends BaseRecyclerAdapter {
    public StatusAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    protected void bindViewHolder(BaseViewHolder2 holder, Object item) {
        String status = (String) item;
        // Each branch sets the visibility of both views, so a recycled cell never keeps the
        // previous cell's state.
        if (status.equals("100")) {
            holder.setText(R.id.tv_content, "清空");
            holder.setTextColor(R.id.tv_content, context.getResources().getColor(R.color.green_11));
            holder.setVisibility(R.id.tv_content, View.VISIBLE);
            holder.setVisibility(R.id.img_view, View.GONE);
        } else if (status.equals("200")) {
            holder.setVisibility(R.id.tv_content, View.GONE);
            holder.setVisibility(R.id.img_view, View.VISIBLE);
        } else {
            holder.setText(R.id.tv_content, status);
            holder.setTextColor(R.id.tv_content, context.getResources().getColor(R.color.black1));
            holder.setVisibility(R.id.tv_content, View.VISIBLE);
            holder.setVisibility(R.id.img_view, View.GONE);
        }

    }


    @Override
    protected int getLayoutId() {
        return R.layout.item_page_tv_layout;
    }
}
