/*
 * Maps printer failures to text beans from MessageFactory.newOkBean and sends them to all through
 * the outer object, reached via PrintBeanSubscriber and its holder.
 */
package cn.com.pelribex.queue.push.manager;

import cn.com.pelribex.queue.print.PrintErrorListener;

class PrinterErrorCallback implements PrintErrorListener {
    final PrintBeanSubscriber owner;

    PrinterErrorCallback(PrintBeanSubscriber owner) {

        this.owner = owner;
    }

    @Override
    public void onDeviceNotBound() {
        owner.owner.outer.sendToAll(MessageFactory.newOkBean("未绑定打印机"));
    }

    @Override
    public void onPrintError(String reason) {
        // The reason string is not forwarded; every print error sends the same fixed text.
        owner.owner.outer.sendToAll(MessageFactory.newOkBean("单据打印失败"));
    }
}
