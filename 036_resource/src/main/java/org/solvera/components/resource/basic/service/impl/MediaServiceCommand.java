/*
 * Sends a resource's file to the media service and writes the returned file id into the shared map
 * under orgFileId. The branch taken depends on resource_type. AICC and SCORM packages are uploaded
 * together with their temp parent path, the id is swapped for the attachment's group id, and
 * newFilePath is rebuilt on that id. OTHER reuses the existing orgFileId. Pictures are uploaded
 * with the resource id. A mediaFileType of scorm skips the upload. Every other type is uploaded
 * with only the service code. On any caught exception the command returns failure but still stores
 * whatever id it had.
 */
package org.solvera.components.resource.basic.service.impl;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.solvera.components.gtattachment.bean.AttachmentBean;
import org.solvera.components.gtattachment.service.IAttachmentService;
import org.solvera.components.mediaservices.service.IMediaServices;
import org.solvera.components.resource.ResourceConstant;
import org.solvera.components.resource.basic.service.IHandlerCommand;
import org.solvera.components.resource.basic.service.ResourceHandlerMsg;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.utils.SpringBeanUtils;

public class MediaServiceCommand implements IHandlerCommand {

	@Override
	public ResourceHandlerMsg perform(Map<String, String> stepParaMap) {
		// Fetched from the Spring context by bean name on each call; the class holds no fields.
		IMediaServices mediaService = (IMediaServices) SpringBeanUtils.getBean("org.solvera.components.mediaservices.service.impl.MediaServicesImpl");
		String orgFileId = null;
		String resourceType = stepParaMap.get("resource_type");
		ResourceHandlerMsg resourceMsg = new ResourceHandlerMsg();
		String mediaServiceCode = stepParaMap.get("mediaServiceCode");
		// resource_type must be present and numeric, because Integer.parseInt here and in the
		// OTHER check runs outside any try block, so its NumberFormatException escapes perform.
		if (ResourceConstant.AICC_TYPE == Integer.parseInt(resourceType) || ResourceConstant.SCORM_TYPE == Integer.parseInt(resourceType)) {
			File currentFile = new File(stepParaMap.get("filePath"));
			try {
				List<File> fileList = new ArrayList<File>();
				fileList.add(currentFile);
				Map<String, String> params = new HashMap<String, String>();
				params.put("fileTempParentPath", stepParaMap.get("fileTempParentPath"));
				orgFileId = mediaService.addUploadFile(currentFile, mediaServiceCode, null, params);
				IAttachmentService attachmentService = (IAttachmentService) SpringBeanUtils
						.getBean("org.solvera.components.gtattachment.service.impl.DefaultAttachmentServiceImpl");
				AttachmentBean attachmentBean = attachmentService.findAttachment(orgFileId);
				if(PropertyUtil.objectNotEmpty(attachmentBean)){
					// When the attachment is found, its group id replaces the upload id; otherwise
					// the upload id is kept.
					orgFileId = attachmentBean.getAttach_group_id();
				}
				String path = stepParaMap.get("newFilePath");
				if(PropertyUtil.objectNotEmpty(path)){
					String[] paths = path.split("/");
					if(PropertyUtil.objectNotEmpty(paths)){
						// Keeps only the second segment of the old path and puts the new id in
						// front of it, so "a/b/c" becomes orgFileId + "/b". A path with no slash
						// makes paths[1] throw, and the catch below turns that into a failure.
						stepParaMap.put("newFilePath", orgFileId +"/"+paths[1]);
					}
				}
			} catch (Exception e) {
				resourceMsg.setSuccess(false);
				resourceMsg.setMsgInfo("媒体文件上传失败");
				e.printStackTrace();
				// Written even on failure: it holds null if the upload itself threw, or the upload
				// id if a later line threw.
				stepParaMap.put("orgFileId", orgFileId);
				return resourceMsg;
			}
		} else if (ResourceConstant.OTHER_TYPE == Integer.parseInt(resourceType)) {
			orgFileId = stepParaMap.get("orgFileId");
			// No upload happens here; the id already in the map is read and written back unchanged
			// at the end.
			resourceMsg.setSynchronize(true);
		} else 
			try {
				if (ResourceConstant.PIC_TYPE == Integer.parseInt(resourceType)) {
					String filePath = stepParaMap.get("filePath");
					File mediaFile = new File(filePath);
					orgFileId = mediaService.addUploadFile(mediaFile, mediaServiceCode, stepParaMap.get("resourceId"));
					resourceMsg.setSynchronize(true);
				} else
					if (null != stepParaMap.get("mediaFileType") && "scorm".equals(stepParaMap.get("mediaFileType"))) {
						resourceMsg.setSynchronize(true);
					}else {
						String filePath = stepParaMap.get("filePath");
						File mediaFile = new File(filePath);
						orgFileId = mediaService.addUploadFile(mediaFile, mediaServiceCode);
						// In this branch synchronize is true only when the type is the video type.
						resourceMsg.setSynchronize(ResourceConstant.VIDEO_TYPE == Integer.parseInt(resourceType));
					}
			} catch (Exception e) {
				resourceMsg.setSuccess(false);
				resourceMsg.setMsgInfo("媒体文件上传失败");
				e.printStackTrace();
				stepParaMap.put("orgFileId", orgFileId);
				return resourceMsg;
			}
		// Reached only on success; every success path writes orgFileId, even when its value is
		// null.
		stepParaMap.put("orgFileId", orgFileId);
		resourceMsg.setMsgInfo("上传媒体文件至媒体服务器成功");
		resourceMsg.setSuccess(true);
		return resourceMsg;
	}

}
