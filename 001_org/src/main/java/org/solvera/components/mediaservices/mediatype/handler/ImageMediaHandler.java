/*
 * Saves an uploaded image as attachments, either as thumbnails, as processed copies, or as the
 * file itself. The first converter that accepts the file's extension and the configured output
 * format only gates the work. The processing itself is done by converter beans fetched by name
 * from the Spring context. Every resulting file is saved in the given group at the service's save
 * location and then deleted.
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
import org.solvera.components.mediaservices.convert.IConvert;
import org.solvera.components.mediaservices.mediatype.IMediaTypeHandler;
import org.solvera.components.mediaservices.serviceconfig.bean.MediaServiceBean;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.core.module.config.ConfigHolder;
import org.solvera.utils.SpringBeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@Component("org.solvera.components.mediaservices.mediatype.image")
public class ImageMediaHandler implements IMediaTypeHandler {

	@Autowired
	private List<IConvert> convertServiceList;

	@Autowired
	@Qualifier("org.solvera.components.gtattachment.service.impl.DefaultAttachmentServiceImpl")
	private IAttachmentService attachmentService;

	/**
	 *
	 * @param sourceFile   媒体文件附件
	 * @param params       额外参数 thumb:boolean
	 */
	@Override
	public boolean convertFile(String groupId, MediaServiceBean mediaService, File sourceFile, Map<String, String> params) {
		// Stays true throughout. A save error is rethrown as RuntimeException, and if no converter
		// accepts the extension nothing is saved and true is returned.
		boolean isSuccess = true;

		for (IConvert convert : convertServiceList) {
			if (!convert.support(FilenameUtils.getExtension(sourceFile.getName()), getConvertEndFormat(mediaService.getServiceType())))
				continue;
			File[] convertFiles = null;
			/**
			 * 缩略图
			 */
			String thumb = params == null ? null : params.get("thumb");
			// Thumb takes priority over isConvert, and only "true" in any letter case enables it.
			if (thumb != null && Boolean.parseBoolean(thumb)) {
				//通过缩略图转换器对文件处理 返回缩略图文件列表
				IConvert thumbConvert = (IConvert) SpringBeanUtils.getBean("org.solvera.components.mediaservices.convert.impl.ImageThumbConvert");
				convertFiles = thumbConvert.convert(sourceFile, params, groupId);
			} else if (PropertyUtil.objectNotEmpty(mediaService.getIsConvert()) && MediaServiceConfig.MEDIA_SERVICE_CONVERT_YES == mediaService.getIsConvert().intValue()) {
				/**
				 * 处理基本来源文件格式
				 */
				IConvert cropConvert = (IConvert) SpringBeanUtils.getBean("org.solvera.components.mediaservices.convert.impl.ImageConvert");
				// Used only when isConvert is non-empty and equals the convert-yes constant;
				// params and the group id go to the converter.
				convertFiles = cropConvert.convert(sourceFile, params, groupId);
			} else {
				// Without thumb or conversion the source file is saved unchanged, so the finally
				// block below deletes the source file itself.
				convertFiles = new File[]{sourceFile};
			}

			try {
				for (File f : convertFiles) {
					AttachmentBean attachment = new AttachmentBean();
					attachment.setUpload_time(Calendar.getInstance().getTimeInMillis());
					attachment.setAttach_group_id(groupId);
					attachmentService.saveAttachment(attachment, f.getAbsolutePath(), mediaService.getSaveLocation());
				}
			} catch (Exception e) {
				throw new RuntimeException(e);
			} finally {
				//删除转换格式丢弃的文件
				if (convertFiles != null) {
					// Runs after success or failure, so converter outputs are removed either way.
					for (File f : convertFiles)
						f.delete();
				}
			}
			// Stops after the first accepting converter, so only one branch runs per call.
			break;
		}
		return isSuccess;
	}

	/**
	 * Same mapping as the file handler: document and picture types read their output-format keys,
	 * and other types get an empty string.
	 */
	public String getConvertEndFormat(int serviceType) {
		String convertEndFormat = "";
		if (serviceType == MediaServiceConfig.MEDIA_SERVICE_TYPE_DOC)
			convertEndFormat = ConfigHolder.getConfigValue("org.solvera.components.mediaservices", "DOC_OUTPUT_FORMAT");
		if (serviceType == MediaServiceConfig.MEDIA_SERVICE_TYPE_PICTURE)
			convertEndFormat = ConfigHolder.getConfigValue("org.solvera.components.mediaservices", "PIC_OUTPUT_FORMAT");
		return convertEndFormat;
	}
}
