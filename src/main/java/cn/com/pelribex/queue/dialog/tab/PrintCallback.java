/*
 * Handles print failures for a TabDialog. On a print error or an unbound printer it shows the same
 * toast and passes the dialog's queue entry to TabDialog.resetPrintTime, which may clear its print
 * time.
 */
package cn.com.pelribex.queue.dialog.tab;

import cn.com.pelribex.queue.print.PrintErrorListener;
import cn.com.pelribex.queue.util.ToastUtil;

class PrintCallback implements PrintErrorListener {
    final TabDialog owner;

    PrintCallback(TabDialog tabDialog) {
        this.owner = tabDialog;
    }

    @Override
    public void onPrintError(String errMsg) {
        ToastUtil.showIfNotEmpty("未绑定可用打印机");// 重新设置打印标志
        TabDialog.resetPrintTime(this.owner, this.owner.queueBean);
    }

    @Override
    public void onDeviceNotBound() {
        ToastUtil.showIfNotEmpty("未绑定可用打印机"); //重新设置打印标志
        TabDialog.resetPrintTime(this.owner, this.owner.queueBean);
    }
}
