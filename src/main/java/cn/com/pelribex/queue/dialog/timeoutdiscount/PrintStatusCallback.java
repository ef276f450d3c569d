/*
 * Shows print failures to the user as toast messages. A missing bound printer shows a fixed
 * message saying no usable printer is bound, and other errors show the text the print service
 * passes in.
 */
package cn.com.pelribex.queue.dialog.timeoutdiscount;

import cn.com.pelribex.queue.print.PrintErrorListener;
import cn.com.pelribex.queue.util.StackTraceObserver;
import cn.com.pelribex.queue.util.ToastUtil;

class PrintStatusCallback implements PrintErrorListener {

    // The observer that starts the print job is not used here
    PrintStatusCallback(StackTraceObserver<Object> observer) {
    }

    @Override
    public void onDeviceNotBound() {
        ToastUtil.showIfNotEmpty("未绑定可用打印机");
    }
    @Override
    public void onPrintError(String error) {
        ToastUtil.showIfNotEmpty(error);
    }
}
