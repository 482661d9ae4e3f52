/*
 * Plain data holder for one stored note: its identifiers, the business module and parent it
 * belongs to, sharing, publishing and like figures, owner, and last-edit stamp. It has no logic of
 * its own. NoteBean wraps an instance and forwards its persistent accessors here, so a field added
 * here needs matching delegates in NoteBean before callers of the bean can reach it.
 */
package org.solvera.components.notes.note.entity;

import java.util.Date;

public class NoteEntity {
	
	private String noteId; //主键
    
	private String attachId; // 发布资源ID
	
	/**
	 * Stored as an Integer, not a Date, unlike editTime.
	 */
	private Integer noteTime;//笔记时间

	private String orgFieldId; // 所属业务机构ID
    
    private String orgFieldParentId;//所属父业务机构Id
	
	private Integer shareState; // 是否分享
	
	/**
	 * Business type code, kept as a plain String with no check on its value here.
	 */
	private String orgCode;
	
	/**
	 * A boxed Integer, so a freshly built entity holds null, not zero, until a count is set.
	 */
	private Integer likeCount; // 点赞次数
	
	private Integer publishState; // 分享状态 1、草稿 、2 、发布、3 删除
	
	private String ownerId; // 归属人id
	
	private String editUser; // 编辑人
	
	private Date editTime;// 编辑时间
	
	
	public String getNoteId() {
		return noteId;
	}
	public void setNoteId(String noteId) {
		this.noteId = noteId;
	}
	public String getAttachId() {
		return attachId;
	}
	public void setAttachId(String attachId) {
		this.attachId = attachId;
	}
	public Integer getNoteTime() {
		return noteTime;
	}
	public void setNoteTime(Integer noteTime) {
		this.noteTime = noteTime;
	}
	public String getOrgFieldId() {
		return orgFieldId;
	}
	public void setOrgFieldId(String orgFieldId) {
		this.orgFieldId = orgFieldId;
	}
	
	public String getOwnerId() {
		return ownerId;
	}
	public void setOwnerId(String ownerId) {
		this.ownerId = ownerId;
	}
	
	
	public String getOrgCode() {
		return orgCode;
	}
	public void setOrgCode(String orgCode) {
		this.orgCode = orgCode;
	}
	public Integer getLikeCount() {
		return likeCount;
	}
	public void setLikeCount(Integer likeCount) {
		this.likeCount = likeCount;
	}
	public Date getEditTime() {
		return editTime;
	}
	public void setEditTime(Date editTime) {
		this.editTime = editTime;
	}
	public Integer getShareState() {
		return shareState;
	}
	public void setShareState(Integer shareState) {
		this.shareState = shareState;
	}
	public Integer getPublishState() {
		return publishState;
	}
	public void setPublishState(Integer publishState) {
		this.publishState = publishState;
	}
	public String getEditUser() {
		return editUser;
	}
	public void setEditUser(String editUser) {
		this.editUser = editUser;
	}
	public String getOrgFieldParentId() {
		return orgFieldParentId;
	}
	public void setOrgFieldParentId(String orgFieldParentId) {
		this.orgFieldParentId = orgFieldParentId;
	}
	
}
