// Stand-in for the printer SDK's QrCodePrintable: encodes its content with ZXing and prints it as a raster image.
package printer.sdk.lib.core.printable;

import android.graphics.Bitmap;

import printer.sdk.lib.core.utils.QrCodeUtils;

public class QrCodePrintable extends BitmapPrintable {
    private String content;
    private int paperWidth;

    public void setContent(String content) {
        this.content = content;
    }

    /** 1 is 58 mm paper (384 dots a line), any other value 80 mm (576 dots): the code is kept within it. */
    public void setPaperWidth(int paperWidth) {
        this.paperWidth = paperWidth;
    }

    @Override
    protected Bitmap getBitmap() {
        int dots = paperWidth == 1 ? 384 : 576;
        width = Math.min(width > 0 ? width : dots, dots);
        height = Math.min(height > 0 ? height : width, dots);
        return QrCodeUtils.createQrCode(content, width, height, null);
    }
}
