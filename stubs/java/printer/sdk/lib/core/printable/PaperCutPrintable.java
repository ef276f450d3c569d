// Stand-in for the printer SDK's PaperCutPrintable: feeds to the cutter and cuts (GS V 66 0).
package printer.sdk.lib.core.printable;

import java.io.IOException;
import java.io.OutputStream;

public class PaperCutPrintable extends Printable {
    public static final byte[] CUT = {0x1D, 0x56, 66, 0};

    @Override
    public void writeTo(OutputStream out) throws IOException {
        out.write(CUT);
    }
}
