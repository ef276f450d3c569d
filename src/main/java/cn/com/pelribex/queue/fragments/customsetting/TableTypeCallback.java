/*
 * Receives the area type whose name the edit dialog has just accepted.
 */
package cn.com.pelribex.queue.fragments.customsetting;

import cn.com.pelribex.queue.model.room.table.QueueTableTypeBean;

public interface TableTypeCallback {
    /**
     * 区域变更
     */
    void onTypeChanged(QueueTableTypeBean typeResult);
}
