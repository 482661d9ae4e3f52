package org.solvera.components.mediaservices.service;

import java.io.File;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;

import org.solvera.components.mediaservices.MediaPlayer;
import org.solvera.components.mediaservices.serviceconfig.bean.MediaServiceBean;

/**
 * 媒体服务接口
 */
public interface IMediaServices {

	/**
	 * 接口描述：上传文件并关联服务
	 * 接   口   类：org.solvera.components.mediaservices.service.IMediaServices
	 * 接口方法名：addUploadFile
	 * @param file 文件
	 * @param serviceCode 媒体流code
	 * @param groupId 文件组ID（某些服务不需要传值，比如视频时移。。。）
	 * @param params 参数Map
	 * @return String
	 * @throws Exception
	 */
	public String addUploadFile(File file,String serviceCode,String groupId,Map<String,String> params) throws Exception;

	/**
	 * 接口描述：上传文件并关联服务
	 * 接   口   类：org.solvera.components.mediaservices.service.IMediaServices
	 * 接口方法名：addUploadFile
	 * @param file 文件
	 * @param serviceCode 媒体流code
	 * @param params 参数Map
	 * @return String
	 * @throws Exception
	 */
	public String addUploadFile(File file,String serviceCode,Map<String,String> params) throws Exception;


	/**
	 * 接口描述：上传文件并关联服务
	 * 接   口   类：org.solvera.components.mediaservices.service.IMediaServices
	 * 接口方法名：addUploadFile
	 * @param file 文件
	 * @param serviceCode 媒体流code
	 * @return String
	 * @throws Exception
	 */
	public String addUploadFile(File file,String serviceCode) throws Exception;
	
	/**
	 * 接口描述：添加附件（根据groupId更新，无则新增）
	 * 接   口   类：org.solvera.components.mediaservices.service.IMediaServices
	 * 接口方法名：addUploadFile
	 * @param file 文件
	 * @param serviceCode 媒体流code
	 * @param groupId 分组ID
	 * @return String
	 * @throws Exception
	 */
	public String addUploadFile(File file,String serviceCode,String groupId) throws Exception;
	
	/**
	 * 接口描述：添加课件或课件包附件
	 * 接   口   类：org.solvera.components.mediaservices.service.IMediaServices
	 * 接口方法名：addUploadFile
	 * @param file 文件
	 * @param serviceCode 媒体流code
	 * @return String
	 * @throws Exception
	 */
	public String addUploadFile(List<File> file,String serviceCode) throws Exception;
	
	/**
	 * 接口描述：添加课件或课件包附件
	 * 接   口   类：org.solvera.components.mediaservices.service.IMediaServices
	 * 接口方法名：addUploadFile
	 * @param file 文件
	 * @param serviceCode 媒体流code
	 * @param params
	 * 			MediaConstants.KEY_COURSE_TYPE		课件类型
	 * 			MediaConstants.KEY_INDEX_FILENAME 	起始页页面名称
	 * @return String
	 * @throws Exception
	 */
	public String addUploadFile(List<File> file,String serviceCode,Map<String,String> params) throws Exception;
	
	/** 
	 * @Description：下载文件
	 * @Method_Name：downloadFile；
	 * @param attachmentId
	 * @param outputStream
	 * @return：void
	 */
	public void downloadFile(String attachmentId,OutputStream outputStream);

	/** 
	 * @Description：播放附件文件,返回播放路径
	 * @Method_Name：playMedia；
	 * @param attachmentId
	 * @param serviceCode
	 * @return：String 播放地址
	 */
	public String playMedia(String attachmentId, String serviceCode);

	/**
	 * 接口描述：根据组ID和服务码获取播放路径
	 * 接   口   类：org.solvera.components.mediaservices.service.IMediaServices
	 * 接口方法名：findPlayUrl
	 * @param groupId 组ID
	 * @param serviceCode 服务码
	 * @return List<String>
	 */
	public List<String> findPlayUrl(String groupId, String serviceCode);
	
	/** 
	 * @Description：删除附件和转换后的附件
	 * @Method_Name：deleteByAttachmentId；
	 * @param attachmentId
	 * @return：boolean
	 */
	public boolean deleteByAttachmentId(String attachmentId) throws Exception;

	/** 
	 * @Description：根据组ID删除相关所有附件
	 * @Method_Name：deleteByGroupId；
	 * @param groupId
	 * @return：boolean
	 * @throws Exception
	 */
	public boolean deleteByGroupId(String groupId) throws Exception;
	
	/**
	 * 接口描述：查询所有可用的媒体服务(在媒体资源库管理已编辑的有效媒体服务)
	 * 接   口   类：org.solvera.components.mediaservices.service.IMediaServices
	 * 接口方法名：findMediaServiceList
	 * @return List<MediaServiceBean>
	 */
	public List<MediaServiceBean> findMediaServiceList();
	
	/**
	 * 接口描述：根据组ID和服务码获取文档在线阅读路径
	 * 接   口   类：org.solvera.components.mediaservices.service.IMediaServices
	 * 接口方法名：findDocPlayUrl
	 * @param groupId 组ID
	 * @param serviceCode 服务码
	 * @return List<String>
	 */
	public List<String> findDocPlayUrl(String groupId, String serviceCode);
	
	/**
	 * 接口描述：根据组ID和服务码获取播放路径(后缀)
	 * 接   口   类：org.solvera.components.mediaservices.service.IMediaServices
	 * 接口方法名：findPlayUrl
	 * @param groupId 组ID
	 * @param serviceCode 服务码
	 * @param suffix 后缀
	 * @return List<String>
	 */
	public List<String> findPlayUrl(String groupId, String serviceCode,String suffix);

	/**
	 * Returns a MediaPlayer for an attachment under the given service code. It takes the same
	 * parameters as playMedia, which returns only the play address as a string.
	 */
	public MediaPlayer getMediaPlayer(String attachmentId, String serviceCode);
}
