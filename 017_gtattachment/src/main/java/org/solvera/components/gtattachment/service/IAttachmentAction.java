package org.solvera.components.gtattachment.service;

import java.net.URL;
import java.util.Map;

import org.solvera.components.gtattachment.bean.AttachmentBean;

/**
 * 附件操作回调
 */
public interface IAttachmentAction
{
	/**
	 * 附件保存前进行其他操作
	 * @param baseFile
	 * @param url
	 */
	void DoBeforeSave(AttachmentBean baseFile, URL url);

	/**
	 * 保存后进行操作
	 * @param baseFile
	 * @param url
	 */
	void DoAfterSave(AttachmentBean baseFile, URL url);

	/**
	 * 下载附件时进行操作
	 * @param baseFile
	 * @param map
	 */
	void DoDownloadFile(AttachmentBean baseFile, Map map);
}
