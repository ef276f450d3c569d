/*
 * Remark listener given to the AddRemark dialog opened from a TabDialog; it holds that dialog and
 * declares no methods of its own.
 */
package cn.com.pelribex.queue.dialog.tab;

import cn.com.pelribex.queue.dialog.AddRemark;

public final class RemarkCallback implements AddRemark.RemarkListener {
    public final TabDialog dialog;

    public RemarkCallback(TabDialog dialog) {
        this.dialog = dialog;
    }
}
