/*
 * Wraps a built-in printer: bind creates and binds it, print sends printable content to it, and
 * unbind releases it. bind must be called before print. Until then, print reports onDeviceNotBound
 * to the listener (if there is one) and returns without printing.
 */
package cn.com.pelribex.queue.print;

import android.content.Context;

import printer.sdk.lib.core.device.BuiltInPrinter;
import printer.sdk.lib.core.device.DevicePrinter;
import printer.sdk.lib.core.printable.Printable;
import printer.sdk.lib.core.printers.PrinterListener;

import java.util.List;

public class DeviceManager {
    private DevicePrinter printer;

    public void bind(Context context) {
        printer = new BuiltInPrinter();
        ((BuiltInPrinter) printer).bind(context);

    }

    public void print(List<Printable> content,
                      PrintErrorListener listener) {
        if (printer == null) {
            if (listener != null) {
                listener.onDeviceNotBound();
            }
            return;
        }
        // Print exceptions are caught below and only printed as stack traces, so in this class the
        // error listener only ever receives onDeviceNotBound.
        printer.setListener(new PrinterListener() {
        });
        try {
            printer.print(content);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void unbind(Context context) {
        if (printer != null) {
            printer.unbind(context);
        }
    }
}
