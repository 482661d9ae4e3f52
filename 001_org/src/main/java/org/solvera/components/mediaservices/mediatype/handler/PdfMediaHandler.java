/*
 * Converts an uploaded non-PDF file to PDF and saves the PDF as an attachment in the given group,
 * only when the media service is marked for conversion. Each converter accepting the extension
 * with pdf as target writes into a temp file named after the source. That file is saved at the
 * convert save location and then deleted.
 */
package org.solvera.components.mediaservices.mediatype.handler;

import java.io.File;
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
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@Component("org.solvera.components.mediaservices.mediatype.pdf")
public class PdfMediaHandler implements IMediaTypeHandler {

	@Autowired
	private List<IConvert> convertServiceList;

	@Autowired
	@Qualifier("org.solvera.components.gtattachment.service.impl.DefaultAttachmentServiceImpl")
	private IAttachmentService attachmentService;

	@Override
	public boolean convertFile(String groupId, MediaServiceBean mediaService, File file, Map<String, String> params) {

		boolean isSuccess = true;
		if (mediaService.getIsConvert().equals(MediaServiceConfig.MEDIA_SERVICE_CONVERT_YES)) {
			for (IConvert convert : convertServiceList) {
				String extension = FilenameUtils.getExtension(file.getName());
				// A file whose extension is lowercase "pdf" returns true at once. The check sits
				// inside the loop, so with no converters it is never reached, with the same
				// result.
				if ("pdf".equals(extension))
					return isSuccess;
				if (convert.support(extension, "pdf")) {
					// Example: "notes.docx" becomes a temp file "notes.pdf".
					File targetFile = MediaServicesTempFileUtils.createTempFile(FilenameUtils.getBaseName(file.getName()) + "." + "pdf");
					boolean success = convert.convert(file, targetFile);
					if (success) {
						AttachmentBean targetAttachment = new AttachmentBean();
						targetAttachment.setUpload_time(System.currentTimeMillis());
						targetAttachment.setAttach_group_id(groupId);
						try {
							attachmentService.saveAttachment(targetAttachment, targetFile.getAbsolutePath(), mediaService.getConvertSaveLocation());
						} catch (Exception e) {
							throw new RuntimeException(e);
						} finally {
							// This temp file is deleted whether or not saving succeeds.
							targetFile.delete();
						}
					} else {
						// Failure sets the result false but lets remaining converters try; the
						// temp file is removed.
						isSuccess = false;
						targetFile.delete();
					}
				}
			}
		}
		return isSuccess;
	}

}
