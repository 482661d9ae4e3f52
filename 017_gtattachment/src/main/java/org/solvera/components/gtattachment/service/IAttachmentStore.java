package org.solvera.components.gtattachment.service;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Date;

import org.solvera.components.gtattachment.bean.AttachmentBean;
import org.solvera.components.gtattachment.config.StorageModelSupport;

/**
 * Each implementation handles one or more storage modes, and support tells a caller whether this
 * store handles a given StorageModelSupport value. The deprecated methods find files only by
 * attachment ID and publish date. The AttachmentBean forms pass the full attachment record
 * instead.
 */
public interface IAttachmentStore {
	/**
	 * 保存或更新文件，已废弃，改用saveOrUpdateAttachment(AttachmentBean attachment, InputStream inputStream)
	 * @param attachId
	 * @param publishDate
	 * @param inputStream
	 */
	@Deprecated
	public URL saveOrUpdateAttachment(String attachId, Date publishDate,
									  InputStream inputStream) throws Exception;

	/**
	 * 保存或更新文件
	 * @param attachment
	 * @param inputStream
	 */
	public URL saveOrUpdateAttachment(AttachmentBean attachment, InputStream inputStream) throws Exception;

	/**
	 * 删除文件，已废弃，改用deleteAttachment(AttachmentBean attachment)
	 * @param attachId
	 * @param publishDate
	 */
	@Deprecated
	public void deleteAttachment(String attachId, Date publishDate);

	/**
	 * 删除文件
	 * @param attachment
	 */
	public void deleteAttachment(AttachmentBean attachment);

	/**
	 * 下载文件，已废弃，改用downloadAttachment(AttachmentBean attachment, OutputStream outputStream)
	 * @param attachId
	 * @param publishDate
	 * @param outputStream
	 */
	@Deprecated
	public void downloadAttachment(String attachId, Date publishDate,
								   OutputStream outputStream);

	/**
	 * 下载文件
	 * @param attachment
	 * @param outputStream
	 */
	public void downloadAttachment(AttachmentBean attachment, OutputStream outputStream);

	/**
	 * 文件另存为
	 * @param attachment
	 * @return
	 */
	public String saveAttachmentAs(AttachmentBean attachment);

	/**
	 *
	 * @param attachment 附件
	 * @return 附件地址
	 * @throws MalformedURLException 地址异常
	 */
	public URL getUrl(AttachmentBean attachment) throws MalformedURLException;

	/**
	 * 读取json文件为字符串
	 * @param attachment
	 */
	public String readJsonFile(AttachmentBean attachment);

	/**
	 * 是否支持指定的存储方式
	 * @param storageModel 存储方式
	 * @return BOOLEAN
	 */
	public boolean support(StorageModelSupport storageModel);

	/**
	 * 获取文件访问URL地址，不同存储模式的地址解析方式不同，由各存储实现提供
	 * @param attachment 附件信息
	 * @return 附件的URL
	 */
	public String getFileUrl(AttachmentBean attachment);
}
