/*
 * Marker view contract for the tab dialog's presenter, adding nothing to BaseView.
 */
package cn.com.pelribex.queue.dialog.tab;

import cn.com.pelribex.queue.view.BaseView;

public interface TabDialogView extends BaseView {
}
