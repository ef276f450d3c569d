/*
 * Serialises a two-colour BMP with 1 bit per pixel: a 14-byte file header, a 40-byte info header,
 * an 8-byte palette, then the pixel rows bottom-up. toBytes and save both call prepare first.
 * prepare stores the pixel buffer and sets the width, height, rowStride and fileSize that the
 * header and pixel writers read. Failures are caught and printed, so output may be cut short
 * instead of an exception reaching the caller.
 */
package com.dorsaza.upos.sdk.printer.template;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;

public class BmpFile {
	private static final int	BMP_FILE_HEADER_SIZE	= 14;

	private static final int	BMP_INFO_HEADER_SIZE	= 40;

	private byte[]				signature				= { 'B', 'M' };

	private int					fileSize				= 0;

	private int					reserved1				= 0;

	private int					reserved2				= 0;

	/**
	 * Pixel data starts after both headers and the two 4-byte palette entries: 14 + 40 + 8 = 62.
	 */
	private int					pixelDataOffset			= BMP_FILE_HEADER_SIZE
																+ BMP_INFO_HEADER_SIZE
																+ 8;

	private int					headerSize				= BMP_INFO_HEADER_SIZE;

	private int					width					= 0;

	private int					height					= 0;

	private int					planes					= 1;

	private int					bitsPerPixel			= 1;

	private int					compression				= 0;

	/**
	 * 0 is accepted for uncompressed images, where the size follows from width, height and stride.
	 */
	private int					imageSize				= 0;

	private int					xPixelsPerMeter			= 0;

	private int					yPixelsPerMeter			= 0;

	private int					colorsUsed				= 2;

	private int					colorsImportant			= 2;

	private byte[]				palette					= new byte[8];

	private byte[]				pixels;

	int							rowStride				= 0;

	/**
	 * Default Constructor
	 */
	public BmpFile() {
		// Palette entry 0 stays 00 00 00 (black) and entry 1 becomes FF FF FF (white), each stored
		// in blue, green, red order plus a reserved byte, so 0 bits are dark and 1 bits light.
		palette[3] = (byte) 0xff;
		palette[4] = (byte) 0xff;
		palette[5] = (byte) 0xff;
		palette[6] = (byte) 0xff;
		palette[7] = (byte) 0xff;
	}

	private void writeBitmap(FileOutputStream os, byte[] buf, int w, int h) {
		try {
			prepare(buf, w, h);
			writeFileHeader(os);
			writeInfoHeader(os);
			writePixels(os);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void writePixels(FileOutputStream os) {
		int row, col;

		try {
			// Pixels are stored bottom-up, left- to right
			for (row = height; row > 0; --row) {
				// Writes the last stored row first, since a positive BMP height means bottom-up;
				// buf must hold top-down rows of rowStride bytes.
				int offset = (row - 1) * rowStride;
				for (col = offset; col < offset + rowStride; ++col)
					os.write(pixels[col] & 0xff);
			}

		} catch (Exception e) {
			Log.e("BMPFile", e.toString());
		}
	}

	public void save(FileOutputStream os, byte[] buf, int w, int h) {
		try {
			writeBitmap(os, buf, w, h);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public byte[] toBytes(byte[] buf, int w, int h) {
		ByteArrayOutputStream os = null;
		try {
			prepare(buf, w, h);
			// Capacity covers the 62 header bytes plus all rows.
			os = new ByteArrayOutputStream(64 + rowStride * height);
			writeFileHeader(os);
			writeInfoHeader(os);
			writePixels(os);

		} catch (Exception e) {
			e.printStackTrace();
		}
		if (os != null) {
			return os.toByteArray();
		} else {
			return null;
		}
	}

	private void writePixels(ByteArrayOutputStream os) {
		int row, col;

		try {
			// Pixels are stored bottom-up, left- to right
			for (row = height; row > 0; --row) {
				int offset = (row - 1) * rowStride;
				for (col = offset; col < offset + rowStride; ++col)
					os.write(pixels[col] & 0xff);
			}

		} catch (Exception e) {
			Log.e("BMPFile", e.toString());
		}
	}

	/**
	 * Row stride is the bit width rounded up to 32 bits, in bytes: width 382 gives 12 words or 48
	 * bytes, so for height 100 fileSize is 62 + 4800 = 4862. buf is kept by reference.
	 */
	private boolean prepare(byte[] buf, int w, int h) {
		pixels = buf;
		fileSize = BMP_FILE_HEADER_SIZE
				+ BMP_INFO_HEADER_SIZE
				+ 8
				+ h * (((w * 1) % 32) != 0 ? ((w * 1) / 32 + 1) * 4
						: ((w * 1) / 32) * 4);
		width = w;
		height = h;
		rowStride = ((w * 1) % 32) != 0 ? ((w * 1) / 32 + 1) * 4
				: ((w * 1) / 32) * 4;
		return true;
	}

	private void writeFileHeader(FileOutputStream os) {
		try {
			os.write(signature);
			os.write(intBytes(fileSize));
			os.write(shortBytes(reserved1));
			os.write(shortBytes(reserved2));
			os.write(intBytes(pixelDataOffset));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void writeInfoHeader(FileOutputStream os) {
		try {
			os.write(intBytes(headerSize));
			os.write(intBytes(width));
			os.write(intBytes(height));
			os.write(shortBytes(planes));
			os.write(shortBytes(bitsPerPixel));
			os.write(intBytes(compression));
			os.write(intBytes(imageSize));
			os.write(intBytes(xPixelsPerMeter));
			os.write(intBytes(yPixelsPerMeter));
			os.write(intBytes(colorsUsed));
			os.write(intBytes(colorsImportant));
			os.write(palette);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void writeFileHeader(ByteArrayOutputStream os) {
		try {
			os.write(signature);
			os.write(intBytes(fileSize));
			os.write(shortBytes(reserved1));
			os.write(shortBytes(reserved2));
			os.write(intBytes(pixelDataOffset));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void writeInfoHeader(ByteArrayOutputStream os) {
		try {
			os.write(intBytes(headerSize));
			os.write(intBytes(width));
			os.write(intBytes(height));
			os.write(shortBytes(planes));
			os.write(shortBytes(bitsPerPixel));
			os.write(intBytes(compression));
			os.write(intBytes(imageSize));
			os.write(intBytes(xPixelsPerMeter));
			os.write(intBytes(yPixelsPerMeter));
			os.write(intBytes(colorsUsed));
			os.write(intBytes(colorsImportant));
			os.write(palette);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Little-endian encoders matching the BMP header layout, e.g. 382 becomes 7E 01 00 00.
	 */
	private byte[] shortBytes(int value) {
		return new byte[] { (byte) (value & 0xff), (byte) ((value >> 8) & 0xff) };
	}

	private byte[] intBytes(int value) {
		return new byte[] { (byte) (value & 0xff),
				(byte) ((value >> 8) & 0xff), (byte) ((value >> 16) & 0xff),
				(byte) ((value >> 24) & 0xff) };
	}
}
