// Stand-in for the printer SDK's Printable: one entry of a ticket that writes itself as ESC/POS bytes.
package printer.sdk.lib.core.printable;

import java.io.IOException;
import java.io.OutputStream;

public abstract class Printable {
    protected int align;
    protected boolean newLine;

    /** 0 left, 1 centre, 2 right (ESC a n). */
    public void setAlign(int align) {
        this.align = align;
    }

    /** Whether a line feed follows this entry; entries without one run on into the same line. */
    public void setNewLine(boolean newLine) {
        this.newLine = newLine;
    }

    public abstract void writeTo(OutputStream out) throws IOException;
}
