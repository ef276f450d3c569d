/*
 * Encodes bytes as a single-line Base64 string using Apache Commons Codec.
 */
package cn.com.pelribex.sun;

import org.apache.commons.codec.binary.Base64;

public class Base64Utils {

    public static String encode(byte[] bytes) {
        return new String(Base64.encodeBase64(bytes));
    }

}
