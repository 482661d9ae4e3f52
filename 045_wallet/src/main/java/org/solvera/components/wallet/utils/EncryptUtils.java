/*
 * AES-CBC encryption of strings under a Base64 key from generateEncryptKey. encrypt returns Base64
 * of a fresh random IV followed by the ciphertext, and decrypt splits that layout back apart. A
 * new IV on each call makes equal plaintexts encrypt to different strings.
 */
package org.solvera.components.wallet.utils;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 账户金额加解密工具（AES，秘钥与密文均为 Base64 字符串；密文前 16 字节为随机 IV）
 */
public class EncryptUtils {

	private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

	private static final SecureRandom RANDOM = new SecureRandom();

	/**
	 * 生成一个随机秘钥
	 */
	public static String generateEncryptKey() {
		// 16 bytes make an AES-128 key; a key that decodes to anything other than 16, 24 or 32
		// bytes fails at cipher init.
		byte[] key = new byte[16];
		RANDOM.nextBytes(key);
		return Base64.getEncoder().encodeToString(key);
	}

	/**
	 * 用秘钥 key 加密明文 plain
	 */
	public static String encrypt(String plain, String key) {
		try {
			byte[] iv = new byte[16];
			RANDOM.nextBytes(iv);
			Cipher cipher = Cipher.getInstance(TRANSFORMATION);
			cipher.init(Cipher.ENCRYPT_MODE, keySpec(key), new IvParameterSpec(iv));
			byte[] encrypted = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
			// PKCS5 pads up to the next 16-byte block, so "100.00" (6 bytes) becomes 16 bytes, the
			// result is 32 bytes and the Base64 text is 44 characters.
			byte[] result = new byte[iv.length + encrypted.length];
			System.arraycopy(iv, 0, result, 0, iv.length);
			System.arraycopy(encrypted, 0, result, iv.length, encrypted.length);
			return Base64.getEncoder().encodeToString(result);
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * 用秘钥 key 解密密文 cipherText
	 */
	public static String decrypt(String cipherText, String key) {
		try {
			byte[] data = Base64.getDecoder().decode(cipherText);
			Cipher cipher = Cipher.getInstance(TRANSFORMATION);
			// Input shorter than 16 bytes fails here with IllegalArgumentException; a wrong key or
			// damaged data usually fails the padding check and surfaces as IllegalStateException.
			cipher.init(Cipher.DECRYPT_MODE, keySpec(key), new IvParameterSpec(data, 0, 16));
			return new String(cipher.doFinal(data, 16, data.length - 16), StandardCharsets.UTF_8);
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
	}

	private static SecretKeySpec keySpec(String key) {
		return new SecretKeySpec(Base64.getDecoder().decode(key), "AES");
	}
}
