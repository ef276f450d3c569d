/*
 * An observer that prints each list it receives. When the service's printMode is 3 it uses
 * deviceManager, otherwise printManager, and in both cases it passes the PrintErrorListener along.
 */
package cn.com.pelribex.queue.print;

import printer.sdk.lib.core.printable.Printable;

import cn.com.pelribex.queue.util.StackTraceObserver;

import java.util.List;

class PrintListSubscriber extends StackTraceObserver<List<Printable>> {
    final PrintService parent;

    final PrintErrorListener printer;

    PrintListSubscriber(PrintService printService, PrintErrorListener builder) {
        this.parent = printService;
        this.printer = builder;
    }

    @Override
    public void onNext(List<Printable> tspPrintUtilSetupListList) {
        // printMode is read on each onNext, so a change between emissions affects the next print.
        if (parent.printMode == 3) {
            parent.deviceManager.print(tspPrintUtilSetupListList, printer);
        } else {
            parent.printManager.print(tspPrintUtilSetupListList, printer);
        }
    }
}
