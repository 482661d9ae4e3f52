/*
 * Stores the courseware file on the server as the first upload step and returns the parameters
 * later steps need. The constructor fixes the courseware, an optional multipart upload and an
 * optional file that is already on disk. perform picks the allowed suffixes and target folder by
 * courseware type, then uploadFileToLocal checks the suffix. An upload is saved under a fresh UUID
 * folder, while an on-disk file is used where it lies. Path, name, size and any old file data go
 * back through the message's para map, and any exception makes the message a failure.
 */
package org.solvera.components.courseinfo.courseware.service.impl;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.solvera.components.courseinfo.courseware.bean.CoursewareBean;
import org.solvera.components.courseinfo.courseware.service.CoursewareHandlerMsg;
import org.solvera.components.courseinfo.courseware.service.IHandlerCommand;
import org.solvera.components.mediaservices.serviceconfig.bean.MediaServiceBean;
import org.solvera.components.mediaservices.serviceconfig.service.IMediaServiceService;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.core.module.config.ConfigHolder;
import org.solvera.utils.SpringBeanUtils;
import org.springframework.web.multipart.MultipartFile;

/**
 * <p>Title: UploadCoursewareCommand</p>
 * <p>Description:上传课件文件至服务器本地，包括类型检验，命名处理</p>
 */
public class UploadCoursewareCommand implements IHandlerCommand {
	
	//课件实体
	private CoursewareBean coursewareBean;
	//上传文件
	private MultipartFile file;
	//单文件或zip文件夹
	private File distFile;
	
	@Override
	public CoursewareHandlerMsg perform(Map<String, String> stepParaMap) {
		CoursewareHandlerMsg coursewareHandlerMsg = new CoursewareHandlerMsg();
		coursewareHandlerMsg.setSuccess(true);
		coursewareHandlerMsg.setMediaCode(stepParaMap.get("mediaServiceCode"));
		try {
			// Type 3 is SCORM, 2 is AICC, 6 is video, and every other value is handled as a
			// document.
			switch (coursewareBean.getCoursewareType()) {
				case 3:
					dealScormCourseware(coursewareHandlerMsg);
					break;
				case 2:
					dealAiccCourseware(coursewareHandlerMsg);
					break;
				case 6:
					dealVideoCourseware(coursewareHandlerMsg);
					break;
				default:
					dealDocCourseware(coursewareHandlerMsg);
					break;
			}
		} catch (Exception e) {
			// This generic text also replaces the suffix message set inside uploadFileToLocal,
			// because that method throws after setting it.
			coursewareHandlerMsg.setMsgInfo("文件存储至服务器失败 ");
			coursewareHandlerMsg.setSuccess(false);
			e.printStackTrace();
		}
		
		return coursewareHandlerMsg;
	}

	private void dealVideoCourseware(CoursewareHandlerMsg coursewareHandlerMsg) throws Exception {
		//获取要求文件类型
		String fileRequiredType = ConfigHolder.getConfigValue("org.solvera.components.courseinfo.config", "videoRequiredType");
		String videoUploadPath = ConfigHolder.getConfigValue("org.solvera.components.courseinfo.config", "videoUploadPath");
		uploadFileToLocal(coursewareHandlerMsg, fileRequiredType, videoUploadPath);
		coursewareHandlerMsg.setMsgInfo("视频课件上传至媒体服务器");
		
	}

	private void dealDocCourseware(CoursewareHandlerMsg coursewareHandlerMsg) throws Exception {
		//获取要求文件类型
		String fileRequiredType = ConfigHolder.getConfigValue("org.solvera.components.courseinfo.config", "docRequiredType");
		String docUploadPath = ConfigHolder.getConfigValue("org.solvera.components.courseinfo.config", "docUploadPath");
		uploadFileToLocal(coursewareHandlerMsg, fileRequiredType, docUploadPath);
		coursewareHandlerMsg.setMsgInfo("文档课件上传至媒体服务器");
	}

	private void dealScormCourseware(CoursewareHandlerMsg coursewareHandlerMsg) throws Exception {
		//获取要求文件类型
		String fileRequiredType = ConfigHolder.getConfigValue("org.solvera.components.courseinfo.config", "scormRequiredType");
		//获取服务器存放zip包位置路径
		String scormZipPath = ConfigHolder.getConfigValue("org.solvera.components.courseinfo.config", "scormUploadPath");
		//文件上传，合法性校验，课件文件命名，获取文件参数
		uploadFileToLocal(coursewareHandlerMsg, fileRequiredType, scormZipPath);
		coursewareHandlerMsg.setMsgInfo("Scorm课件解压缩并进行解析入库");
	}

	private void dealAiccCourseware(CoursewareHandlerMsg coursewareHandlerMsg) throws Exception {
		//获取要求文件类型
		String fileRequiredType = "";
		//获取服务路径
		String aiccZipPath = "";
		//判断是否通过接口进行调用媒体服务器，如果通过则获取配置的媒体服务器编码，获取对应类型进行上传，若不存在，则说明为课程定义的媒体服务器，进行上传。
		if(PropertyUtil.objectNotEmpty(coursewareHandlerMsg.getMediaCode())){
			MediaServiceBean mediaBean = findMediaBeanByCode(coursewareHandlerMsg.getMediaCode());
			if(PropertyUtil.objectNotEmpty(mediaBean)){
				fileRequiredType = mediaBean.getSupportFormat();
				aiccZipPath = ConfigHolder.getConfigValue("org.solvera.components.courseinfo.config", "aiccUploadPath");
			}
		}else{
			//获取要求文件类型
			fileRequiredType = ConfigHolder.getConfigValue("org.solvera.components.courseinfo.config", "aiccRequiredType");
			//获取服务路径
			aiccZipPath = ConfigHolder.getConfigValue("org.solvera.components.courseinfo.config", "aiccUploadPath");
		}
		uploadFileToLocal(coursewareHandlerMsg, fileRequiredType, aiccZipPath);
		coursewareHandlerMsg.setMsgInfo("AICC课件解压缩并进行解析入库");
	}

	/**
	 * 将文件内容进行校验，并将其存储在服务器指定位置
	 * @param coursewareHandlerMsg
	 * @param fileRequiredType
	 * @param dstFilePath
	 * @throws Exception
	 */
	private void uploadFileToLocal(CoursewareHandlerMsg coursewareHandlerMsg,
			String fileRequiredType, String dstFilePath) throws Exception {
		String srcFileName = null;
		// A non-empty multipart upload takes precedence. Otherwise distFile is used, and its
		// parent folder replaces the configured target path.
		if(PropertyUtil.objectNotEmpty(file)) {
			srcFileName = file.getOriginalFilename();
		} else {
			dstFilePath = distFile.getParentFile().getAbsolutePath();
			srcFileName = distFile.getName();
		}
		//获得文件后缀名
		String fileSuff = srcFileName.substring(srcFileName.lastIndexOf(".")+1);
		coursewareHandlerMsg.setCurrentCommand(1);

		//进行文件格式验证
		String[] fileSuffArr = fileRequiredType.split(",");
		boolean flag=false;
		// Suffixes are compared ignoring case, so "ZIP" matches a configured "zip".
		for(String suff: fileSuffArr){
			if(suff.equalsIgnoreCase(fileSuff)){
				coursewareHandlerMsg.setSuccess(true);
				flag=true;
				break;
			}
		}
		if(!flag) {
			coursewareHandlerMsg.setSuccess(false);
			coursewareHandlerMsg.setMsgInfo("文件格式必须为 "+fileRequiredType);
			throw new Exception("文件格式必须为 "+fileRequiredType) ;
		}
		//文件命名处理,重新命名为UUID,后缀与原名称保持一致
		Map<String,String> paraMap = new HashMap<String,String>();
		if(PropertyUtil.objectNotEmpty(file)) {
			// Example: target "/data/doc", UUID "u1" and suffix "pdf" store the file as
			// "/data/doc/u1/u1.pdf", with "/data/doc/u1" as fileTempParentPath.
			String newFileName = UUID.randomUUID().toString();
			paraMap.put("fileSuff", fileSuff);
			paraMap.put("srcFileName",srcFileName );
			paraMap.put("fileTempParentPath", dstFilePath+"/"+newFileName);
			//放到指定文件下
			File localFile = new File(dstFilePath+"/"+newFileName+"/"+newFileName+"."+fileSuff);
			// The UUID folder is new for each upload, so it is created before transferTo writes
			// into it.
			if(!localFile.getParentFile().exists()){
				localFile.getParentFile().mkdirs();
			}
			file.transferTo(localFile);
			paraMap.put("filePath", dstFilePath+"/"+newFileName+"/"+newFileName+"."+fileSuff);
			paraMap.put("newFileName", newFileName);
			paraMap.put("fileSize", file.getSize()+"");
		} else {
			paraMap.put("fileSuff", fileSuff);
			paraMap.put("srcFileName",srcFileName );
			paraMap.put("fileTempParentPath", distFile.getParentFile().getAbsolutePath());
			paraMap.put("filePath", distFile.getAbsolutePath());
			// For an on-disk file, the name without its extension serves as newFileName, e.g.
			// "intro.mp4" gives "intro".
			paraMap.put("newFileName", srcFileName.substring(0, srcFileName.lastIndexOf(".")));
			paraMap.put("fileSize", distFile.length()+"");
		}
		
		//存在旧文件
		if(PropertyUtil.objectNotEmpty(coursewareBean.getCoursewareLocation())){
			paraMap.put("oldFilePath", dstFilePath+"/"+coursewareBean.getCoursewareLocation());
		}
		if(PropertyUtil.objectNotEmpty(coursewareBean.getOrgFileId())){
			paraMap.put("oldOrgFileId", coursewareBean.getOrgFileId());
		}
		coursewareHandlerMsg.setCurrentCommand(1);
		coursewareHandlerMsg.setPara(paraMap);
	}
	
	/**
	 * Either file or distFile is expected to be set, since uploadFileToLocal reads distFile
	 * whenever file is empty.
	 */
	public UploadCoursewareCommand(CoursewareBean coursewareBean,
			MultipartFile file, File distFile) {
		this.coursewareBean = coursewareBean;
		this.file = file;
		this.distFile = distFile;
	}
	
	/**
	 * @Description 通过媒体服务编码查出详细媒体服务信息。
	 * @param serviceCode 媒体服务逻辑编码。
	 * @return MediaServiceBean 媒体服务信息。
	 */
	public MediaServiceBean findMediaBeanByCode(String serviceCode){
		// The media service configuration bean is fetched from Spring on each call rather than
		// held as a field.
		IMediaServiceService mediaServiceService = (IMediaServiceService) SpringBeanUtils.getBean("org.solvera.components.mediaservices.serviceconfig.service.impl.MediaServiceServiceImpl");
		return mediaServiceService.findMediaServiceByCode(serviceCode);
	}
}
