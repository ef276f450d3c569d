// Stand-in for the printer SDK's QR-code helper: ZXing's QRCodeWriter drawn into a black-on-white Bitmap.
package printer.sdk.lib.core.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

public class QrCodeUtils {

    /** The code for content at width x height with ZXing's hints (null: its defaults, a 4-module quiet zone). */
    public static Bitmap createQrCode(String content, int width, int height, Map<EncodeHintType, ?> hints) {
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
        } catch (WriterException e) {
            throw new IllegalArgumentException(e);
        }
        int w = matrix.getWidth();
        int h = matrix.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }

    /** The same with a quiet zone of margin modules. */
    public static Bitmap createQrCode(String content, int width, int height, Map<EncodeHintType, ?> hints, int margin) {
        Map<EncodeHintType, Object> withMargin = new HashMap<>();
        if (hints != null) {
            withMargin.putAll(hints);
        }
        withMargin.put(EncodeHintType.MARGIN, margin);
        return createQrCode(content, width, height, withMargin);
    }
}
