/*
 * Lists TV clients in a RecyclerView, one tv_client_item row each, labelled with the client's id
 * and name.
 */
package cn.com.pelribex.queue.fragments.tvsetting;

import cn.com.pelribex.queue.R;
import cn.com.pelribex.queue.base.BaseRecyclerAdapter;
import cn.com.pelribex.queue.base.BaseViewHolder2;
import cn.com.pelribex.queue.beans.TvClientInfo;

import java.util.List;

public class TvClientAdapter extends BaseRecyclerAdapter {
    public TvClientAdapter(List list) {
        super(list);
    }

    @Override
    protected void bindViewHolder(BaseViewHolder2 holder, Object item) {
        // The cast assumes that the list passed to the constructor holds only TvClientInfo items.
        TvClientInfo info = (TvClientInfo) item;
        // For example, id 7 with name Hall gives the fixed prefix followed by "(id:7):Hall".
        holder.setText(R.id.tv_name, "终端名称(id:" + info.getId() + "):" + info.getName());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.tv_client_item;
    }
}
