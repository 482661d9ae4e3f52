/*
 * Disk-backed attachment store used for buckets whose storage mode is LOCAL. Each operation
 * resolves its file through getFile, which fetches the bucket's string config from the bucket
 * service on every call. The path therefore follows the current config and the bean's bucket name,
 * group ID and attachment name.
 */
package org.solvera.components.gtattachment.service.impl.local;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

import org.apache.commons.io.FileUtils;
import org.solvera.components.gtattachment.bean.AttachmentBean;
import org.solvera.components.gtattachment.config.AttachmentBucketStorageConfig;
import org.solvera.components.gtattachment.config.StorageModelSupport;
import org.solvera.components.gtattachment.service.IAttachmentBucketService;
import org.solvera.components.gtattachment.service.impl.BaseAttachmentStoreServiceImpl;
import org.solvera.components.utils.PropertyUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

/**
 * 本地磁盘附件存储的实现类。
 * 文件保存在 &lt;bucket根目录&gt;/&lt;附件分组ID&gt;/&lt;附件名称&gt;，
 * bucket根目录取bucket存储配置中的path（相对路径按程序的工作目录），
 * 未配置时为 ${java.io.tmpdir}/gtattachment/&lt;bucket名称&gt;
 */
@Service("org.solvera.components.gtattachment.service.impl.local.AttachmentStoreForLocalImpl")
public class AttachmentStoreForLocalImpl extends BaseAttachmentStoreServiceImpl {

	@Autowired
	@Qualifier("org.solvera.components.gtattachment.service.impl.AttachmentBucketServiceImpl")
	private IAttachmentBucketService attachmentBucketService;

	@Override
	public boolean support(StorageModelSupport storageModel) {
		// The constant comes first, so a null mode gives false rather than an exception.
		return StorageModelSupport.LOCAL.equals(storageModel);
	}

	/**
	 * 保存或更新附件
	 * @param attachment 附件对象
	 * @param inputStream 输入流
	 * @return 文件的URL
	 * @throws Exception
	 */
	@Override
	public URL saveOrUpdateAttachment(AttachmentBean attachment, InputStream inputStream) throws Exception {
		File file = getFile(attachment);
		// FileUtils creates any missing parent directories and overwrites an existing file, so
		// within one group each name maps to one file, and a second save with the same name
		// replaces it.
		FileUtils.copyInputStreamToFile(inputStream, file);
		return getUrl(attachment);
	}

	/**
	 * 删除文件，分组目录为空时一并删除
	 */
	@Override
	public void deleteAttachment(AttachmentBean attachment) {
		File file = getFile(attachment);
		FileUtils.deleteQuietly(file);
		// File.delete on a directory succeeds only when the directory is empty, so the group
		// directory goes only after its last file; the boolean result is ignored.
		file.getParentFile().delete();
	}

	/**
	 * 下载附件，写完后关闭输出流
	 * @param attachment 附件对象
	 * @param outputStream 输出流
	 */
	@Override
	public void downloadAttachment(AttachmentBean attachment, OutputStream outputStream) {
		try {
			FileUtils.copyFile(getFile(attachment), outputStream);
		} catch (IOException e) {
			throw new RuntimeException(e);
		} finally {
			try {
				// Closing in finally means the caller's stream is closed even when copying fails.
				outputStream.close();
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
		}
	}

	/**
	 * 另存为：返回文件在本地磁盘的绝对路径
	 */
	@Override
	public String saveAttachmentAs(AttachmentBean attachment) {
		return getFile(attachment).getAbsolutePath();
	}

	/**
	 * file协议的URL，getPath()即文件的绝对路径（不做URL编码）
	 */
	@Override
	public URL getUrl(AttachmentBean attachment) throws MalformedURLException {
		// The URL has an empty host; for example, the path /data/g1/a.pdf gives
		// file:/data/g1/a.pdf.
		return new URL("file", "", getFile(attachment).getAbsolutePath());
	}

	@Override
	public String readJsonFile(AttachmentBean attachment) {
		try {
			// Reads the whole file into memory as UTF-8 text.
			return FileUtils.readFileToString(getFile(attachment), "UTF-8");
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * 相对bucket根目录的访问地址：&lt;附件分组ID&gt;/&lt;附件名称&gt;
	 */
	@Override
	public String getFileUrl(AttachmentBean attachment) {
		// Overrides the base open download path with a path relative to the bucket root; for
		// example, group g1 and name a.pdf give g1/a.pdf.
		return attachment.getAttach_group_id() + "/" + attachment.getAttachname();
	}

	private File getFile(AttachmentBean attachment) {
		Map<String, String> config = attachmentBucketService.getBucketConfig(attachment.getBucketName());
		// Example: with path /data/att, bucket docs, group g1 and name a.pdf the file is
		// /data/att/g1/a.pdf; with no path it is <tmpdir>/gtattachment/docs/g1/a.pdf.
		String path = config.get(AttachmentBucketStorageConfig.LOCAL_PATH);
		File root;
		if (PropertyUtil.objectNotEmpty(path)) {
			root = new File(path);
		} else {
			root = new File(System.getProperty("java.io.tmpdir"), "gtattachment" + File.separator + attachment.getBucketName());
		}
		return new File(new File(root, attachment.getAttach_group_id()), attachment.getAttachname());
	}
}
