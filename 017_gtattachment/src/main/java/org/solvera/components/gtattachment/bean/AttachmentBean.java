/*
 * Carries the metadata of one attachment record, such as ids, name, type, extension, size, group,
 * order, bucket, and upload and update users and times. It can also carry a nested list of further
 * beans for batch use. Its members are plain fields with accessors, except the legacy size pair
 * getAttachsize and setAttachsize, which read and write the long size field rather than their own
 * field.
 */
package org.solvera.components.gtattachment.bean;

import java.util.List;

public class AttachmentBean {
	private String attachid; // 附件主键ID
	
	private String storageid; // 附件存储ID
	
	private String attachname; // 附件名称
	
	private String attachtype; // 附件类型

	private String attachdesc; // 附件描述
	
	private String attachextname; // 附件扩展名
	
	private Integer attachsize; // 附件大小
	
	private Integer optattri; // 操作属性

	private String attach_group_id; // 附件基本分类id

	private Integer attachOrder; //排序号

	
	private String opt_bean; // 操作表名
	
	private String uploaduserid; // 上传用户
	
	private String uploadusername; // 上传用户名
	
	private Long upload_time; // 上传时间
	
	private String lastupdateuserid; // 最后更新用户
	
	private String lastupdateusername; // 最后更新用户
	
	private Long last_updatetime; // 最后更新时间

	private Integer isactive; // 是否禁用
	
	private String bucketName; //所属bucket名称

	/**
	 * Primitive long, so it is 0 until set, whereas the wrapper fields default to null; both
	 * getSize and the legacy size accessors read and write this field.
	 */
	private long size; //大小

	/**
	 * Package-private, and its setter stores the caller's list reference as is, so later changes
	 * the caller makes to that list show through the getter.
	 */
	List<AttachmentBean> attachmentBeanList;

	public List<AttachmentBean> getAttachmentBeanList() {
		return attachmentBeanList;
	}

	public void setAttachmentBeanList(List<AttachmentBean> attachmentBeanList) {
		this.attachmentBeanList = attachmentBeanList;
	}

	public String getAttachid() {
		return attachid;
	}

	public void setAttachid(String attachid) {
		this.attachid = attachid;
	}

	public String getStorageid() {
		return storageid;
	}

	public void setStorageid(String storageid) {
		this.storageid = storageid;
	}

	public String getAttachname() {
		return attachname;
	}

	public void setAttachname(String attachname) {
		this.attachname = attachname;
	}

	public String getAttachtype() {
		return attachtype;
	}

	public void setAttachtype(String attachtype) {
		this.attachtype = attachtype;
	}

	public String getAttachdesc() {
		return attachdesc;
	}

	public void setAttachdesc(String attachdesc) {
		this.attachdesc = attachdesc;
	}

	public String getAttachextname() {
		return attachextname;
	}

	public void setAttachextname(String attachextname) {
		this.attachextname = attachextname;
	}

	@Deprecated
	public Integer getAttachsize() {
		// Narrows the long size with a cast that keeps only the low 32 bits, so sizes above
		// 2147483647 come back wrapped, e.g. 3000000000 returns -1294967296; use getSize for large
		// files.
		return (int)size;
	}

	@Deprecated
	public void setAttachsize(Integer attachsize) {
		// Unboxes into the long size field, so a null argument throws NullPointerException, and a
		// value of 1024 makes getSize return 1024L.
		this.size = attachsize;
	}

	public Integer getOptattri() {
		return optattri;
	}

	public void setOptattri(Integer optattri) {
		this.optattri = optattri;
	}

	public String getAttach_group_id() {
		return attach_group_id;
	}

	public void setAttach_group_id(String attach_group_id) {
		this.attach_group_id = attach_group_id;
	}

	public String getOpt_bean() {
		return opt_bean;
	}

	public void setOpt_bean(String opt_bean) {
		this.opt_bean = opt_bean;
	}

	public String getUploaduserid() {
		return uploaduserid;
	}

	public void setUploaduserid(String uploaduserid) {
		this.uploaduserid = uploaduserid;
	}

	public String getUploadusername() {
		return uploadusername;
	}

	public void setUploadusername(String uploadusername) {
		this.uploadusername = uploadusername;
	}

	public Long getUpload_time() {
		return upload_time;
	}

	public void setUpload_time(Long upload_time) {
		this.upload_time = upload_time;
	}

	public String getLastupdateuserid() {
		return lastupdateuserid;
	}

	public void setLastupdateuserid(String lastupdateuserid) {
		this.lastupdateuserid = lastupdateuserid;
	}

	public String getLastupdateusername() {
		return lastupdateusername;
	}

	public void setLastupdateusername(String lastupdateusername) {
		this.lastupdateusername = lastupdateusername;
	}

	public Long getLast_updatetime() {
		return last_updatetime;
	}

	public void setLast_updatetime(Long last_updatetime) {
		this.last_updatetime = last_updatetime;
	}

	public Integer getIsactive() {
		return isactive;
	}

	public void setIsactive(Integer isactive) {
		this.isactive = isactive;
	}

	public Integer getAttachOrder() {
		return attachOrder;
	}

	public void setAttachOrder(Integer attachOrder) {
		this.attachOrder = attachOrder;
	}

	public String getBucketName() {
		return bucketName;
	}

	public void setBucketName(String bucketName) {
		this.bucketName = bucketName;
	}

	public long getSize() {
		return size;
	}

	public void setSize(long size) {
		this.size = size;
	}
}
