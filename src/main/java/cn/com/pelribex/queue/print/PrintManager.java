/*
 * Routes printing to one of two SDK printers, Bluetooth for type 1 and network for type 2, and
 * uses the saved printer type at construction. print sends the list to the current printer with
 * the matching address from PreferenceStore and forwards failures to the listener on the main
 * thread. switchPrinter closes the current printer when the type changes.
 */
package cn.com.pelribex.queue.print;

import cn.com.pelribex.queue.network.RxSchedulers;
import cn.com.pelribex.queue.util.PreferenceStore;
import cn.com.pelribex.queue.util.StackTraceObserver;

import printer.sdk.lib.core.printable.Printable;
import printer.sdk.lib.core.printers.BluetoothPrinter;
import printer.sdk.lib.core.printers.NetPrinter;
import printer.sdk.lib.core.printers.Printer;

import java.util.List;

public class PrintManager {
    /**
     * Both printer objects are created once and reused; switching only changes which of them
     * currentPrinter points to.
     */
    private BluetoothPrinter typeOnePrinter = new BluetoothPrinter();
    private NetPrinter typeTwoPrinter = new NetPrinter();
    private Printer currentPrinter;
    private int printerType;

    public PrintManager() {
        switchPrinter(PreferenceStore.getPrinterType());
    }

    public void release() {
        if (currentPrinter != null) {
            currentPrinter.close();
        }
    }

    public synchronized void print(List<Printable> list, final PrintErrorListener
            listener) {
        // The Bluetooth address is used only when the current printer is the Bluetooth instance
        // itself; any other printer gets the network address.
        String address = currentPrinter == typeOnePrinter ?
                PreferenceStore.getDefaultBluetoothDeviceAddress() :
                PreferenceStore.getDefaultNetAddress();
        currentPrinter.print(list, address).compose(RxSchedulers
                .ioToMain()).subscribe(new
                StackTraceObserver<String>() {
            @Override
            public void onError(Throwable e) {
                // Only errors reach the listener; a successful result is not reported, and the
                // listener must not be null when an error occurs.
                listener.onPrintError(e.getMessage());
            }
        });
    }

    public void switchPrinter(int printerType) {
        // Example: current type 1 and a switch to 2 closes the Bluetooth printer and selects the
        // network printer, while switching to the same type closes nothing. A type other than 1 or
        // 2 closes the old printer but leaves currentPrinter pointing at it.
        if (this.printerType != printerType) {
            if (currentPrinter != null) {
                currentPrinter.close();
            }
        }
        this.printerType = printerType;
        if (printerType == 1) {
            currentPrinter = typeOnePrinter;
        } else if (printerType == 2) {
            currentPrinter = typeTwoPrinter;
        }
    }
}
