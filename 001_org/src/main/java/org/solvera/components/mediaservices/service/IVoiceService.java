package org.solvera.components.mediaservices.service;

import java.io.File;

/**
 * 功能概述：音频服务（服务详情：设置为“TO DEVELOP”）
 */
public interface IVoiceService {

	/**
	 * 接口描述：后台音频保存接口（服务详情：设置为“TO DEVELOP”）
	 * 接   口   类：org.solvera.components.mediaservices.service.IVoiceService
	 * 接口方法名：addVoiceFile
	 * @param file 文件
	 * @return String
	 * @throws Exception
	 */
	public String addVoiceFile(File file) throws Exception;
	
	/**
	 * 接口描述：信息查看页面，根据附件ID获取播放路径（服务详情：设置为“TO DEVELOP”）
	 * 接   口   类：org.solvera.components.mediaservices.service.IVoiceService
	 * 接口方法名：findVoiceUrl
	 * @param attachmentId 附件ID
	 * @return String
	 */
	public String findVoiceUrl(String attachmentId);

}
