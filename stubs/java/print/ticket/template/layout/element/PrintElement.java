// Stand-in for the ticket-template library's PrintElement: one line-based ticket element; plain, it prints lineCount blank lines.
package print.ticket.template.layout.element;

import printer.sdk.lib.core.printable.Printable;

import java.io.IOException;
import java.io.OutputStream;

public class PrintElement extends Printable {
    protected boolean bold;
    protected int lineCount = 1;

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    public void setLineCount(int lineCount) {
        this.lineCount = lineCount;
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
        out.write(new byte[]{0x1B, 0x45, (byte) (bold ? 1 : 0), 0x1B, 0x64, (byte) lineCount});
    }
}
