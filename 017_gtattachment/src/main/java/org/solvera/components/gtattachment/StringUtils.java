/*
 * Percent-encodes a file name as UTF-8 for use in a download header.
 */
package org.solvera.components.gtattachment;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import javax.servlet.http.HttpServletRequest;

/**
 * 附件组件字符串工具
 */
public class StringUtils {

	/**
	 * 将文件名转换为UTF-8编码（百分号编码），用于下载时的Content-Disposition头
	 * @param request 当前请求
	 * @param fileName 文件名
	 * @return 编码后的文件名
	 */
	public static String toUtf8String(HttpServletRequest request, String fileName) {
		try {
			// URLEncoder writes spaces as '+', and these become %20, while a literal '+' was
			// already encoded to %2B; so "a b+c.txt" yields "a%20b%2Bc.txt".
			return URLEncoder.encode(fileName, "UTF-8").replace("+", "%20");
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		}
	}
}
