// Stand-in for the printer SDK's NetPrinter: writes each job as ESC/POS to the printer's TCP port (9100 by default).
package printer.sdk.lib.core.printers;

import io.reactivex.Observable;

import printer.sdk.lib.core.printable.Printable;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.Callable;

public class NetPrinter extends Printer {
    private static final int TIMEOUT_MS = 5000;
    private volatile Socket socket;

    @Override
    public Observable<String> print(final List<Printable> list, final String address) {
        return Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                if (address == null || address.trim().isEmpty()) {
                    throw new IOException("未设置网络打印机地址");
                }
                String host = address.trim();
                int port = 9100;
                int colon = host.lastIndexOf(':');
                if (colon > 0) {
                    port = Integer.parseInt(host.substring(colon + 1));
                    host = host.substring(0, colon);
                }
                byte[] job = buildJob(list);
                Socket s = new Socket();
                socket = s;
                try {
                    s.connect(new InetSocketAddress(host, port), TIMEOUT_MS);
                    s.setSoTimeout(TIMEOUT_MS);
                    OutputStream out = s.getOutputStream();
                    out.write(job);
                    out.flush();
                } finally {
                    s.close();
                    socket = null;
                }
                return address;
            }
        });
    }

    /** Drops a job still being sent; between jobs no connection is held. */
    @Override
    public void close() {
        Socket s = socket;
        if (s != null) {
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
    }
}
