/*
 * Opens a VIP dialog for a queue entry when its view is tapped, passing the entry's id under the
 * key "id".
 */
package cn.com.pelribex.queue.adapters;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.com.pelribex.queue.beans.QueueBean;
import cn.com.pelribex.queue.dialog.VipDialogFragment;

class VipClickListener implements View.OnClickListener {
    final QueueAdapterNew adapter;
    final QueueBean queueBean;

    VipClickListener(QueueAdapterNew adapter, QueueBean queueBean) {
        this.adapter = adapter;
        this.queueBean = queueBean;
    }

    @Override
    public void onClick(View v) {
        String bookTableName = queueBean.getCrmName();
        // Only entries whose getCrmName value is non-empty open the dialog; taps on others are
        // ignored.
        if (!TextUtils.isEmpty(bookTableName)) {
            String id = queueBean.getId();
            Bundle bundle = new Bundle();
            bundle.putString("id", id);
            VipDialogFragment fragment = new VipDialogFragment();
            fragment.setArguments(bundle);
            fragment.show(adapter.fragmentManager, "VipDialogFragment");
        }
    }
}
