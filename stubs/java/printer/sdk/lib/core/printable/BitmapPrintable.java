// Stand-in for the printer SDK's BitmapPrintable: a bitmap scaled and sent as an ESC/POS raster image (GS v 0).
package printer.sdk.lib.core.printable;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.IOException;
import java.io.OutputStream;

public class BitmapPrintable extends Printable {
    private static final int[] BAYER = {0, 8, 2, 10, 12, 4, 14, 6, 3, 11, 1, 9, 15, 7, 13, 5};
    private Bitmap bitmap;
    private int mode;
    protected int width;
    protected int height;

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** 2 dithers the grey tones (pictures); any other mode prints black where a pixel is darker than mid-grey. */
    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    protected Bitmap getBitmap() {
        return bitmap;
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
        Bitmap source = getBitmap();
        if (source == null) {
            return;
        }
        int w = width > 0 ? width : source.getWidth();
        int h = height > 0 ? height : source.getHeight();
        Bitmap image = w == source.getWidth() && h == source.getHeight() ? source
                : Bitmap.createScaledBitmap(source, w, h, true);
        int rowBytes = (w + 7) / 8;
        out.write(new byte[]{0x1B, 0x61, (byte) align,
                0x1D, 0x76, 0x30, 0, (byte) rowBytes, (byte) (rowBytes >> 8), (byte) h, (byte) (h >> 8)});
        byte[] row = new byte[rowBytes];
        for (int y = 0; y < h; y++) {
            java.util.Arrays.fill(row, (byte) 0);
            for (int x = 0; x < w; x++) {
                int c = image.getPixel(x, y);
                int grey = Color.alpha(c) < 128 ? 255
                        : (Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114) / 1000;
                int threshold = mode == 2 ? BAYER[(y % 4) * 4 + x % 4] * 16 + 8 : 128;
                if (grey < threshold) {
                    row[x / 8] |= 0x80 >> (x % 8);
                }
            }
            out.write(row);
        }
        if (newLine) {
            out.write('\n');
        }
    }
}
