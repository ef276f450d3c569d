/*
 * Single-method callback that receives a changed queue table bean.
 */
package cn.com.pelribex.queue.fragments.customsetting;

import cn.com.pelribex.queue.model.room.table.QueueTableBean;

public interface TableBeanCallback {
    void onTableChanged(QueueTableBean queueTableBean);
}
