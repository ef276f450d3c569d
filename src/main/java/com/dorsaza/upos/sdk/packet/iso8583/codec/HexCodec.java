/*
 * Converts between raw bytes, ASCII hex text and packed decimal digits stored two per byte.
 * bytesToHex and hexToBytes undo each other for even-length uppercase text, and the int helpers
 * build packed digits by formatting a decimal string and passing it through hexToBytes.
 */
package com.dorsaza.upos.sdk.packet.iso8583.codec;

public class HexCodec {

	private static final String hexStr = "0123456789ABCDEF";

	/**
	 * Reads each byte as two hex digits and parses the joined text as decimal, so {0x01, 0x23}
	 * gives "0123" and then 123; a nibble from A to F, or an empty array, makes Integer.valueOf
	 * throw NumberFormatException.
	 */
	public static int bytesToInt(byte[] bs) {

		String st = "";

		for (int i = 0; i < bs.length; i++) {

			st = st + String.format("%02X", bs[i]);
		}

		return Integer.valueOf(st);
	}

	public static byte[] bytesToHex(byte[] bytes) {

		int nh = 0, nl = 0;

		StringBuffer buffer = new StringBuffer(bytes.length * 2);

		for (int i = 0; i < bytes.length; i++) {

			nh = (byte) ((bytes[i] & 0xf0) >>> 4);
			nl = (byte) (bytes[i] & 0x0f);

			// Nibbles 0 to 9 add 0x30 to reach '0' to '9', and 10 to 15 add 0x37 to reach 'A' to
			// 'F', so 0x3A becomes the two bytes "3A".
			if (nh < 10 || nh > 15)
				nh += 0x30;
			else
				nh += 0x37;

			if (nl < 10 || nl > 15)
				nl += 0x30;
			else
				nl += 0x37;

			buffer.append(String.format("%c", (byte) nh));
			buffer.append(String.format("%c", (byte) nl));
		}
		return buffer.toString().getBytes();
	}

	public static byte[] hexToBytes(byte[] bytes) {

		String s = new String(bytes);
		// An odd count gets a leading zero, so "1a3" becomes "01a3" and decodes to {0x01, 0x1A}.
		if (s.length() % 2 != 0) {

			s = "0" + s;
		}
		byte[] ba = new byte[s.length() >= 2 ? s.length() / 2 : s.length()];

		byte[] cs = s.getBytes();

		for (int i = 0; i < s.length() / 2; i++) {

			int a = 0;
			int b = 0;

			// Lowercase and uppercase letters both count up from ten; any other character is read
			// as a digit by subtracting '0'.
			if (cs[2 * i] >= 97 && cs[2 * i] <= 122) {

				a = cs[2 * i] - 97;
				a = a + 10;
			} else if (cs[2 * i] < 65 || cs[2 * i] > 90) {

				a = cs[2 * i] - 48;
			} else {

				a = cs[2 * i] - 65;
				a = a + 10;
			}

			if (cs[2 * i + 1] >= 97 && cs[2 * i+1] <= 122) {

				b = cs[2 * i + 1] - 97;
				b = b + 10;
			} else if (cs[2 * i + 1] < 65 || cs[2 * i + 1] > 90) {

				b = cs[2 * i + 1] - 48;
			} else {

				b = cs[2 * i + 1] - 65;
				b = b + 10;
			}

			ba[i] = (byte) ((a << 4) + b);
		}

		return ba;
	}

	private static byte hex2byte(byte b) {

		if (b > '9' && b <= '?') {

			b -= 48;
		}

		byte index = (byte) hexStr.indexOf(b);

		if (index == -1) {

			index = (byte) hexStr.toLowerCase().indexOf(b);
		}
		return index;
	}

	public static byte[] intToBcd(int iValue) {

		return hexToBytes(String.format("%04d", iValue).getBytes());
	}

	public static byte intToBcdByte(int iValue) {

		// Only the first packed byte is returned, so 7 gives "07" and 0x07, but 123 pads to "0123"
		// and gives 0x01.
		byte[] data = hexToBytes(String.format("%02d", iValue).getBytes());

		return data[0];
	}
}
