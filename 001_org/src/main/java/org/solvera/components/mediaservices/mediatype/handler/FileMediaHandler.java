/*
 * Converts an uploaded file to the output format configured for the service type and saves the
 * result as an attachment, only when the media service is marked for conversion. For each
 * converter that accepts the file's extension and that target format, the converter fills a temp
 * file named after the source. That file is saved at the convert save location and then deleted.
 * getConvertEndFormat supplies the target format from module configuration.
 */
package org.solvera.components.mediaservices.mediatype.handler;

import java.io.File;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.FilenameUtils;
import org.solvera.components.gtattachment.bean.AttachmentBean;
import org.solvera.components.gtattachment.service.IAttachmentService;
import org.solvera.components.mediaservices.MediaServiceConfig;
import org.solvera.components.mediaservices.MediaServicesTempFileUtils;
import org.solvera.components.mediaservices.convert.IConvert;
import org.solvera.components.mediaservices.mediatype.IMediaTypeHandler;
import org.solvera.components.mediaservices.serviceconfig.bean.MediaServiceBean;
import org.solvera.core.module.config.ConfigHolder;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@Component("org.solvera.components.mediaservices.mediatype.file")
public class FileMediaHandler implements IMediaTypeHandler {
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
				String extension = FilenameUtils.getExtension(file.getName());
				// The target format is looked up again for each converter. For an unmatched
				// service type it is empty, and the converter decides whether to accept.
				if(convert.support(extension, getConvertEndFormat(mediaService.getServiceType()))){
					// Example: "report.docx" under the document service type, with
					// DOC_OUTPUT_FORMAT set to pdf, gives a temp file "report.pdf".
					File targetFile = MediaServicesTempFileUtils.createTempFile(FilenameUtils.getBaseName(file.getName())+"."+getConvertEndFormat(mediaService.getServiceType()));
					boolean success = convert.convert(file, targetFile);
					if(success){
						AttachmentBean targetAttachment = new AttachmentBean();
						targetAttachment.setUpload_time(Calendar.getInstance().getTimeInMillis());
						targetAttachment.setAttach_group_id(groupId);
						try {
							attachmentService.saveAttachment(targetAttachment, targetFile.getAbsolutePath(), mediaService.getConvertSaveLocation());
						} catch (Exception e) {
							throw new RuntimeException(e);
						} finally {
							// The temp file is deleted whether or not saving succeeds.
							targetFile.delete();
						}
					}else{
						// A failed conversion marks the whole call false, but later converters
						// still run; the temp file is removed.
						isSuccess = false;
						targetFile.delete();
					}
				}
			}
		}
		return isSuccess;
	}

	public String getConvertEndFormat(int serviceType) {
		String convertEndFormat = "";
		// Document and picture types read separate config keys; any other type returns the empty
		// string.
		if(serviceType == MediaServiceConfig.MEDIA_SERVICE_TYPE_DOC)
			convertEndFormat = ConfigHolder.getConfigValue("org.solvera.components.mediaservices", "DOC_OUTPUT_FORMAT");
		if(serviceType == MediaServiceConfig.MEDIA_SERVICE_TYPE_PICTURE)
			convertEndFormat = ConfigHolder.getConfigValue("org.solvera.components.mediaservices", "PIC_OUTPUT_FORMAT");
		return convertEndFormat;
	}

}
