/*
 * Stores and locates voice files through the service configured as DEFULT_VOICE_SERVICE.
 * addVoiceFile saves the raw file as an attachment, with no group and no conversion step.
 * findVoiceUrl builds a play URL from the same service. Both methods look the service up on every
 * call, without any cache.
 */
package org.solvera.components.mediaservices.service.impl;

import java.io.File;
import java.util.Calendar;

import org.solvera.components.gtattachment.bean.AttachmentBean;
import org.solvera.components.gtattachment.service.IAttachmentService;
import org.solvera.components.mediaservices.service.IVoiceService;
import org.solvera.components.mediaservices.serviceconfig.bean.MediaServiceBean;
import org.solvera.components.mediaservices.serviceconfig.service.IMediaServiceService;
import org.solvera.core.module.config.ConfigHolder;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.mediaservices.service.impl.IVoiceServiceImpl")
public class IVoiceServiceImpl implements IVoiceService {

	@Autowired
	@Qualifier("org.solvera.components.gtattachment.service.impl.DefaultAttachmentServiceImpl")
	private IAttachmentService attachmentService;
	@Autowired
	@Qualifier("org.solvera.components.mediaservices.serviceconfig.service.impl.MediaServiceServiceImpl")
	private IMediaServiceService mediaServiceService;
	@Override
	public String addVoiceFile(File sourceFile) throws Exception {
		String mediaServiceCode = ConfigHolder.getConfigValue("org.solvera.components.mediaservices","DEFULT_VOICE_SERVICE");
		MediaServiceBean mediaService = mediaServiceService.findMediaServiceByCode(mediaServiceCode);
		AttachmentBean sourceAttachment = new AttachmentBean();
		sourceAttachment.setUpload_time(Calendar.getInstance().getTimeInMillis());
		// The service's save location decides where the raw file is written.
		attachmentService.saveAttachment(sourceAttachment, sourceFile.getAbsolutePath(), mediaService.getSaveLocation());
		// Returns the id the bean carries after saveAttachment, which is the value findVoiceUrl
		// expects.
		return sourceAttachment.getAttachid();
	}

	@Override
	public String findVoiceUrl(String attachmentId) {
		String mediaServiceCode = ConfigHolder.getConfigValue("org.solvera.components.mediaservices","DEFULT_VOICE_SERVICE");
		MediaServiceBean mediaService = mediaServiceService.findMediaServiceByCode(mediaServiceCode);
		// Joins protocol and file URL with no separator added, so the protocol has to supply any
		// needed slash.
		return mediaService.getServiceProtocol() + attachmentService.getFileUrl(attachmentId);
	}

}
