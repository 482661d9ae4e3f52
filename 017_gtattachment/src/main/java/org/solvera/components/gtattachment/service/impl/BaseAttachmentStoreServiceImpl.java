/*
 * Abstract base for attachment stores. The deprecated methods keyed by attachment ID and publish
 * date build a minimal AttachmentBean and hand it to the bean-based method of the same name, which
 * each subclass implements.
 */
package org.solvera.components.gtattachment.service.impl;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.Date;

import org.solvera.components.gtattachment.bean.AttachmentBean;
import org.solvera.components.gtattachment.service.IAttachmentStore;

/**
 * 附件存储的基础实现：已废弃的按附件ID和发布日期的方法转为按附件对象的方法，
 * 并提供默认的文件访问地址（附件开放下载地址）
 */
public abstract class BaseAttachmentStoreServiceImpl implements IAttachmentStore {

	/**
	 * 开放下载地址
	 */
	public static final String DOWNLOAD_URL = "components/gtattachment/open/downloadAttachment?attachmentId=";

	@Override
	@Deprecated
	public URL saveOrUpdateAttachment(String attachId, Date publishDate, InputStream inputStream) throws Exception {
		return saveOrUpdateAttachment(toAttachment(attachId, publishDate), inputStream);
	}

	@Override
	@Deprecated
	public void deleteAttachment(String attachId, Date publishDate) {
		deleteAttachment(toAttachment(attachId, publishDate));
	}

	@Override
	@Deprecated
	public void downloadAttachment(String attachId, Date publishDate, OutputStream outputStream) {
		downloadAttachment(toAttachment(attachId, publishDate), outputStream);
	}

	/**
	 * 默认的访问地址为附件的开放下载地址
	 * @param attachment 附件信息
	 * @return 附件的URL
	 */
	@Override
	public String getFileUrl(AttachmentBean attachment) {
		// A relative path with the ID appended as-is; for example, ID abc gives
		// components/gtattachment/open/downloadAttachment?attachmentId=abc.
		return DOWNLOAD_URL + attachment.getAttachid();
	}

	private AttachmentBean toAttachment(String attachId, Date publishDate) {
		AttachmentBean attachment = new AttachmentBean();
		attachment.setAttachid(attachId);
		// Only attachid and, when a date is given, upload_time (its epoch milliseconds) are set,
		// so the bean lacks the group ID and bucket name that a store may read.
		if (publishDate != null) {
			attachment.setUpload_time(publishDate.getTime());
		}
		return attachment;
	}
}
