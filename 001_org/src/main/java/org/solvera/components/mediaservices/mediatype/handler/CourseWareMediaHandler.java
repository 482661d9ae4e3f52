/*
 * Stores each file of an unpacked courseware folder as an attachment when a converter accepts the
 * uploaded file's extension. The uploaded file only selects converters. The files saved come from
 * a folder built from the caller's temporary parent path (params key fileTempParentPath) plus the
 * media service's file route. Each file is saved at the save location of the media service looked
 * up by the void-service code. The group id left on each saved bean carries to the next file, and
 * the temporary parent folder is removed afterwards.
 */
package org.solvera.components.mediaservices.mediatype.handler;

import java.io.File;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.solvera.components.gtattachment.bean.AttachmentBean;
import org.solvera.components.gtattachment.service.IAttachmentService;
import org.solvera.components.mediaservices.UploadFileUtil;
import org.solvera.components.mediaservices.convert.IConvert;
import org.solvera.components.mediaservices.mediatype.IMediaTypeHandler;
import org.solvera.components.mediaservices.serviceconfig.bean.MediaServiceBean;
import org.solvera.components.mediaservices.serviceconfig.service.IMediaServiceService;
import org.solvera.components.utils.PropertyUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@Component("org.solvera.components.mediaservices.mediatype.courseWare")
public class CourseWareMediaHandler implements IMediaTypeHandler {
	
	@Autowired
	private List<IConvert> convertServiceList;
	@Autowired
	@Qualifier("org.solvera.components.gtattachment.service.impl.DefaultAttachmentServiceImpl")
	private IAttachmentService attachmentService;
	@Autowired
	@Qualifier("org.solvera.components.mediaservices.serviceconfig.service.impl.MediaServiceServiceImpl")
	private IMediaServiceService mediaServiceService;

	@Override
	public boolean convertFile(String groupId,MediaServiceBean mediaService,File file, Map<String,String> params) {
		boolean isSuccess = true;
		// 判断转换器是否支持该文件后缀名
		for (IConvert convert : convertServiceList) {
			// The extension is the text after the last dot, e.g. "intro.zip" gives "zip". An empty
			// target format is passed, and every converter that accepts repeats the whole block.
			if(convert.support(file.getName().substring(file.getName().lastIndexOf(".")+1), "")){
				// 得到课件另存到附件的课件信息
				if(!PropertyUtil.objectNotEmpty(params))
				  params = new HashMap<String, String>();
				params.put("mediaPath", mediaService.getFileRoute());
				// The caller must supply fileTempParentPath in params, since the folder path is
				// built from it.
				String filePath = params.get("fileTempParentPath");//得到文件所在上传文件时的临时文件
				String path = mediaService.getFileRoute();

				// A route like "/course" becomes "/course/". With parent "/tmp/up" the folder is
				// then "/tmp/up/course/", and each child name is appended straight after it.
				if (path.startsWith("/"))
					path = path + "/";
				
				String mediaParPath = filePath + path;	
				// 得到媒资路径
				File mediaFolder = new File(filePath + path);
				// 所有文件夹
				File[] files = null;
				if(mediaFolder.isDirectory()&&mediaFolder.exists()){
					String[] subFile = mediaFolder.list();
					files = new File[subFile.length];
					for(int i=0;i<subFile.length;i++){
						String subFilePath = subFile[i];
						files[i] =  new File(mediaParPath + subFilePath);
					}	
				}

				if(PropertyUtil.objectNotEmpty(files)){
					AttachmentBean sourceAttachment = null;
					for (int i = 0; i < files.length; i++) {
						File mediaFile = files[i];
						sourceAttachment = new AttachmentBean();
						//设置文件所属的组Id
						if(PropertyUtil.objectNotEmpty(groupId)){
							sourceAttachment.setAttach_group_id(groupId);
						}
						//保存上传时间
						long timeInMillis = Calendar.getInstance().getTimeInMillis();
						sourceAttachment.setUpload_time(timeInMillis);
						//得到媒资服务Bean
						MediaServiceBean mediaBean = mediaServiceService.findMediaServiceByCode(mediaService.getVoidService());
						//保存附件
						if(PropertyUtil.objectNotEmpty(mediaBean)){
							try {
								attachmentService.saveAttachment(sourceAttachment, mediaFile.getAbsolutePath(), mediaBean.getSaveLocation());
							} catch (Exception e) {
								throw new RuntimeException(e);
							}
						}
						// Carrying the saved bean's group id forward keeps later files in the
						// group the previous save used.
						groupId = sourceAttachment.getAttach_group_id();
					}
					// 删除临时文件夹,和临时文件夹下的文件
					UploadFileUtil.delFolder(filePath);
				}
			}
		}
		// Never set to false, so the result is always true; save failures surface as
		// RuntimeException instead.
		return isSuccess;
	}

}
