// Stand-in for the printer SDK's DevicePrinter: a printer built into the machine, reached through a bound system service.
package printer.sdk.lib.core.device;

import android.content.Context;

import printer.sdk.lib.core.printable.Printable;
import printer.sdk.lib.core.printers.PrinterListener;

import java.util.List;

public interface DevicePrinter {
    void setListener(PrinterListener listener);

    void print(List<Printable> list) throws Exception;

    void unbind(Context context);
}
