/*
 * AES/ECB/PKCS5 encryption; the String overload converts text and key to UTF-8 bytes and delegates
 * to the byte overload.
 */
package cn.com.pelribex.sun;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES
 */
public class AESUtils {
    public static final String KEY_ALGORITHM_AES = "AES";
    public static final String CIPHER_ALGORITHM_AES = "AES/ECB/PKCS5Padding";

    public static byte[] encrypt(String content, String key) throws Exception {
        byte[] encrypt = encrypt(content.getBytes("UTF-8"),key.getBytes("UTF-8"));
        return encrypt;
    }

    public static byte[] encrypt(byte[] content, byte[] key) throws Exception {
        SecretKeySpec secretKeySpec  = new SecretKeySpec(key, KEY_ALGORITHM_AES);
        Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM_AES);
        // Keys must be 16, 24 or 32 bytes; padding rounds output up to a 16-byte multiple, so 5
        // input bytes yield 16 and 16 yield 32.
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec);
        byte[] b = cipher.doFinal(content);
        return b;
    }
}
