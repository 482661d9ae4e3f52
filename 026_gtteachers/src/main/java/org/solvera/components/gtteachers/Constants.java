/*
 * Numeric codes for answer records: reply state, content type, read state and image owner, each
 * group numbered from 1, plus the voice key.
 */
package org.solvera.components.gtteachers;

public class Constants {
	/**
	 * Boxed Integer constants; compare them with equals().
	 */
	public static final Integer REPLY_STATE_W = 1;	// 未答复
	public static final Integer REPLY_STATE_Y = 2;	// 已答复
	public static final Integer REPLY_STATE_N = 3;	// 拒绝答复
	public static final Integer CONTENT_TYPE_TXT = 1;	// 文字
	public static final Integer CONTENT_TYPE_VOI = 2;	// 音频
	public static final Integer CONTENT_TYPE_PIC = 3;	// 图片
	public static final Integer READ_STATE_W = 1;	// 未读
	public static final Integer READ_STATE_Y = 2;	// 已读
	public static final Integer ANSWER_IMG_TYPE_STUDENT = 1;	// 学员答疑图片
	public static final Integer ANSWER_IMG_TYPE_TEACHER = 2;	// 教师解答图片
	public static final String ANSWER_VOICE = "voice";
}
