/*
 * Fills waiting-information rows from push beans, one bean per row, with the row layout supplied
 * through the base adapter's layout hook.
 */
package cn.com.pelribex.queue.adapters;

import android.content.Context;

import cn.com.pelribex.queue.R;
import cn.com.pelribex.queue.base.BaseRecyclerAdapter;
import cn.com.pelribex.queue.base.BaseViewHolder2;
import cn.com.pelribex.queue.push.bean.PushWaitinfoBean;

import java.util.List;

public class WaitingInfoAdapter extends BaseRecyclerAdapter {
    public WaitingInfoAdapter(Context context, List dataList) {
        super(context, dataList);
    }

    @Override
    protected void bindViewHolder(BaseViewHolder2 holder, Object data) {
        // Every item in the data list must be a PushWaitinfoBean, or this cast throws
        // ClassCastException.
        PushWaitinfoBean waitinfoBean = (PushWaitinfoBean)data;
        holder.getLayoutPosition();
        holder.setText(R.id.txt_name,waitinfoBean.getName());
        // Each value cell shows its matching getter: the wait cell shows getWait, call shows
        // getCall, and take shows getTake.
        holder.setText(R.id.txt_wait_value, waitinfoBean.getWait() + "");
        // getCall and getTake go to setText without the string conversion used for getWait.
        holder.setText(R.id.txt_call_value,waitinfoBean.getCall());
        holder.setText(R.id.txt_take_value,waitinfoBean.getTake());

    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_wait_info;
    }
}
