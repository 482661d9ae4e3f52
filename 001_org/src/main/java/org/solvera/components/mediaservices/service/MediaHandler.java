/*
 * Converts uploaded media and reports the outcome, usually on a background thread pool. The public
 * handle methods choose synchronous or pooled execution and then call one of two doProcess
 * variants. The single-file variant hands the file to an IMediaTypeHandler bean chosen by service
 * type. The list variant runs each file through convertFile and the injected IConvert beans. Both
 * variants finish in a finally block that deletes the source files, stores a status map in
 * SwbUtils.unUsedMediaMap and passes it to mediaServicesObservable, so listeners hear of failures
 * as well as successes.
 */
package org.solvera.components.mediaservices.service;

import it.sauronsoftware.jave.Encoder;
import it.sauronsoftware.jave.MultimediaInfo;

import java.io.File;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.solvera.components.gtattachment.bean.AttachmentBean;
import org.solvera.components.gtattachment.service.IAttachmentService;
import org.solvera.components.mediaservices.MediaServiceConfig;
import org.solvera.components.mediaservices.MediaServicesTempFileUtils;
import org.solvera.components.mediaservices.convert.IConvert;
import org.solvera.components.mediaservices.exception.MediaserviceException;
import org.solvera.components.mediaservices.mediatype.IMediaTypeHandler;
import org.solvera.components.mediaservices.observable.MediaServicesObservable;
import org.solvera.components.mediaservices.serviceconfig.bean.MediaServiceBean;
import org.solvera.components.mediaservices.serviceconfig.service.IMediaServiceService;
import org.solvera.components.securityworkbench.utils.SwbUtils;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.core.module.config.ConfigHolder;
import org.solvera.utils.SpringBeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.scheduling.concurrent.ThreadPoolTaskExecutor;
import org.springframework.stereotype.Component;

@Component("org.solvera.components.mediaservices.service.MediaHandler")
public class MediaHandler {
	Logger log = Logger.getLogger(this.getClass());
	/**
	 * Holds every IConvert bean Spring finds, and convertFile offers each file to all of them.
	 */
	@Autowired
	private List<IConvert> convertServiceList;
	
	@Autowired
	@Qualifier("org.solvera.components.mediaservices.observable.MediaServicesObservable")
	private MediaServicesObservable mediaServicesObservable;
	@Autowired
	@Qualifier("org.solvera.components.gtattachment.service.impl.DefaultAttachmentServiceImpl")
	private IAttachmentService attachmentService;
	@Autowired
	@Qualifier("org.solvera.components.mediaservices.serviceconfig.service.impl.MediaServiceServiceImpl")
	private IMediaServiceService mediaServiceService;
	
	/**
	 * Runs inline only when params hold an isAsync value that Boolean.parseBoolean reads as false.
	 * Null or empty params, a missing key or "true" go to the pool. Since parseBoolean accepts
	 * only "true", ignoring case, a value such as "yes" also runs inline.
	 */
	public void handle(final File source,final AttachmentBean sourceAttachment,final MediaServiceBean mediaService,final Map<String,String> params) throws MediaserviceException{
		// 处理方式：是否异步，默认异步
		if(PropertyUtil.objectNotEmpty(params) && PropertyUtil.objectNotEmpty(params.get("isAsync")) && Boolean.parseBoolean(params.get("isAsync")) == false){
			doProcess(source,sourceAttachment,mediaService,params);
		}else{
			@SuppressWarnings("resource")
			ThreadPoolTaskExecutor taskExecutor = (ThreadPoolTaskExecutor)SpringBeanUtils.getBean("IsConverTaskExecutor");
			taskExecutor.execute(new Runnable(){
				@Override
				public void run() {
					// On the pool a MediaserviceException is caught and dropped, so the outcome
					// reaches anyone only through the notify map.
					try {
						doProcess(source,sourceAttachment,mediaService,params);
					} catch (MediaserviceException e) {
					}
				}
    			
    		});
		}
	}
	/**
	 * The list form always runs on the pool, and doProcess turns errors into a fail state instead
	 * of throwing.
	 */
	public void handle(final List<File> sourceFile,final String groupId,final MediaServiceBean mediaService,final Map<String,String> params){
		@SuppressWarnings("resource")
		ThreadPoolTaskExecutor taskExecutor = (ThreadPoolTaskExecutor)SpringBeanUtils.getBean("IsConverTaskExecutor");
		taskExecutor.execute(new Runnable(){
			@Override
			public void run() {
				doProcess(sourceFile,groupId,mediaService,params);
		}});
	}

	private void doProcess(List<File> sourceFile,String groupId,MediaServiceBean mediaService,Map<String,String> params){
		Map<String,Object> notifyMap = new HashMap<String,Object>();
		try{
			for(final File file:sourceFile){
				// Each file overwrites the same key, so the last file decides: success then fail
				// gives fail, and fail then success gives success.
				notifyMap.put("mediaServiceState",convertFile(groupId, mediaService, file)?"success":"fail");
			}
		}catch(Exception e){
			notifyMap.put("mediaServiceState","fail");
		}finally{
			// Runs after success or exception, so the source files are always removed and the map,
			// keyed by group id, is always stored and sent.
			for(File file:sourceFile){
				file.delete();
			}
			notifyMap.put("groupId",groupId);
			SwbUtils.unUsedMediaMap.put(groupId, notifyMap);
			mediaServicesObservable.notifyListeners(notifyMap);
			
		}
	}
	
	/**
	 * Bean ids are a fixed prefix plus a suffix per service type. A type matching none of the four
	 * checks leaves the bare prefix as the bean name.
	 */
	private void doProcess(final File sourceFile,final AttachmentBean sourceAttachment,final MediaServiceBean mediaService,final Map<String,String> params) throws MediaserviceException{
		Map<String,Object> notifyMap = new HashMap<String,Object>();
		try{
			// 服务类型：1 文档，2 视频，3 课件，4 图片
			String beanId = "org.solvera.components.mediaservices.mediatype.";
			if(mediaService.getServiceType().equals(MediaServiceConfig.MEDIA_SERVICE_TYPE_PICTURE)){
				beanId = beanId + "image";
			}
			if(mediaService.getServiceType().equals(MediaServiceConfig.MEDIA_SERVICE_TYPE_VIDEO)){
				beanId = beanId + "file";
				// Measured inside try because the finally block deletes the source file.
				notifyMap.put("videoTotalTime",getVideoLength(sourceFile));
			}
			if(mediaService.getServiceType().equals(MediaServiceConfig.MEDIA_SERVICE_TYPE_DOC)){
				// 转换类型：2 文档转图片，3 文档转PDF
				if(Integer.valueOf(MediaServiceConfig.COVER_TYPE_IMAGE).equals(mediaService.getConvertType())){
					beanId = beanId + "docimage";
				}else if(Integer.valueOf(MediaServiceConfig.COVER_TYPE_PDF).equals(mediaService.getConvertType())){
					beanId = beanId + "pdf";
				}else{
					beanId = beanId + "file";
				}
			}
			if(mediaService.getServiceType().equals(MediaServiceConfig.MEDIA_SERVICE_TYPE_COURSEWARE)){
				beanId = beanId + "courseWare";
			}
				
			// 保存附件并记录孤立附件
			IMediaTypeHandler handler = (IMediaTypeHandler)SpringBeanUtils.getBean(beanId);
			notifyMap.put("mediaServiceState",handler.convertFile(sourceAttachment.getAttach_group_id(),mediaService,sourceFile,params)?"success":"fail");
		}catch(Exception e){
			notifyMap.put("mediaServiceState","fail");
			// Wrapped and rethrown, but finally runs first, so listeners get the fail state before
			// the caller sees the exception.
			throw new MediaserviceException(e);
		}finally{
			sourceFile.delete();			
			notifyMap.put("attachmetType",sourceAttachment.getAttachextname());
			// Courseware results are keyed by group id and everything else by attachment id. The
			// extension rides along under attachmetType either way.
			if(mediaService.getServiceType().equals(MediaServiceConfig.MEDIA_SERVICE_TYPE_COURSEWARE) ){
				notifyMap.put("groupId",sourceAttachment.getAttach_group_id());
				SwbUtils.unUsedMediaMap.put(sourceAttachment.getAttach_group_id(), notifyMap);
			}else{
				notifyMap.put("attachmetId",sourceAttachment.getAttachid());
				SwbUtils.unUsedMediaMap.put(sourceAttachment.getAttachid(), notifyMap);
			}
			mediaServicesObservable.notifyListeners(notifyMap);
		}
	}
	
	/**
	 * 根据groupId和转换空间.序列化转换文件信息
	 */
	@SuppressWarnings("finally")
	private boolean convertFile(final String groupId,MediaServiceBean mediaService,final File file) throws Exception {
		
		// Starts true, and only a converter returning false clears it. With conversion off, or no
		// supporting converter, the result stays true.
		boolean isSuccess = true;
		if(mediaService.getIsConvert().equals(MediaServiceConfig.MEDIA_SERVICE_CONVERT_YES)){//  预转换				
			for(IConvert convert : convertServiceList){
				// Takes the extension as the text after the last dot. A name with no dot yields
				// the whole name, because lastIndexOf returns -1.
				if(convert.support(file.getName().substring(file.getName().lastIndexOf(".")+1),getConvertEndFormat(mediaService.getServiceType()))){
					// Keeps the base name and dot and appends the target format, so report.docx
					// with DOC_OUTPUT_FORMAT pdf becomes report.pdf.
					File targetFile = MediaServicesTempFileUtils.createTempFile(file.getName().substring(0, file.getName().lastIndexOf(".") + 1) +getConvertEndFormat(mediaService.getServiceType()));
					try{
					if(convert.convert(file,targetFile)){
						AttachmentBean targetAttachment = new AttachmentBean();
						targetAttachment.setUpload_time(Calendar.getInstance().getTimeInMillis());
						targetAttachment.setAttach_group_id(groupId);
						// Stores the converted file as a new attachment in the same group, at the
						// convert save location rather than the source one.
						attachmentService.saveAttachment(targetAttachment, targetFile.getAbsolutePath(), mediaService.getConvertSaveLocation());
						
						//附件保存成功后删除租时文件
						targetFile.delete();
					}else{
						isSuccess = false;
					}
					}finally{
						// Deletes the temp file whether convert returned false or threw.
						targetFile.delete();
					}
				}	
			}
		}
		return isSuccess;
	}
	
	/**
	 * 获得视频总长度
	 * 
	 * @param sourceFile
	 *            源文件
	 * @return 总长度,秒
	 * @throws Exception
	 *             视频文件格式不正确
	 */
	public long getVideoLength(File sourceFile) throws Exception{
		MultimediaInfo m = new Encoder().getInfo(sourceFile);
		long durationMillis = m.getDuration();
		// Duration is in milliseconds, and integer division drops the rest: 90500 ms gives 90
		// seconds.
		return durationMillis / 1000;
	}
	
	/**
	 * 获得转换目标格式
	 * 
	 * @param serviceType
	 *            服务类型
	 * @return 转换目标格式
	 */
	public String getConvertEndFormat(int serviceType){
		// Only document and picture types have configured output formats, and every other type
		// gets the empty string.
		String convertEndFormat = "";
		if (serviceType == MediaServiceConfig.MEDIA_SERVICE_TYPE_DOC) {
			convertEndFormat = ConfigHolder.getConfigValue(
					"org.solvera.components.mediaservices",
					"DOC_OUTPUT_FORMAT");
		}
		if (serviceType == MediaServiceConfig.MEDIA_SERVICE_TYPE_PICTURE) {
			convertEndFormat = ConfigHolder.getConfigValue(
					"org.solvera.components.mediaservices",
					"PIC_OUTPUT_FORMAT");
		}
		return convertEndFormat;
	}
}
