package org.solvera.components.courseinfo.aicc.base;

/**
 * AICC 课件常量。
 */
public class AICCConstants {
	/** AICC 课件类型（文件后缀标记） */
	public static final String AICC = "aicc";
	/** 上传包内AICC课程包的文件夹名和文件名（不含后缀），即 aiss-file/aiss-file.zip */
	public static final String AICC_FILE = "aiss-file";
}
