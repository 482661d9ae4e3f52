/*
 * Sends stored courseware to the media service as one upload step and records the resulting file
 * ID for later steps. Spring supplies the media and attachment services by bean name. Which files
 * are sent depends on the courseware type and on the mediaFilePath and mediaFileType parameters in
 * the map. The step writes orgFileId, and for AICC or SCORM also a rewritten newFilePath, back
 * into that same map. Any upload exception is caught and turned into a failed message instead of
 * being thrown.
 */
package org.solvera.components.courseinfo.courseware.service.impl;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.solvera.components.courseinfo.CourseConstant;
import org.solvera.components.courseinfo.courseware.service.CoursewareHandlerMsg;
import org.solvera.components.courseinfo.courseware.service.IHandlerCommand;
import org.solvera.components.gtattachment.bean.AttachmentBean;
import org.solvera.components.gtattachment.service.IAttachmentService;
import org.solvera.components.mediaservices.service.IMediaServices;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.utils.SpringBeanUtils;

/** 
 * Description 添加媒体服务信息
 */
public class MediaServiceCommand implements IHandlerCommand{

	@Override
	public CoursewareHandlerMsg perform(Map<String, String> stepParaMap) {
		IMediaServices mediaService = (IMediaServices) SpringBeanUtils.getBean("org.solvera.components.mediaservices.service.impl.MediaServicesImpl");
		String orgFileId = null;
		CoursewareHandlerMsg coursewareMsg = new CoursewareHandlerMsg();
		coursewareMsg.setSuccess(true);
		String mediaFilePath = stepParaMap.get("mediaFilePath"); //是否进行视频文件合并
		String mediaServiceCode = stepParaMap.get("mediaServiceCode");
		// AICC and SCORM packages upload the single stored file and pass its temporary parent
		// folder to the media service.
		if(CourseConstant.AICC_TYPE.intValue() == Integer.parseInt(stepParaMap.get("courseware_type")) || 
				CourseConstant.SCORM_TYPE.equals(Integer.parseInt(stepParaMap.get("courseware_type")))){
			//将当前文件为存储单位获取到file对象进行进行相关处理。
			File currentFile = new File(stepParaMap.get("filePath"));
			try {
				List<File> fileList = new ArrayList<File>();
				fileList.add(currentFile);
				Map<String,String> params = new HashMap<String,String>();
				params.put("fileTempParentPath", stepParaMap.get("fileTempParentPath"));
				orgFileId = mediaService.addUploadFile(currentFile, mediaServiceCode,null,params);
				IAttachmentService attachmentService =  (IAttachmentService) SpringBeanUtils.getBean("org.solvera.components.gtattachment.service.impl.DefaultAttachmentServiceImpl");
				// When the returned ID names an attachment, that attachment's group ID is used as
				// orgFileId instead.
				AttachmentBean attachmentBean = attachmentService.findAttachment(orgFileId);
				if(PropertyUtil.objectNotEmpty(attachmentBean)){
					orgFileId = attachmentBean.getAttach_group_id();
				}
				String path = stepParaMap.get("newFilePath");
				if(PropertyUtil.objectNotEmpty(path)){
					// Replaces the first path segment with orgFileId and keeps only the second,
					// e.g. "abc/index.html" with group "g1" becomes "g1/index.html".
					String[] paths = path.split("/");
					if(PropertyUtil.objectNotEmpty(paths)){
						stepParaMap.put("newFilePath", orgFileId+"/"+paths[1]);
					}
				}
			} catch (Exception e) {
				coursewareMsg.setSuccess(false);
				coursewareMsg.setMsgInfo("媒体文件上传失败");
				e.printStackTrace();
			}
		}else{
			try {
				// A comma-separated mediaFilePath, e.g. "/v/a.mp4,/v/b.mp4", is uploaded as one
				// list of files.
				if(PropertyUtil.objectNotEmpty(mediaFilePath)){
					String [] mediaPath = mediaFilePath.split(",");
					List<File> mediaFileList = new ArrayList<File>();
					File file = null;
					for(String path:mediaPath ){
						file =new File(path);
						mediaFileList.add(file);
					}
					orgFileId  = mediaService.addUploadFile(mediaFileList, mediaServiceCode);
				}else if(null != stepParaMap.get("mediaFileType") && "scorm".equals(stepParaMap.get("mediaFileType"))){
					coursewareMsg.setSynchronize(true);
				}else{
					String filePath = stepParaMap.get("filePath");
					File mediaFile =new File(filePath);
					orgFileId  = mediaService.addUploadFile(mediaFile, mediaServiceCode);
					coursewareMsg.setSynchronize(false);
				}
			} catch (Exception e) {
				coursewareMsg.setSuccess(false);
				coursewareMsg.setMsgInfo("媒体文件上传失败");
				e.printStackTrace();
			}
		}
		// orgFileId is written even when it is null, because later steps read it from this shared
		// map.
		stepParaMap.put("orgFileId", orgFileId);
		// A failed upload keeps its failure text, and only a successful one gets the success
		// message.
		if(coursewareMsg.isSuccess()){
			coursewareMsg.setMsgInfo("上传媒体文件至媒体服务器成功");
			coursewareMsg.setSuccess(true);
		}
		return coursewareMsg;
	}
	
}
