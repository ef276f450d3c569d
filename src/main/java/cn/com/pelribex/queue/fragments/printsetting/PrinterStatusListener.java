/*
 * Turns errors from the print layer into toasts. A print error shows its own message. When no
 * printer is bound, a fixed notice is shown instead.
 */
package cn.com.pelribex.queue.fragments.printsetting;

import cn.com.pelribex.queue.print.PrintErrorListener;
import cn.com.pelribex.queue.util.ToastUtil;

class PrinterStatusListener implements PrintErrorListener {

    final SettingPrintFragment fragment;

    PrinterStatusListener(SettingPrintFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPrintError(String msg) {
        fragment.getActivity();
        ToastUtil.showToast(msg);
    }

    @Override
    public void onDeviceNotBound() {
        fragment.getActivity();
        ToastUtil.showToast("未绑定可用打印机");
    }
}
