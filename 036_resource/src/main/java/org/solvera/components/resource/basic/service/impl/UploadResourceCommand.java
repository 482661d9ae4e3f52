/*
 * Runs the upload step for one resource. perform checks the uploaded file against the suffix list
 * configured for the resource's type, stores the file, and reports the outcome in a
 * ResourceHandlerMsg. Documents, SCORM, AICC, video and pictures are written to a fresh UUID-named
 * folder under a configured upload path, with the resulting paths, names and size placed in the
 * message's parameter map. Other types go through the attachment service instead, replacing any
 * previous attachment. The bean and file are fixed at construction, and any exception in a branch
 * becomes a failed message.
 */
package org.solvera.components.resource.basic.service.impl;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.solvera.components.gtattachment.bean.AttachmentBean;
import org.solvera.components.gtattachment.service.IAttachmentService;
import org.solvera.components.mediaservices.serviceconfig.bean.MediaServiceBean;
import org.solvera.components.mediaservices.serviceconfig.service.IMediaServiceService;
import org.solvera.components.resource.ResourceConstant;
import org.solvera.components.resource.basic.bean.ResourceBasicBean;
import org.solvera.components.resource.basic.service.IHandlerCommand;
import org.solvera.components.resource.basic.service.ResourceHandlerMsg;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.core.module.config.ConfigHolder;
import org.solvera.utils.SpringBeanUtils;
import org.springframework.web.multipart.MultipartFile;

public class UploadResourceCommand implements IHandlerCommand {
	/**
	 * Supplies the resource type used for dispatch, plus the previous location and attachment ID
	 * that are passed on as old-file parameters.
	 */
	private ResourceBasicBean resourceBasicBean;
	private MultipartFile file;

	@Override
	public ResourceHandlerMsg perform(Map<String, String> stepParaMap) {
		ResourceHandlerMsg resourceHandlerMsg = new ResourceHandlerMsg();
		// The media code is set first because dealAiccResource reads it back from the message to
		// choose its format list.
		resourceHandlerMsg.setMediaCode(stepParaMap.get("mediaServiceCode"));
		try {
			// A type outside these six cases runs no branch, so no success flag or parameters are
			// set.
			switch (resourceBasicBean.getResourceType()) { //根据资源类型处理源文件
				case ResourceConstant.DOC_TYPE:  //上传文档
					dealDocResource(resourceHandlerMsg);
					break;
				case ResourceConstant.SCORM_TYPE:  //上传scorm课件
					dealScormResource(resourceHandlerMsg);
					break;
				case ResourceConstant.AICC_TYPE:  //上传aicc课件
					dealAiccResource(resourceHandlerMsg);
					break;
				case ResourceConstant.VIDEO_TYPE: //上传视频
					dealVideoResource(resourceHandlerMsg);
					break;
				case ResourceConstant.PIC_TYPE: //上传图片
					dealMultPicResource(resourceHandlerMsg);
					break;
				case ResourceConstant.OTHER_TYPE: //上传其他类型资源
					dealOtherTypeResource(resourceHandlerMsg);
					break;
			}
		} catch (Exception e) {
			// Any exception from a branch, such as a failed write to disk, becomes a failed
			// message with a generic storage-failure text.
			resourceHandlerMsg.setMsgInfo("文件存储至服务器失败 ");
			resourceHandlerMsg.setSuccess(false);
			e.printStackTrace();
		}
		return resourceHandlerMsg;
	}



	private void dealOtherTypeResource(ResourceHandlerMsg resourceHandlerMsg) throws Exception {
		String fileRequiredType = ConfigHolder.getConfigValue("org.solvera.components.resource.config", "otherRequiredType");
		String srcFileName = file.getOriginalFilename();
		// The suffix is the text after the last dot and is compared case-insensitively, so
		// "notes.v2.PDF" gives "PDF", which matches a configured "pdf". List entries are not
		// trimmed, so "pdf, txt" does not accept "txt".
		String fileSuff = srcFileName.substring(srcFileName.lastIndexOf(".") + 1);
		String[] fileSuffArr = fileRequiredType.split(",");
		boolean flag = false;
		for (String suff : fileSuffArr) {
			if (suff.equalsIgnoreCase(fileSuff)) {
				resourceHandlerMsg.setSuccess(true);
				flag = true;
				break;
			}
		}
		if (!flag) {
			resourceHandlerMsg.setSuccess(false);
			resourceHandlerMsg.setMsgInfo("文件格式必须为 " + fileRequiredType);
			return;
		}

		IAttachmentService attachmentService = (IAttachmentService) SpringBeanUtils
				.getBean("org.solvera.components.gtattachment.service.impl.DefaultAttachmentServiceImpl");
		// Here the file is stored by the attachment service, and no local path parameters are
		// produced.
		AttachmentBean attachmentBean = attachmentService.saveAttachment(file, null);

		Map<String, String> paraMap = new HashMap<>();
		paraMap.put("fileSuff", fileSuff);
		paraMap.put("srcFileName", srcFileName);
		paraMap.put("newFileName", srcFileName.substring(0, srcFileName.lastIndexOf(".")));
		paraMap.put("fileSize", file.getSize() + "");
		// The old attachment is deleted only after the new one is saved, so a failed save leaves
		// the previous file in place.
		if (PropertyUtil.objectNotEmpty(resourceBasicBean.getOrgFileId())) {
			attachmentService.deleteAttachment(new String[]{resourceBasicBean.getOrgFileId()});
		}
		// The keys fileSuff, srcFileName, fileSize and orgFileId match those that
		// updateResourceInfo in ResourceBasicServiceImpl reads.
		paraMap.put("orgFileId", attachmentBean.getAttachid());
		resourceHandlerMsg.setCurrentCommand(1);
		resourceHandlerMsg.setPara(paraMap);
		if (resourceHandlerMsg.isSuccess())
			resourceHandlerMsg.setMsgInfo("文件上传至媒体服务器");
	}



	private void dealMultPicResource(ResourceHandlerMsg resourceHandlerMsg) throws Exception {
		// Pictures, video, documents and SCORM differ only in the config keys naming their allowed
		// suffixes and upload folder; the shared work happens in uploadFileToLocal.
		String fileRequiredType = ConfigHolder.getConfigValue("org.solvera.components.resource.config", "picRequiredType");
		String picUploadPath = ConfigHolder.getConfigValue("org.solvera.components.resource.config", "picUploadPath");
		uploadFileToLocal(resourceHandlerMsg, fileRequiredType, picUploadPath);
		if (resourceHandlerMsg.isSuccess())
			resourceHandlerMsg.setMsgInfo("图片上传至媒体服务器");
	}



	private void dealVideoResource(ResourceHandlerMsg resourceHandlerMsg) throws Exception {
		String fileRequiredType = ConfigHolder.getConfigValue("org.solvera.components.resource.config", "videoRequiredType");
		String videoUploadPath = ConfigHolder.getConfigValue("org.solvera.components.resource.config", "videoUploadPath");
		uploadFileToLocal(resourceHandlerMsg, fileRequiredType, videoUploadPath);
		if (resourceHandlerMsg.isSuccess())
			resourceHandlerMsg.setMsgInfo("视频上传至媒体服务器");
	}

	private void dealDocResource(ResourceHandlerMsg resourceHandlerMsg) throws Exception {
		String fileRequiredType = ConfigHolder.getConfigValue("org.solvera.components.resource.config", "docRequiredType");
		String docUploadPath = ConfigHolder.getConfigValue("org.solvera.components.resource.config", "docUploadPath");
		uploadFileToLocal(resourceHandlerMsg, fileRequiredType, docUploadPath);
		if (resourceHandlerMsg.isSuccess())
			resourceHandlerMsg.setMsgInfo("文档上传至媒体服务器");
	}


	private void dealScormResource(ResourceHandlerMsg resourceHandlerMsg) throws Exception {
		String fileRequiredType = ConfigHolder.getConfigValue("org.solvera.components.resource.config", "scormRequiredType");
		String scormZipPath = ConfigHolder.getConfigValue("org.solvera.components.resource.config", "scormUploadPath");
		uploadFileToLocal(resourceHandlerMsg, fileRequiredType, scormZipPath);
		if (resourceHandlerMsg.isSuccess())
			resourceHandlerMsg.setMsgInfo("Scorm课件解压缩");
	}



	private void dealAiccResource(ResourceHandlerMsg resourceHandlerMsg) throws Exception {
		String fileRequiredType = "";
		String aiccZipPath = "";
		// With a media code, the allowed formats come from that media service's configuration. If
		// the code finds no service, both values stay empty and the check rejects any file with a
		// non-empty suffix. Without a code, the config file supplies the formats.
		if (PropertyUtil.objectNotEmpty(resourceHandlerMsg.getMediaCode())) {
			MediaServiceBean mediaBean = findMediaBeanByCode(resourceHandlerMsg.getMediaCode());
			if (PropertyUtil.objectNotEmpty(mediaBean)) {
				fileRequiredType = mediaBean.getSupportFormat();
				aiccZipPath = ConfigHolder.getConfigValue("org.solvera.components.resource.config", "aiccUploadPath");
			}
		}else{
			fileRequiredType = ConfigHolder.getConfigValue("org.solvera.components.resource.config", "aiccRequiredType");
			aiccZipPath = ConfigHolder.getConfigValue("org.solvera.components.resource.config", "aiccUploadPath");
		}
		uploadFileToLocal(resourceHandlerMsg, fileRequiredType, aiccZipPath);
		if (resourceHandlerMsg.isSuccess())
			resourceHandlerMsg.setMsgInfo("AICC课件解压缩");
	}



	private void uploadFileToLocal(ResourceHandlerMsg resourceHandlerMsg, String fileRequiredType, String dstFilePath)
			throws Exception {
		//只取文件名部分，防止原文件名中的路径跳出上传目录
		String srcFileName = new File(file.getOriginalFilename()).getName();
		// A name with no dot yields the whole name as its suffix, because lastIndexOf returns -1
		// and the substring starts at 0.
		String fileSuff = srcFileName.substring(srcFileName.lastIndexOf(".") + 1);

		resourceHandlerMsg.setCurrentCommand(1);

		String[] fileSuffArr = fileRequiredType.split(",");
		boolean flag = false;
		for (String suff : fileSuffArr) {
			if (suff.equalsIgnoreCase(fileSuff)) {
				resourceHandlerMsg.setSuccess(true);
				flag = true;
				break;
			}
		}
		if (!flag) {
			resourceHandlerMsg.setSuccess(false);
			resourceHandlerMsg.setMsgInfo("文件格式必须为 " + fileRequiredType);
			return;
		}

		//服务器上传路径（临时路径）
		String tempFile = UUID.randomUUID().toString();

		Map<String, String> paraMap = new HashMap<>();
		paraMap.put("fileSuff", fileSuff); //上传文件后缀名
		paraMap.put("srcFileName", srcFileName); //原文件名
		// A random folder per upload keeps files with the same name apart. For example, path
		// "/data/video", folder "u1" and file "a.mp4" give filePath "/data/video/u1/a.mp4" and
		// fileTempParentPath "/data/video/u1".
		paraMap.put("fileTempParentPath", dstFilePath + "/" + tempFile);//文件存储（临时）父路径
		// 将前台文件保存到服务器
		File localFile = new File(dstFilePath + "/" + tempFile + "/" + srcFileName);
		// The parent folders are created first because transferTo writes to exactly this path.
		if (!localFile.getParentFile().exists()) {
			localFile.getParentFile().mkdirs();
		}
		file.transferTo(localFile);
		paraMap.put("filePath", dstFilePath + "/" + tempFile + "/" + srcFileName); //服务器存储路径（临时路径）

		paraMap.put("newFileName", srcFileName.substring(0, srcFileName.lastIndexOf("."))); //文件名
		paraMap.put("fileSize", file.getSize() + ""); //文件大小
		// The old location is rebuilt under the current upload path, so it points at the previous
		// file only when the stored location is relative to that folder.
		if (PropertyUtil.objectNotEmpty(resourceBasicBean.getResourceLocation())) {
			paraMap.put("oldFilePath", dstFilePath + "/" + resourceBasicBean.getResourceLocation());//原有文件存储路径
		}
		if (PropertyUtil.objectNotEmpty(resourceBasicBean.getOrgFileId())) {
			paraMap.put("oldOrgFileId", resourceBasicBean.getOrgFileId());//源文件服务ID
		}
		resourceHandlerMsg.setCurrentCommand(1);
		resourceHandlerMsg.setPara(paraMap);

	}

	public UploadResourceCommand(ResourceBasicBean resourceBasicBean, MultipartFile file) {
		this.resourceBasicBean = resourceBasicBean;
		this.file = file;
	}
	/**
	 * Fetches the media service configuration by code, getting the service by bean name from
	 * SpringBeanUtils on each call instead of through injection.
	 */
	public MediaServiceBean findMediaBeanByCode(String serviceCode){
		IMediaServiceService mediaServiceService = (IMediaServiceService) SpringBeanUtils.getBean("org.solvera.components.mediaservices.serviceconfig.service.impl.MediaServiceServiceImpl");
		return mediaServiceService.findMediaServiceByCode(serviceCode);
	}
}
