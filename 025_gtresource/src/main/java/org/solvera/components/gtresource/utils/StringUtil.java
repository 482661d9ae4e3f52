/*
 * Builds random strings of lowercase letters and digits.
 */
package org.solvera.components.gtresource.utils;

import java.util.Random;

/**
 * AICC会话号用的字符串工具
 */
public class StringUtil {

	/**
	 * 随机产生由小写字母和数字组成的字符串
	 */
	public static String getRandomString(int size) {
		String base = "abcdefghijklmnopqrstuvwxyz0123456789";
		Random random = new Random();
		StringBuilder sb = new StringBuilder();
		// Each pass picks one of the 36 characters uniformly; a size of 0 or less yields an empty
		// string.
		for (int i = 0; i < size; i++) {
			sb.append(base.charAt(random.nextInt(base.length())));
		}
		return sb.toString();
	}
}
