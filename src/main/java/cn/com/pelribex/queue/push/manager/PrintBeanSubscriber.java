/*
 * Receives each PrintBean from a stream and prints it through PrintService, with a
 * PrinterErrorCallback that turns printer failures into messages sent to all via the holder's
 * outer object.
 */
package cn.com.pelribex.queue.push.manager;

import cn.com.pelribex.queue.beans.PrintBean;
import cn.com.pelribex.queue.print.PrintService;
import cn.com.pelribex.queue.util.StackTraceObserver;

class PrintBeanSubscriber extends StackTraceObserver {
    final PushClient.ClientHolder owner;

    PrintBeanSubscriber(PushClient.ClientHolder owner) {

        this.owner = owner;
    }

    @Override
    public void onNext(Object object) {
        // The cast assumes the stream emits only PrintBean objects.
        PrintBean printBean = (PrintBean) object;
        PrintService.getInstance().print(printBean, new PrinterErrorCallback(this));
    }

}
