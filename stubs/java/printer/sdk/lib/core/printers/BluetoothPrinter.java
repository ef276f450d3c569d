// Stand-in for the printer SDK's BluetoothPrinter: these machines have no Bluetooth printer, so every job fails with "no device".
package printer.sdk.lib.core.printers;

import io.reactivex.Observable;

import printer.sdk.lib.core.printable.Printable;

import java.io.IOException;
import java.util.List;

public class BluetoothPrinter extends Printer {

    @Override
    public Observable<String> print(List<Printable> list, String address) {
        return Observable.error(new IOException("未找到蓝牙打印机"));
    }

    @Override
    public void close() {
    }
}
