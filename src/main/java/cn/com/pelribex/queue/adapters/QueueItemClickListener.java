/*
 * Handles a tap on a queue row by opening one of two dialogs through the adapter's fragment
 * manager. When the adapter's queueMode is -2 it opens a history dialog keyed by the queue's id
 * and name. Otherwise it opens a tab dialog carrying the bean, the tapped view's screen centre and
 * the row position, and routes that dialog's three callbacks to the adapter's listener.
 */
package cn.com.pelribex.queue.adapters;

import android.os.Bundle;
import android.view.View;

import cn.com.pelribex.queue.beans.QueueBean;
import cn.com.pelribex.queue.dialog.history.HistoryDialog;
import cn.com.pelribex.queue.dialog.tab.TabDialog;

import com.chad.library.adapter.base.BaseViewHolder;

class QueueItemClickListener implements View.OnClickListener {

    final QueueAdapterNew adapter;
    final QueueBean queueBean;
    final BaseViewHolder viewHolder;
    /**
     * Row index captured when the listener was built. The dialog callbacks report this value,
     * while the bundle gets the layout position read at tap time.
     */
    final int position;

    QueueItemClickListener(QueueAdapterNew adapter, QueueBean queueBean, BaseViewHolder viewHolder, int position) {
        this.adapter = adapter;
        this.queueBean = queueBean;
        this.viewHolder = viewHolder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // mode -2 shows the queue's history instead of the action dialog
        if(adapter.queueMode==-2) {
            String queueId = queueBean.getId();
            String queueName = queueBean.getQueueName();
            Bundle bundle = new Bundle();
            bundle.putString("QueueID", queueId);
            bundle.putString("QueueName", queueName);
            HistoryDialog historyDialog = new HistoryDialog();
            historyDialog.setArguments(bundle);
            historyDialog.show(adapter.fragmentManager, "QueueAdapterNew");
        }else {
            int x, y;
            int[] xyLocation = new int[2];
            v.getLocationOnScreen(xyLocation);
            // Centre of the tapped view in screen coordinates: a view at (100, 200) that is 80
            // wide and 40 tall gives x = 140, y = 220.
            x = xyLocation[0] + v.getWidth() / 2;
            y = xyLocation[1] + v.getHeight() / 2;
            int layoutPosition = viewHolder.getLayoutPosition();
            Bundle bundle = new Bundle();
            bundle.putParcelable("bean", queueBean);
            bundle.putInt("view_x", x);
            bundle.putInt("view_y", y);
            bundle.putInt("position", layoutPosition);
            TabDialog tabDialog = new TabDialog();
            tabDialog.setArguments(bundle);
            tabDialog.setListener(new TabDialog.TabDialogListener() {
                @Override
                public void onReserved() {
                    adapter.listener.onFinish();
                }

                @Override
                public void onCancelNumber() {
                    // Both cancel callbacks skip reporting when no listener is set.
                    if (adapter.listener != null) {
                        adapter.listener.onStatus(position);
                    }
                }

                @Override
                public void onCancel() {
                    if (adapter.listener != null) {
                        adapter.listener.onProgress(position, 6);
                    }
                }
            });
            tabDialog.show(adapter.fragmentManager, "QueueAdapterNew");
        }
    }
}
