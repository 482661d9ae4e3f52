package org.solvera.components.applogin.util;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 微信小程序 encryptedData 解密: AES-128-CBC, PKCS#7 填充 (16字节块时与 JCE 的 PKCS5Padding 相同)。
 */
public class AES {

	/**
	 * 解密; 密钥、向量或密文不对时返回 null。
	 */
	public byte[] decrypt(byte[] content, byte[] keyByte, byte[] ivByte) {
		try {
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keyByte, "AES"), new IvParameterSpec(ivByte));
			return cipher.doFinal(content);
		} catch (GeneralSecurityException | IllegalArgumentException e) {
			return null;
		}
	}
}
