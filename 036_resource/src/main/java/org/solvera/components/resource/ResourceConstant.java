/*
 * Collects the resource module's shared constants in one place so callers compare against the same
 * values. The String fields are names and tags, mostly in camel case, and the int and Integer
 * fields are numeric codes for resource type (1 to 7), upload progress (0 to 3), publish state,
 * independence, view range and view or download permission. JudgeHandlerBean switches on the
 * resource type codes to pick a handler, which works because they are int compile-time constants;
 * the Integer codes could not serve as case labels.
 */
package org.solvera.components.resource;

/**
 * 资源组件中需要的静态变量集合
 */
public class ResourceConstant {

	/**
	 * Written in snake case, unlike most names here, and lookups by it must match this exact text.
	 */
	public static final String RESOURCE_TYPE = "resource_type";
	
	public static final String RESOURCE_ID = "resourceId";
	
	/**
	 * Name of the manifest file a SCORM package carries, as fixed by the SCORM standard.
	 */
	public static final String SCORM_PARSE_NAME = "imsmanifest.xml";
	
	/**
	 * Shares its value with COURSEWARE_SCORM, so string equality cannot tell the two apart.
	 */
	public static final String SCORM = "scorm";
	
	public static final String NEW_FILE_PATH = "newFilePath";
	
	public static final String TOTAL_TIME = "totalTime";
	
	public static final String FILE_SUFF = "fileSuff";
	
	public static final String NEW_FILE_NAME = "newFileName";
	
	public static final String SRC_FILE_NAME = "srcFileName";
	
	public static final String FILE_SIZE = "fileSize";
	
	public static final String ORG_FILE_ID = "orgFileId";
	
	/**
	 * Starts with capitals, unlike FILE_PATH and the other camel-case names, so any code that
	 * writes or reads this key must use the same casing; SCORM_PATH below follows the same
	 * pattern.
	 */
	public static final String AICC_PATH = "AICCPath";
	
	public static final String SCORM_PATH = "SCORMPath";
	
	public static final String FILE_PATH = "filePath";
	
	public static final String MEDIA_FILE_PATH = "mediaFilePath";
	
	public static final String MEDIA_FILE_TYPE = "mediaFileType";
	
	public static final String COURSEWARE_ID = "coursewareId";
	
	public static final String MEDIA_SERVICE_CODE = "mediaServiceCode";
	
	public static final String CURRENT_COMMAND = "currentCommand";
	
	/**
	 * The value begins with coursezip rather than the constant's own name, and it is the value
	 * that gets matched, so keep it as written.
	 */
	public static final String COURSEWARE_MEDIA_SERVICE_CODE = "coursezipMediaServiceCode";
	
	public static final String ZIP_FILE_PATH = "zipfilePath";
	
	public static final String FILE_TEMP_PARENT_PATH = "fileTempParentPath";
	
	public static final String OLD_FILE_PATH = "oldFilePath";
	
	public static final String OLD_ORG_FILE_ID = "oldOrgFileId";
	
	public static final String COURSEWARE_SCORM = "scorm";
	
	/**
	 * Lower case, while AICC_PATH uses upper case; they are separate strings and do not match each
	 * other.
	 */
	public static final String COURSEWARE_AICC = "aicc";
	
	/**
	 * 1.资源类型，视频
	 */
	public static final int VIDEO_TYPE = 1;
	
	/**
	 * 2资源类型音频
	 */
	public static final int AUDIO_TYPE = 2;
	
	/**
	 * 3资源类型文档
	 */
	public static final int DOC_TYPE = 3;
	
	/**
	 * 4.资源类型，aicc
	 */
	public static final int AICC_TYPE = 4;
	/**
	 * 5.资源类型，scorm
	 */
	public static final int SCORM_TYPE = 5;
	/**
	 * 6资源类型，多张图
	 */
	public static final int PIC_TYPE = 6;
	/**
	 * 7资源类型，其他类型
	 */
	public static final int OTHER_TYPE = 7;
	
	/**
	 * 0.未上传
	 */
	public static final int UN_UPLOAD = 0;
	/**
	 * 1.正在上传
	 */
	public static final int UPLOADING = 1;
	/**
	 * 2.上传成功
	 */
	public static final int UPLOAD_SUCCESS = 2;
	/**
	 * 3.上传失败
	 */
	public static final int UPLOAD_FAIL = 3;
	/**
	 * 发布，已推送
	 */
	public static final Integer RESOURCE_PUBLISH_YES=1;
	/**
	 * 未发布
	 */
	public static final Integer RESOURCE_PUBLISH_NO=2;
	/**
	 * 草稿
	 */
	public static final Integer RESOURCE_PUBLISH_DRAFT=3;
	/**
	 * 是否独立 YES
	 */
	public static final Integer RESOURCE_ACTIVE_YES=1;
	/**
	 * 是否独立 NO
	 */
	public static final Integer RESOURCE_ACTIVE_NO=2;
	
	/**
	 * 查看范围1-全员
	 */
	public static final int RANGE_OF_VIEW_ALL = 1;
	
	/**
	 * 查看范围2-公司
	 */
	public static final int RANGE_OF_VIEW_COMPANY = 2;
	
	/**
	 * 查看范围3-指定机构
	 */
	public static final int RANGE_OF_VIEW_ORG = 3;
	
	
	/**
	 * 可以查看
	 */
	public static final int CAN_VIEW_YES=1;
	
	/**
	 * 可以下载
	 */
	public static final int CAN_DOWNLOAD_YES=1;
	
	/**
	 * 不可以查看
	 */
	public static final int CAN_VIEW_NO=2;
	
	/**
	 * 不可以下载
	 */
	public static final int CAN_DOWNLOAD_NO=2;
}
