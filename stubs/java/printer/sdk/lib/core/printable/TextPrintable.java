// Stand-in for the printer SDK's TextPrintable: GBK text with ESC/POS alignment and character size.
package printer.sdk.lib.core.printable;

import java.io.IOException;
import java.io.OutputStream;

public class TextPrintable extends Printable {
    private final int x;
    private final int feed;
    private final String text;
    private int fontSize;

    /** x: absolute horizontal position in dots; feed: lines fed before the text. */
    public TextPrintable(int x, int feed, String text) {
        this.x = x;
        this.feed = feed;
        this.text = text;
    }

    /** 0 normal, 1 double height, 3 double size, 6 triple size. */
    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
        if (feed > 0) {
            out.write(new byte[]{0x1B, 0x64, (byte) feed});
        }
        int width = fontSize / 3;
        int height = (fontSize + 2) / 3;
        out.write(new byte[]{0x1B, 0x61, (byte) align, 0x1D, 0x21, (byte) (width << 4 | height)});
        if (x > 0) {
            out.write(new byte[]{0x1B, 0x24, (byte) x, (byte) (x >> 8)});
        }
        if (text != null) {
            out.write(text.getBytes("GBK"));
        }
        if (newLine) {
            out.write('\n');
        }
    }
}
