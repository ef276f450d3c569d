// Stand-in for the printer SDK's Printer: turns a list of printables into one ESC/POS job and sends it to an address.
package printer.sdk.lib.core.printers;

import io.reactivex.Observable;

import printer.sdk.lib.core.printable.PaperCutPrintable;
import printer.sdk.lib.core.printable.Printable;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

public abstract class Printer {

    /** Emits the address once the job is sent, or fails with the reason. */
    public abstract Observable<String> print(List<Printable> list, String address);

    public abstract void close();

    /** ESC @, each printable in order, and a paper cut at the end unless the last printable cut already. */
    protected static byte[] buildJob(List<Printable> list) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{0x1B, 0x40});
        for (Printable printable : list) {
            printable.writeTo(out);
        }
        byte[] job = out.toByteArray();
        byte[] cut = PaperCutPrintable.CUT;
        if (job.length < cut.length + 2
                || !Arrays.equals(Arrays.copyOfRange(job, job.length - cut.length, job.length), cut)) {
            out.write(cut);
        }
        return out.toByteArray();
    }
}
