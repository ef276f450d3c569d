// Stand-in for the printer SDK's BuiltInPrinter: these machines have no built-in printer, so binding finds none and print fails.
package printer.sdk.lib.core.device;

import android.content.Context;

import printer.sdk.lib.core.printable.Printable;
import printer.sdk.lib.core.printers.PrinterListener;

import java.io.IOException;
import java.util.List;

public class BuiltInPrinter implements DevicePrinter {
    private PrinterListener listener;

    /** There is no printer service on these machines to bind to. */
    public void bind(Context context) {
    }

    @Override
    public void setListener(PrinterListener listener) {
        this.listener = listener;
    }

    @Override
    public void print(List<Printable> list) throws Exception {
        throw new IOException("未找到内置打印机");
    }

    @Override
    public void unbind(Context context) {
    }
}
