/*
 * Labels operation rows in a simple text list. The two codes "101" and "102" become the words for
 * delete and clear, and any other string is shown unchanged.
 */
package cn.com.pelribex.queue.adapters;

import android.content.Context;

import cn.com.pelribex.queue.R;
import cn.com.pelribex.queue.base.BaseRecyclerAdapter;
import cn.com.pelribex.queue.base.BaseViewHolder2;

import java.util.List;

public class OperationAdapter extends BaseRecyclerAdapter {

    public OperationAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    protected void bindViewHolder(BaseViewHolder2 holder, Object item) {
        // Items must be non-null strings; a null item would throw at equals.
        String operation = (String) item;
        if (operation.equals("101")) {
            holder.setText(R.id.tv_content, "删除");
        } else if (operation.equals("102")) {
            holder.setText(R.id.tv_content, "清空");
        } else {
            holder.setText(R.id.tv_content, operation);
        }

    }


    @Override
    protected int getLayoutId() {
        return R.layout.text_view_layout_simple;
    }
}
