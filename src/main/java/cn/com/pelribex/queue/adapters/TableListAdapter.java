/*
 * Lists queue tables as selectable chips. Each chip shows a people range, or a name for special or
 * vip entries, with an optional type prefix. A badge shows the table's queue size, and the chip
 * whose id matches selectedId is drawn selected.
 */
package cn.com.pelribex.queue.adapters;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import cn.com.pelribex.queue.R;
import cn.com.pelribex.queue.model.room.table.QueueTableBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TableListAdapter extends BaseQuickAdapter {

    /**
     * Compared with each bean id on bind; 0 starts with no chip selected unless a table has id 0.
     */
    private int selectedId = 0;

    public TableListAdapter(@Nullable List data) {
        super(R.layout.item_table_list, data);
    }


    public int getSelectedId() {
        return selectedId;
    }

    public void setSelectedId(int selectedId) {
        // The list rebinds only when the id actually changes.
        if (selectedId != this.selectedId) {
            this.selectedId = selectedId;
            notifyDataSetChanged();
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        QueueTableBean bean = (QueueTableBean) item;

        String text;
        // Ids -1 and -2 show their name. Others show a range such as min 2 and max 4 giving
        // "2-4人", while the last table shows "7人+" for min 7.
        if (bean.getId().intValue() == -1 || bean.getId().intValue() == -2) {
            text = bean.getName();
        } else {
            if (!bean.isLast()) {
                text = bean.getMinPeople() + "-" + bean.getMaxPeople() + "人";
            } else {
                text = bean.getMinPeople() + "人+";
            }
        }
        if (bean.isVip()) {
            text = bean.getName();
        }
        // A vip row with type "T" and name "V" becomes "(T)V". A non-vip row becomes "(T)" plus
        // the name plus the range text, e.g. "(T)A2-4人".
        if (!TextUtils.isEmpty(bean.getTypeStr())) {
            if (bean.isVip()) {
                text = new StringBuilder().append("(")
                        .append(bean.getTypeStr()).append(")".concat(text)).toString();
            } else {
                text = new StringBuilder().append("(")
                        .append(bean.getTypeStr()).append(")".concat(bean.getName()).concat(text)).toString();
            }
        }
        ((TextView) helper.getView(R.id.tv_table_number))
                .setSelected(selectedId == bean.getId());
        helper.setText(R.id.tv_table_number, text);

        // The badge is hidden for id -2 and for an empty queue.
        helper.setVisible(R.id.corner, bean.getId() != -2 && bean.getQueueSize() != 0)
                .setText(R.id.tv_tip, bean.getQueueSize() + "");
    }
}
