package org.solvera.components.mediaservices.service;

import java.io.File;
import java.util.Map;

/**
 * 图片服务（服务详情：设置为"TO DEVELOP"）
 */
public interface IImageServices {
	/**
	 * 接口描述：截图接口
	 * 接   口   类：org.solvera.components.mediaservices.service.IImageServices
	 * 接口方法名：doImageCropUpload
	 *
	 * @param file 文件
	 * @param params 截图参数
	 * @param groupId 分组ID
	 * @return String
	 * @throws Exception
	 */
	public String doImageCropUpload(File file, Map<String, String> params, String groupId) throws Exception;

	/**
	 * 接口描述：根据图片分组ID和图片后缀获取缩略图URL
	 * 接   口   类：org.solvera.components.mediaservices.service.IImageServices
	 * 接口方法名：getMediaImageUrl
	 *
	 * @param groupId 图片分组ID
	 * @param imageSuffix 图片后缀
	 * @return String
	 */
	public String getMediaImageUrl(String groupId, String imageSuffix);

	/**
	 * 接口描述：根据图片分组ID和图片后缀获取缩略图URL，使用指定服务
	 * 接   口   类：org.solvera.components.mediaservices.service.IImageServices
	 * 接口方法名：getMediaImageUrl
	 *
	 * @param serviceCode
	 * @param groupId 图片分组ID
	 * @param imageSuffix 图片后缀
	 * @return String
	 */
	public String getMediaImageUrl(String serviceCode, String groupId, String imageSuffix);
}
