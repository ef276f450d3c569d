package cn.com.pelribex.queue.adapters;

import android.widget.TextView;

import cn.com.pelribex.queue.R;
import cn.com.pelribex.queue.model.room.table.QueueTableTypeBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Description://增加排队选择桌台类型
 */

public class QueueSelectTableTypeAdapter extends BaseQuickAdapter<QueueTableTypeBean, BaseViewHolder> {


    /**
     * Single-layout list of table types to pick from when adding to the queue.
     */
    public QueueSelectTableTypeAdapter() {
        super(R.layout.table_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, QueueTableTypeBean item) {
        QueueTableTypeBean bean = (QueueTableTypeBean) item;

        helper.setText(R.id.tv_table_num, bean.getTypeName());
        TextView textView = (TextView) helper.getView(R.id.tv_table_num);
        // isSelect 1 marks the chosen type with a blue border, and any other value (or none: the
        // distinct type query leaves it unset) gets the gray one.
        if (Integer.valueOf(1).equals(bean.getIsSelect())) {
            textView.setTextColor(mContext.getResources().getColor(R.color.blue_7a));
            textView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_blue_border_2));
        } else {
            textView.setTextColor(mContext.getResources().getColor(R.color.black1));
            textView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_gray_border));
        }
    }
}
