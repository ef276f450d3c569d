/*
 * Builds its view in code rather than from a layout: a vertical LinearLayout with a title row,
 * then one text row per operation record loaded from the Room database for the given queue ID.
 * Both values come from the fragment arguments, which must be set before the view is created.
 */
package cn.com.pelribex.queue.dialog.history;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.pelribex.queue.bluetooth.TimeUtils;
import cn.com.pelribex.queue.dialog.BaseDialogFragment;
import cn.com.pelribex.queue.model.room.AppDataBase;
import cn.com.pelribex.queue.model.room.table.QueueOperateBean;

/**
 * What was done to one number (arguments QueueID, QueueName): its operations, oldest first, with
 * their times. A tap outside closes it.
 */
public class HistoryDialog extends BaseDialogFragment {

    @Override
    public boolean shouldBeCancelable() {
        return true;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        // dp2px converts 16 dp to pixels so the padding scales with screen density; the same value
        // goes on all four sides.
        int padding = TimeUtils.dp2px(16);
        root.setPadding(padding, padding, padding, padding);
        TextView title = new TextView(inflater.getContext());
        title.setTextSize(20);
        // A missing QueueName key gives null, which leaves the title empty.
        title.setText(getArguments().getString("QueueName"));
        root.addView(title);
        // The query runs synchronously inside onCreateView and rows keep the order the DAO
        // returns; an empty result leaves only the title.
        for (QueueOperateBean operate : AppDataBase.getInstance().queueOperateDao().getOperateInfo(getArguments().getString("QueueID"))) {
            TextView row = new TextView(inflater.getContext());
            row.setTextSize(16);
            // Each row reads the time, two spaces, then the operation text.
            row.setText(operate.getTime() + "  " + operate.getOperate());
            root.addView(row);
        }
        return root;
    }
}
