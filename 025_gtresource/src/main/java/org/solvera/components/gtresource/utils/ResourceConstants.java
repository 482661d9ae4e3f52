/*
 * Shared codes for resource kinds: int media type codes set on PlayPathBean, prefixed service-type
 * strings and upper-case media category names.
 */
package org.solvera.components.gtresource.utils;

/** 
 * 类功能说明  上传常量
 *  
 */
public class ResourceConstants {

	/**
	 * PlayAddressUtils sets VIDEO_TYPE for video and QCloud paths and COURSE_TYPE for AICC
	 * courseware.
	 */
	public static final int VIDEO_TYPE = 1;		//视频文件，流媒体
	public static final int AUDIO_TYPE = 2;		//音频文件
	public static final int DOC_TYPE = 3;		//文档文件
	public static final int COURSE_TYPE = 4;	//课件类型

	public static final String VIDEO_TYPE_STR = "sjjz_video";			//视频
	public static final String QCLOUD_VIDEO_TYPE_STR = "sjjz_qcloud";	//视频文件
	public static final String OLD_AICC_TYPE_STR = "sjjz_oldaicc";		//课件
	public static final String SERVER_AICC_TYPE_STR = "sjjz_serveraicc";	//课件
	public static final String LOCAL_VIDEO_TYPE_STR = "sjjz_localvideo";
	public static final String LOCAL_DOC_TYPE_STR = "sjjz_localdoc";
	public static final String FTP_DOC_TYPE_STR = "sjjz_ftpdoc";

	public static final String ATTACHMENT_TYPE_STR = "sjjz_attachment";		//附件

	/**
	 * Upper-case category names, separate from the int codes above.
	 */
	public static final String VIDEO_MEDIA_TYPE = "VIDEO";				//媒体类型 视频
	public static final String DOC_MEDIA_TYPE = "DOCUMENT";				//媒体类型 文档
	public static final String AICC_MEDIA_TYPE = "AICC";				//媒体类型 课件
}
