/*
 * Uploads cropped images and builds thumbnail URLs for image media services. Each upload goes
 * through IMediaServices under a fresh random group id. URL building reads the service's protocol
 * and keeps the service bean in the shared cache for later calls.
 */
package org.solvera.components.mediaservices.service.impl;

import java.io.File;
import java.util.Map;
import java.util.UUID;

import org.solvera.components.gtattachment.service.IAttachmentService;
import org.solvera.components.mediaservices.service.IImageServices;
import org.solvera.components.mediaservices.service.IMediaServices;
import org.solvera.components.mediaservices.serviceconfig.bean.MediaServiceBean;
import org.solvera.components.mediaservices.serviceconfig.service.IMediaServiceService;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.core.cache.SolveRaCache;
import org.solvera.core.module.config.ConfigHolder;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.mediaservices.service.impl.ImageServicesImpl")
public class ImageServicesImpl implements IImageServices {
	
	@Autowired
	@Qualifier("org.solvera.components.mediaservices.serviceconfig.service.impl.MediaServiceServiceImpl")
	private IMediaServiceService mediaServiceService;
	
	@Autowired
	@Qualifier("org.solvera.components.mediaservices.service.impl.MediaServicesImpl")
	IMediaServices mediaServices;
	
	@Autowired
	@Qualifier("org.solvera.components.gtattachment.service.impl.DefaultAttachmentServiceImpl")
	private IAttachmentService attachmentService;
	
	@Autowired
	private SolveRaCache gtCahce;
	
	/**
	 * Appended to a service code to form its cache key, so code img is cached under img_media.
	 */
	private static final String GTCACHE_IMAGE_SERVICE_SUFFIX = "_media";

	@Override
	public String doImageCropUpload(File file, Map<String, String> params, String groupId) throws Exception {
		String mediaServiceCode = ConfigHolder.getConfigValue("org.solvera.components.mediaservices","DEFULT_IMAGE_SERVICE");
		UUID uid = UUID.randomUUID();
		// Stores the new image before deleting the old group, so if the upload throws, the old
		// images remain.
		mediaServices.addUploadFile(file, mediaServiceCode,uid.toString(), params);
		if(PropertyUtil.objectNotEmpty(groupId)){
			mediaServices.deleteByGroupId(groupId);
		}
		// The returned id is the group to pass to getMediaImageUrl afterwards.
		return uid.toString();
	}

	@Override
	public String getMediaImageUrl(String groupId, String imageSuffix){
		String mediaServiceCode = ConfigHolder.getConfigValue("org.solvera.components.mediaservices","DEFULT_IMAGE_SERVICE");
		return getMediaImageUrl(mediaServiceCode, groupId, imageSuffix);
	}

	@Override
	public String getMediaImageUrl(String serviceCode, String groupId, String imageSuffix) {
		// On a miss the service is loaded by code and cached, so later calls skip the lookup.
		MediaServiceBean mediaServiceBean = (MediaServiceBean) gtCahce.get(serviceCode + GTCACHE_IMAGE_SERVICE_SUFFIX);
		if(mediaServiceBean == null){
			mediaServiceBean = mediaServiceService.findMediaServiceByCode(serviceCode);
			gtCahce.put(serviceCode + GTCACHE_IMAGE_SERVICE_SUFFIX, mediaServiceBean);
		}
		String baseUrl = mediaServiceBean.getServiceProtocol();
		// Adds the slash only when it is missing, so the base never ends with two.
		if(!baseUrl.endsWith("/")){
			baseUrl = baseUrl + "/";
		}
		// Builds the path as group/group_suffix.jpg: base img/, group g1 and suffix small give
		// img/g1/g1_small.jpg, always ending in .jpg.
		return baseUrl + groupId + "/" + groupId + "_" + imageSuffix + ".jpg";
	}
}
