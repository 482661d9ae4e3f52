/*
 * Converts a document into a set of jpg images and saves each image as an attachment in the given
 * group, only when the media service is marked for conversion. Every converter that accepts the
 * file's extension with jpg as target runs in turn. Each returns the files it produced, which are
 * saved at the service's convert save location and then deleted locally.
 */
package org.solvera.components.mediaservices.mediatype.handler;

import java.io.File;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.solvera.components.gtattachment.bean.AttachmentBean;
import org.solvera.components.gtattachment.service.IAttachmentService;
import org.solvera.components.mediaservices.MediaServiceConfig;
import org.solvera.components.mediaservices.convert.IConvert;
import org.solvera.components.mediaservices.mediatype.IMediaTypeHandler;
import org.solvera.components.mediaservices.serviceconfig.bean.MediaServiceBean;
import org.solvera.components.utils.PropertyUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@Component("org.solvera.components.mediaservices.mediatype.docimage")
public class DocImageMediaHandler implements IMediaTypeHandler {
	@Autowired
	private List<IConvert> convertServiceList;
	@Autowired
	@Qualifier("org.solvera.components.gtattachment.service.impl.DefaultAttachmentServiceImpl")
	private IAttachmentService attachmentService;

	@Override
	public boolean convertFile(String groupId,MediaServiceBean mediaService,File file,Map<String,String> params) {
		boolean isSuccess = true;
		if(mediaService.getIsConvert().equals(MediaServiceConfig.MEDIA_SERVICE_CONVERT_YES)){
			for (IConvert convert : convertServiceList) {
				if(convert.support(file.getName().substring(file.getName().lastIndexOf(".")+1), "jpg")){
					// The converter receives params and the group id itself and returns the
					// produced files; a null or empty result counts as failure.
					File [] listFile = convert.convert(file,params,groupId);
					if(PropertyUtil.objectNotEmpty(listFile)){
						for(int i=0;i<listFile.length;i++){
							AttachmentBean targetAttachment = new AttachmentBean(); 
					        long timeInMillis = Calendar.getInstance().getTimeInMillis();
							targetAttachment.setUpload_time(timeInMillis);
							targetAttachment.setAttach_group_id(groupId);
					        try {
								attachmentService.saveAttachment(targetAttachment, listFile[i].getAbsolutePath(), mediaService.getConvertSaveLocation());
							} catch (Exception e) {
								throw new RuntimeException(e);
							}
					        // Reached only after a successful save, since a failed save throws
					        // before this line.
					        listFile[i].delete();
						}
					}else{
						// A later converter can still save files, but the result stays false.
						isSuccess = false;
					}
					
				}
			}
		}
		return isSuccess;
	}

}
