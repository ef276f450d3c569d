/*
 * Shows preset remarks in a grid cell. The selected flag chooses between a filled round green
 * shape and a rounded green outline.
 */
package cn.com.pelribex.queue.adapters;

import android.content.Context;
import android.widget.TextView;

import cn.com.pelribex.queue.R;
import cn.com.pelribex.queue.base.BaseRecyclerAdapter;
import cn.com.pelribex.queue.base.BaseViewHolder2;
import cn.com.pelribex.queue.beans.ConstRemarkBean;

import java.util.List;

public class RemarkAdapter extends BaseRecyclerAdapter<ConstRemarkBean> {

    private Context context;

    public RemarkAdapter(Context context, List list) {
        // This constructor passes no context to the base class, so the context is kept here for
        // loading resources.
        super(list);
        this.context = context;
    }

    @Override
    protected void bindViewHolder(BaseViewHolder2 holder, Object item) {
        ConstRemarkBean bean = (ConstRemarkBean) item;
        TextView textView = (TextView) holder.getView(R.id.text_view);
        textView.setText(bean.getRemark());
        // isSelect is read on each bind, so toggling it needs a data-changed notification before
        // the view updates.
        if (bean.isSelect()) {
            textView.setBackground(context.getResources().getDrawable(R.drawable.shape_green_round));
        } else {
            textView.setBackground(context.getResources().getDrawable(R.drawable.shape_green_radius));
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.gridview_item;
    }
}
