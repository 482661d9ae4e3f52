/*
 * Holds an attachment's ID together with its raw content bytes as kept in the database.
 */
package org.solvera.components.gtattachment.bean;

/**
 * 数据库存储的附件内容
 */
public class BlobAttachment {
	private String attachmentId; // 附件主键ID

	private byte[] blobContent; // 附件内容

	public String getAttachmentId() {
		return attachmentId;
	}

	public void setAttachmentId(String attachmentId) {
		this.attachmentId = attachmentId;
	}

	/**
	 * Returns the array itself, not a copy, so writes to it change this object's content.
	 */
	public byte[] getBlobContent() {
		return blobContent;
	}

	public void setBlobContent(byte[] blobContent) {
		this.blobContent = blobContent;
	}
}
