/*
 * Binds queue numbers into a multi-type list. Every row gets its index, its colour and badge
 * flags, its number, party size, remark and call time. The view type then decides which buttons
 * register as child clicks. queueMode and the stored operate number together decide whether the
 * top_bottom_view strip shows.
 */
package cn.com.pelribex.queue.adapters;

import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import cn.com.pelribex.queue.R;
import cn.com.pelribex.queue.beans.QueueBean;
import cn.com.pelribex.queue.listener.ProgressListener;
import cn.com.pelribex.queue.util.PreferenceStore;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The item view type (the number's state: 0 waiting, 1 seated, 2 passed, 3 given up) picks the layout.
 */
public class QueueAdapterNew extends BaseMultiItemQuickAdapter {

    /**
     * When set to -2, top_bottom_view stays visible on every row whatever the operate number is.
     */
    int queueMode;
    ProgressListener listener;
    FragmentManager fragmentManager;

    public QueueAdapterNew(FragmentManager fragmentManager, List<QueueBean> data) {
        super(data);
        this.fragmentManager = fragmentManager;
        // View type 0 uses the waiting layout, 1 passed, 2 called and 3 vip. Item types must match
        // these keys.
        addItemType(0, R.layout.item_main_list_waiting);
        addItemType(1, R.layout.item_main_list_passed);
        addItemType(2, R.layout.item_main_list_called);
        addItemType(3, R.layout.item_main_list_vip);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object o) {
        QueueBean bean = (QueueBean) o;
        //序号
        helper.setText(R.id.queue_index, String.valueOf(helper.getLayoutPosition() + 1));

        final String operateNum = PreferenceStore.getOperateNum();
        final int position = helper.getLayoutPosition();

        //排队号前面的旗子
        if (bean.getKeep() == 1) {
            helper.setTextColor(R.id.queue_code, ContextCompat.getColor(mContext, R.color.green_11));
        } else {
            helper.setTextColor(R.id.queue_code, ContextCompat.getColor(mContext, R.color.black1));
        }
        helper.setGone(R.id.queue_descity, bean.getKeep() == 1);

        if (bean.getSource() == 1) {
            helper.setImageResource(R.id.queue_source, R.drawable.ic_local);
        } else if (bean.getSource() == 2) {
            helper.setImageResource(R.id.queue_source, R.drawable.ic_outside);
        } else if (bean.getSource() == 4) {
            helper.setImageResource(R.id.queue_source, R.drawable.ic_website);
        }
        // Only sources 1, 2 and 4 have icons. Any other source hides the icon but keeps its space,
        // because setVisible uses INVISIBLE.
        boolean showSource = (bean.getSource() == 1 || bean.getSource() == 2 || bean.getSource() == 4);
        helper.setVisible(R.id.queue_source, showSource);

        if (!TextUtils.isEmpty(bean.getCrmName())) {
            helper.setText(R.id.queue_crm_name, bean.getCrmName());
        }
        // The vip badge appears only when a CRM name exists.
        helper.setGone(R.id.queue_vip_b, !TextUtils.isEmpty(bean.getCrmName()));

        //排队号、桌台数、备注等
        helper.setText(R.id.queue_code, bean.getQueueName())
                .setText(R.id.queue_people, bean.getCount() + "")
                .setText(R.id.queue_remark, bean.getRemark());
        //叫号时间
        helper.setGone(R.id.queue_statistics, bean.getCallTime() != 0)
                .setText(R.id.queue_statistics, bean.getCallTime() + "");

        // Type 0 shows the duration with no unit and flags status_iv when a cancellation date
        // exists. Type 2 turns btn_back green when cancel is disabled and red when it is enabled.
        // Types 1 and 3 only register btn_back.
        switch (helper.getItemViewType()) {
            case 0:
                helper.addOnClickListener(R.id.btn_table)
                        .addOnClickListener(R.id.btn_keep)
                        .addOnClickListener(R.id.btn_remark)
                        .setText(R.id.tv_time, bean.getDuration());
                helper.setVisible(R.id.status_iv, !TextUtils.isEmpty(bean.getCancellationDate()));
                break;
            case 2:
                helper.addOnClickListener(R.id.btn_back)
                        .addOnClickListener(R.id.btn_remark)
                        .addOnClickListener(R.id.btn_seqgf)
                        .setText(R.id.list_tv_wait_time, bean.getDuration() + "分钟");
                if (!bean.isEnableCancel()) {
                    helper.setBackgroundRes(R.id.btn_back, R.drawable.shape_green_radius_5_mini);
                } else {
                    helper.setBackgroundRes(R.id.btn_back, R.drawable.shape_red_radius_5_mini);
                }
                break;
            case 1:
            case 3:
                helper.addOnClickListener(R.id.btn_back)
                        .setText(R.id.list_tv_wait_time, bean.getDuration() + "分钟");
                break;
        }

        // The operate number is a stored position threshold. With "3", positions 0 to 2 keep the
        // strip and 3 onward hide it. A non-numeric value throws NumberFormatException here.
        if (!TextUtils.isEmpty(operateNum) && position >= Long.parseLong(operateNum) && queueMode != -2) {
            helper.setVisible(R.id.top_bottom_view, false);


        } else {
            helper.setVisible(R.id.top_bottom_view, true);
        }

        // rl_time reports both long clicks and clicks through the adapter's child listeners.
        helper.addOnLongClickListener(R.id.rl_time)
                .addOnClickListener(R.id.ll_people)
                .addOnClickListener(R.id.rl_time);
        // queue_code bypasses the adapter's child-click mechanism. Its listener captures this
        // bean, holder and position as they were at bind time.
        helper.getView(R.id.queue_code).setOnClickListener(new QueueItemClickListener(this, bean, helper, position));

        helper.getView(R.id.queue_vip_b).setOnClickListener(new VipClickListener(this, bean));


    }

    /**
     * Only stores the listener; nothing here refreshes rows.
     */
    public void setListener(ProgressListener listener) {
        this.listener = listener;
    }

    /**
     * Rows pick up a new mode only when they are next bound.
     */
    public void setQueueMode(int queueMode) {
        this.queueMode = queueMode;
    }
}
