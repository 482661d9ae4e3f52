/*
 * Constants for SCORM handling: the manifest file name and a type label.
 */
package org.solvera.components.courseinfo.scorm;

/**
 * SCORM相关解析
 */
public class ScormConstant {

	// 解析文件名
	public static final String SCORM_PARSE_NAME = "imsmanifest.xml";

	public static final String SCORM = "scorm";
}
