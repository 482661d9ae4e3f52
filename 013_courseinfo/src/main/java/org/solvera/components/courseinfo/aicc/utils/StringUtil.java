/*
 * Gives AICC code a random-string helper by delegating to the SCORM import service's static
 * generator, so both share one way of making such strings.
 */
package org.solvera.components.courseinfo.aicc.utils;

import org.solvera.components.courseinfo.scorm.service.impl.ScormCourseImportServiceImpl;

/**
 * AICC/SCORM 会话号用的字符串工具。
 */
public class StringUtil {

	/**
	 * 随机产生由小写字母和数字组成的字符串
	 */
	public static String getRandomString(int size) {
		return ScormCourseImportServiceImpl.getRandomString(size);
	}
}
