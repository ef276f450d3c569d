// Stand-in for the printer SDK's PrinterListener: the status listener a device printer holds (the app installs an empty one).
package printer.sdk.lib.core.printers;

public interface PrinterListener {
}
