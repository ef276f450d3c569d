// Stand-in for the ticket-template library's TextElement: a line of text, printed as the printer SDK's TextPrintable in bold or not.
package print.ticket.template.layout.element;

import printer.sdk.lib.core.printable.TextPrintable;

import java.io.IOException;
import java.io.OutputStream;

public class TextElement extends PrintElement {
    private final TextPrintable text;

    public TextElement(int x, int feed, String content) {
        text = new TextPrintable(x, feed, content);
        text.setNewLine(true);
    }

    public void setFontSize(int fontSize) {
        text.setFontSize(fontSize);
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
        out.write(new byte[]{0x1B, 0x45, (byte) (bold ? 1 : 0)});
        text.writeTo(out);
    }
}
