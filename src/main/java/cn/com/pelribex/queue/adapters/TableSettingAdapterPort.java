/*
 * Fills a table settings row. The text is the table name, with a type prefix when enabled,
 * followed by its people range, then the time and max count. The delete, seat-manage and edit
 * buttons are registered as child clicks.
 */
package cn.com.pelribex.queue.adapters;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import cn.com.pelribex.queue.R;
import cn.com.pelribex.queue.model.room.table.QueueTableBean;
import cn.com.pelribex.queue.util.PreferenceStore;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TableSettingAdapterPort extends BaseQuickAdapter<QueueTableBean, BaseViewHolder> {

    /**
     * Starts from the stored preference; setShowType overrides it but does not refresh rows
     * already bound.
     */
    boolean showType = PreferenceStore.isTableTypeFlag();

    public TableSettingAdapterPort(@Nullable List data) {
        super(R.layout.table_setting_list_item, data);
    }

    public void setShowType(boolean showType) {
        this.showType = showType;
    }

    @Override
    protected void convert(BaseViewHolder helper, QueueTableBean item) {
        QueueTableBean bean = (QueueTableBean) item;

        //当前桌台类型是否开启&& 不为空

        String text = "";
        // Type "H" and name "A" give "H-A" only when showType is on and the type is non-empty.
        if (!showType || TextUtils.isEmpty(bean.getTypeStr())) {
            text = bean.getName();
        } else {
            text = bean.getTypeStr() + "-" + bean.getName();
        }

        // min 2 and max 4 give "  (2-4人)", which is appended to the name.
        String tipText = "  (" + bean.getMinPeople() + "-" + bean.getMaxPeople() + "人)";
        helper.setText(R.id.table_desc, text + tipText)
                .setText(R.id.tv_time, bean.getTime())
                .setText(R.id.tv_max, bean.getMaxCount() + "")
                .addOnClickListener(R.id.btn_delete)
                .addOnClickListener(R.id.btn_seat_manage)
                .addOnClickListener(R.id.btn_edit)
                .setTextColor(R.id.tv_time, Color.parseColor("#ff4e4e"));

    }
}
