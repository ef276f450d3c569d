/*
 * Binds each table type's name into a settings row. Its edit and delete buttons are registered as
 * child clicks, so taps reach whatever child-click listener is set on this adapter, which then
 * identifies the row by position.
 */
package cn.com.pelribex.queue.adapters;

import android.support.annotation.Nullable;

import cn.com.pelribex.queue.R;
import cn.com.pelribex.queue.model.room.table.QueueTableTypeBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Settings row for a table type with edit and delete buttons.
 */
public class TableTypeSettingAdapterPort extends BaseQuickAdapter<QueueTableTypeBean, BaseViewHolder> {

    public TableTypeSettingAdapterPort(@Nullable List data) {
        super(R.layout.table_type_setting_list_item, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, QueueTableTypeBean item) {
        QueueTableTypeBean bean = (QueueTableTypeBean) item;
        helper.setText(R.id.table_desc, bean.getTypeName())
                .addOnClickListener(R.id.btn_edit)
                .addOnClickListener(R.id.btn_delete);


    }

}
