/*
 * Turns a rendered Bitmap into raster bytes. process thresholds each pixel to one byte of 0 (dark)
 * or 1 (light) and packs eight of those into each byte of packedBits. It then wraps the result as
 * a 1-bit BMP with BmpFile, reparses it, and inverts and transposes it into bmpData. process must
 * run before bmpData, bitmap, alignedWidth and alignedHeight hold results, and release drops them.
 */
package com.dorsaza.upos.sdk.printer.template;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.util.Log;
import android.webkit.WebView;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public class BitmapPrinter {
	private static final String TAG = "PrinterSample";
	private byte[] pixelBits;
	private byte[] packedBits;
	private int width;
	private int height;
	private int rowBits;
	int targetWidth, targetHeight;
	private byte[] bmpData;
	WebView webView;
	Object lock = new Object();
	Bitmap bitmap = null;
	private int alignedWidth = 0;
	private int alignedHeight = 0;
	OnBitmapListener listener;
	int threshold = 0;

	/**
	 * Returns a new instance on every call, so each template gets its own buffers.
	 */
	public static synchronized BitmapPrinter getInstance() {
		return new BitmapPrinter();
	}

	final void release() {
		recycleBitmap(bitmap);
		if (bmpData != null)
			bmpData = null;

		if (packedBits != null)
			packedBits = null;

		if (pixelBits != null)
			pixelBits = null;

		Log.d(TAG, "gc release");
		System.gc();
	}

	/**
	 * THREAD_POOL_EXECUTOR lets the task run in parallel with other AsyncTasks instead of queuing
	 * on the default serial executor.
	 */
	public void runAsync() {
		WebPrintTask task = new WebPrintTask(this);
		task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	/**
	 * Folds each run of eight 0/1 pixel bytes into one byte, first pixel in the high bit, e.g.
	 * 0,1,1,1,1,1,1,1 becomes 0x7F; pixelBits length is a multiple of 32, so row + 7 never runs
	 * past the end.
	 */
	private void packBits() {
		byte b;
		for (int row = 0, position = 0; row < pixelBits.length; row += 8, position++) {
			b = pixelBits[row];
			for (int bit = 1; bit <= 7; bit++) {
				b = (byte) ((b << 1) | pixelBits[row + bit]);
			}

			packedBits[position] = b;
		}
	}

	public void setWebView(WebView webView) {
		this.webView = webView;
	}

	private void binarize(Bitmap bitmap0) {

		int picw = bitmap0.getWidth();
		int pich = bitmap0.getHeight();
		int[][] gray = new int[picw][pich];
		int avgGray = 0;
		int[] pix = new int[picw * pich];
		bitmap0.getPixels(pix, 0, picw, 0, 0, picw, pich);
		for (int i = 1; i < picw; i++) {
			for (int j = 1; j < pich; j++) {
				int clr = (pix[i + j * picw]);
				int red = Color.red(clr);
				int green = Color.green(clr);
				int blue = Color.blue(clr);
				int tempR = (int) ((double) red * 0.3 + (double) green * 0.59 + (double) blue * 0.11);
				gray[i][j] = (tempR << 16) + (tempR << 8) + tempR;
				avgGray = avgGray + tempR;
			}
		}
		int maxflag = 0;
		float sq_max = 0;
		avgGray = avgGray / (picw * pich);
		int num1 = 0;
		int num2 = 0;
		int gray1 = 0;
		int gray2 = 0;
		for (int i1 = 0; i1< picw; i1++) {
			for (int j1 = 0; j1 < pich; j1++) {
				if ((gray[i1][j1] & 0xFF) < avgGray) {
					gray1 = gray1 + (gray[i1][j1] & 0xFF);
					num1++;
					} else {
					gray2 = gray2 + (gray[i1][j1] & 0xFF);
					num2++;
				}
			}
		}
		int avggary1 = gray1 / num1;
		int averagegary2 = gray2 / num2;
		int gary2 = averagegary2 - avggary1 + 1;
		float sq[] = new float[gary2];
		int a = 0;
		for (int gary3 = avggary1; gary3 < averagegary2 + 1; gary3++) {
			num1 = 0;
			num2 = 0;
			int gary1 = 0;
			gray1 = 0;
			for (int i1 = 0; i1 < picw; i1++) {
				for (int j1 = 0; j1 < pich; j1++) {
					if ((gray[i1][j1] & 0xFF) < gary3 + 1) {
						gray1 = gray1 + (gray[i1][j1] & 0xFF);
						num1++;
					} else {
						gary1 = gary1 + (gray[i1][j1] & 0xFF);
						num2++;
					}
				}
			}

			int aboveAvg = gary1 / num2;
			int belowAvg = gray1 / num1;

			int total = picw * pich;

			// //计算class1,class2相应的灰度平均值的方差
			sq[a] = (float) num1
					/ (float) total * (belowAvg - avgGray)
					* (belowAvg - avgGray)
					+ ((float) num2 / (float) total)
					* (aboveAvg - avgGray) * (aboveAvg - avgGray);
			a++;
		}
		int sq_index = 0;
		int m = 1;
		// //找到最大的方差
		sq_max = sq[0];
		while (m < gary2) {
			if (sq_max < sq[m]) {
				sq_max = sq[m];
				sq_index = m;
			}
			m++;
		}
		// //计算最终的要二质化的阈值
		maxflag = sq_index + avggary1;

		for (int i2 = 0, l = 0; i2 < picw; i2++) {

			for (int j1 = 0; j1 < pich; j1++, l++) {
				if ((gray[i2][j1] & 0xFF) < maxflag) {
					pixelBits[l] = 0;
				} else {
					pixelBits[l] = 1;
				}
			}
		}
	}

	public void setListener(OnBitmapListener l) {
		this.listener = l;
	}

	void process(Bitmap bitmap0) {
		width = bitmap0.getWidth();
		height = bitmap0.getHeight();
		// Row length in bits rounded up to a multiple of 32, matching BMP 4-byte row alignment,
		// e.g. width 382 gives 384 bits or 48 bytes.
		rowBits = ((width * 1) % 32) != 0 ? ((width * 1) / 32 + 1) * 32 * 1
				: (width * 1);
		pixelBits = new byte[rowBits * height];
		packedBits = new byte[(rowBits * height) / 8];
		// Both buffers must be allocated before thresholding and packing, and toRasterBytes reads
		// packedBits, so this order is required.
		thresholdPixels(bitmap0, width, height);
		packBits();
		bmpData = toRasterBytes(bitmap0);

	}

	/**
	 * Builds a BMP from packedBits and keeps a decoded ALPHA_8 copy in the bitmap field, then
	 * parses the same buffer back; it returns null unless the signature is BM, compression is 0
	 * and depth is at most 1.
	 */
	private byte[] toRasterBytes(Bitmap bitmap0) {
		BmpFile bmpFile = new BmpFile();
		byte[] buffer = bmpFile.toBytes(packedBits, bitmap0.getWidth(),
				bitmap0.getHeight());
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPreferredConfig = Bitmap.Config.ALPHA_8;
		bitmap = BitmapFactory.decodeByteArray(buffer, 0, buffer.length,options);
		InputStream is = null;
		int width = -1, height = -1, depth = -1, offset = -1;
		byte[] bmpData = null;
		is = new BufferedInputStream(new ByteArrayInputStream(buffer));
		try {
			byte[] head = new byte[14];
			is.read(head, 0, head.length);
			String headStr = new String(head, 0, 2, "GBK");
			if (!"BM".equals(headStr)) {
				return null;
			}
			byte[] info = new byte[40];
			is.read(info, 0, info.length);
			width = readInt(info, 4);
			height = readInt(info, 8);

			// Rounds both sizes up to a multiple of 8, e.g. 382 becomes 384, so transpose works on
			// whole bytes.
			alignedWidth = ((width + 8 - 1) / 8) * 8;
			alignedHeight = ((height + 8 - 1) / 8) * 8;

			if (readInt(info, 16) != 0)
				return null;

			depth = readShort(info, 14);
			if (depth > 1) {
				return null;
			}
			int inBytePerRow = ((width * depth + 32 - 1) / 32) * 4;
			int outBytePerRow = alignedWidth / 8;
			offset = outBytePerRow * height;
			boolean isInvert = false;
			byte[] outData = new byte[outBytePerRow * alignedHeight];
			// These 8 bytes are the palette; a first byte of 0xFF means index 0 is white,
			// otherwise the data is inverted after copying. BmpFile writes black first, so
			// inversion happens and dark pixels end up as 1 bits.
			is.read(outData, 0, 8);

			if (outData[0] == (byte) 0xFF) {
				isInvert = false;
			} else {
				isInvert = true;
			}

			// Prefills with the complement of that palette byte, so padding rows below height are
			// 0 after any inversion.
			Arrays.fill(outData, ((byte) ~outData[0]));
			byte[] data = new byte[inBytePerRow];
			// BMP rows are stored bottom-up, so the first row read lands at row height-1 and the
			// last at row 0, restoring top-down order.
			for (int row = 0; row < height;) {
				is.read(data, 0, inBytePerRow);
				row++;
				System.arraycopy(data, 0, outData, offset - row * outBytePerRow,
						outBytePerRow);
			}
			if (isInvert)
				invert(outData);
			bmpData = transpose(outData, alignedWidth, alignedHeight);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bmpData;

	}

	final void recycleBitmap(Bitmap bmp) {
		if (bmp == null || bmp.isRecycled()) {
			Log.d(TAG, "bitmap is null or already recycled");

		} else {
			bmp.recycle();
			Log.d(TAG, "gc recycle bitmap");
			System.gc();
		}
	}

	/**
	 * Uses luma weights 0.299, 0.587 and 0.114 with a fixed cutoff of 150, e.g. pure red (255,0,0)
	 * gives 76 and becomes 0. Each row is padded to rowBits with 1; an exception is logged and
	 * ends the loop, leaving later entries 0.
	 */
	private void thresholdPixels(Bitmap bitmap0, int width, int height) {
		int row = 0;
		int position = 0;
		try {
			for (; row < height; row++) {
				// Threshold.
				int col = 0;
				for (; col < width; col++, position++) {
					int pixel = bitmap0.getPixel(col, row);
					int grayPixel = (int) (Color.red(pixel) * 0.299f
							+ Color.green(pixel) * 0.587f + Color.blue(pixel) * 0.114f);
					if (grayPixel < 150) {
						pixelBits[position] = 0x0;  // 黑色
					} else {
						pixelBits[position] = 0x1; // 白色
					}
				}

				// Pad with white.
				if (rowBits > width) {
					for (col = width; col < rowBits; col++, position++) {
						pixelBits[position] = 0x1;
					}
				}
			}

		} catch (Exception e) {
			Log.e(TAG, e.toString());
		}
	}

	/**
	 * Little-endian reads as laid out in BMP headers, e.g. bytes 0x7E, 0x01 give 382.
	 */
	private int readShort(byte[] head, int j) {
		return (((int) head[j + 1] & 0xFF) << 8)
				| (((int) head[j + 0] & 0xFF) << 0);
	}

	private int readInt(byte[] head, int j) {
		return (((int) head[j + 3] & 0xFF) << 24
				| ((int) head[j + 2] & 0xFF) << 16
				| ((int) head[j + 1] & 0xFF) << 8
				| ((int) head[j + 0] & 0xFF) << 0);
	}

	/**
	 * 反转每一个比特，即0->1,1->0.
	 * 
	 * @param outData
	 */
	private void invert(byte[] outData) {
		int count = outData.length;
		for (int i = 0; i < count; i++) {
			outData[i] = (byte) ((~outData[i]) & 0xff);

		}
	}

	/**
	 * 
	 * @param iData
	 *            调换字节方向
	 */
	private byte[] transpose(byte[] iData, int width, int height) {
		// Reorders row-major, high-bit-first bytes into bands of eight rows: output byte
		// (h/8)*width + w holds column w, with row h in bit h%8. E.g. pixel (w=10, h=3) is read
		// with mask 0x20 from input byte 3*width/8 + 1 and sets bit 0x08 of output byte 10.
		byte[] outData = new byte[width * height / 8];
		int start = 0;
		int end = width / 8;
		int mask = 0x80;
		for (int w = 0; w < width; w++) {
			int offset = w / 8;
			for (int h = 0; h < height; h++) {
				int byteStart = start + h * end;

				outData[h / 8 * width + w] |= (((iData[byteStart + offset]
						& (mask >>> (w & 0x7))) != 0) ? 1 << (h & 0x7) : 0x0) & 0xff;
			}
		}

		return outData;
	}

	public void setSize(int wid, int hei) {
		targetWidth = wid;
		targetHeight = hei;
	}

	public void setThreshold(int w) {
		this.threshold = w;
	}

}
