/*
 * Encrypts bytes with an RSA public key given as Base64 text of an X.509 key spec, running PKCS#1
 * v1.5 encryption on consecutive slices of the input and concatenating the cipher blocks.
 */
package cn.com.pelribex.queue.crypto;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RsaEncryptor {

	/*
	 * RSA最大加密明文大小
	 */
	private static final int MAX_ENCRYPT_BLOCK = 117;

	/**
	 * 公钥加密
	 *
	 * @param data      源数据
	 * @param publicKey 公钥(BASE64编码)
	 */
	public static byte[] encrypt(byte[] data, String publicKey)
			throws Exception {
		ByteArrayOutputStream out = null;
		try {
			byte[] keyBytes = org.apache.commons.codec.binary.Base64.decodeBase64(publicKey.getBytes());
			X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(keyBytes);
			KeyFactory keyFactory = KeyFactory.getInstance("RSA");
			PublicKey publicK = keyFactory.generatePublic(x509KeySpec);
			// 对数据加密
			Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1PADDING");
			cipher.init(Cipher.ENCRYPT_MODE, publicK);

			int inputLen = data.length;
			out = new ByteArrayOutputStream();
			int offSet = 0;
			byte[] cache;

			int i = 0;
			// 对数据分段加密
			while (inputLen - offSet > 0) {
				// PKCS#1 v1.5 padding takes 11 bytes of each block, so 117 is the plaintext limit
				// for a 1024-bit key; only the last slice may be shorter.
				if (inputLen - offSet > MAX_ENCRYPT_BLOCK) {
					cache = cipher.doFinal(data, offSet, MAX_ENCRYPT_BLOCK);
				} else {
					cache = cipher.doFinal(data, offSet, inputLen - offSet);
				}
				out.write(cache, 0, cache.length);
				i++;
				// offSet is recomputed from the block count: 250 bytes give slices at 0, 117 and
				// 234 of 117, 117 and 16 bytes, then 351 ends the loop; empty data skips the loop
				// and returns an empty array.
				offSet = i * MAX_ENCRYPT_BLOCK;
			}
			byte[] encryptedData = out.toByteArray();
			return encryptedData;
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

	}
}
