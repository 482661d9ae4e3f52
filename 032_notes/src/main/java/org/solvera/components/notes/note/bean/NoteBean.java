/*
 * Carries a note between the data layer and its callers. Persistent fields are read and written
 * straight through to a wrapped NoteEntity. Display-only data, such as content, the author's user
 * record, like state and module name, lives on the bean alone. The entity is held by reference, so
 * setter calls on the bean change the entity that was passed in. toEntity hands back that same
 * object without the bean-only fields.
 */
package org.solvera.components.notes.note.bean;

import java.util.Date;

import org.solvera.components.notes.note.entity.NoteEntity;
import org.solvera.components.userinfo.baseuser.bean.BaseUserBean;

public class NoteBean {
	
	private NoteEntity noteEntity;
	
	private BaseUserBean accountBean;
	
	private String noteContent;
	
	private Integer likeState;
	//所属模块名称
	private String orgFieldName;
	
	//是否点赞
	private boolean isNoteLike = false;
	/**
	 * Several note ids carried together; like the other bean-only fields, they are not part of the
	 * entity.
	 */
	private String[] noteIds;
	
	/**
	 * Returns the live wrapped entity rather than a copy, so later bean setters keep changing it.
	 */
	public NoteEntity toEntity(){
		return this.noteEntity;
	}
	
	/**
	 * Starts with an empty entity so the delegating accessors work at once.
	 */
	public NoteBean(){
		this.noteEntity = new NoteEntity();
	}
	
	/**
	 * The given entity is kept by reference; a null argument makes every delegating getter and
	 * setter throw NullPointerException.
	 */
	public NoteBean(NoteEntity noteEntity){
		this.noteEntity = noteEntity;
	}

	public String getNoteId() {
		return noteEntity.getNoteId();
	}

	public void setNoteId(String noteId) {
		this.noteEntity.setNoteId(noteId);
	}

	public String getAttachId() {
		return noteEntity.getAttachId();
	}

	public void setAttachId(String attachId) {
		this.noteEntity.setAttachId(attachId);
	}

	public Integer getNoteTime() {
		return noteEntity.getNoteTime();
	}

	public void setNoteTime(Integer noteTime) {
		this.noteEntity.setNoteTime(noteTime);
	}

	public String getOrgFieldId() {
		return noteEntity.getOrgFieldId();
	}

	public void setOrgFieldId(String orgFieldId) {
		this.noteEntity.setOrgFieldId(orgFieldId);
	}

	public Integer getShareState() {
		return noteEntity.getShareState();
	}

	public void setShareState(Integer shareState) {
		this.noteEntity.setShareState(shareState);
	}

	public String getOrgCode() {
		return noteEntity.getOrgCode();
	}

	public void setOrgCode(String orgCode) {
		this.noteEntity.setOrgCode(orgCode);
	}

	public Integer getLikeCount() {
		return noteEntity.getLikeCount();
	}

	public void setLikeCount(Integer likeCount) {
		this.noteEntity.setLikeCount(likeCount);
	}

	public Integer getPublishState() {
		return noteEntity.getPublishState();
	}

	public void setPublishState(Integer publishState) {
		this.noteEntity.setPublishState(publishState);
	}

	public String getOwnerId() {
		return noteEntity.getOwnerId();
	}

	public void setOwnerId(String ownerId) {
		this.noteEntity.setOwnerId(ownerId);
	}

	public Date getEditTime() {
		return noteEntity.getEditTime();
	}

	public void setEditTime(Date editTime) {
		this.noteEntity.setEditTime(editTime);
	}

	public String getEditUser() {
		return noteEntity.getEditUser();
	}

	public void setEditUser(String editUser) {
		this.noteEntity.setEditUser(editUser);
	}

	public String getNoteContent() {
		return noteContent;
	}

	public void setNoteContent(String noteContent) {
		this.noteContent = noteContent;
	}

	public Integer getLikeState() {
		return likeState;
	}

	public void setLikeState(Integer likeState) {
		this.likeState = likeState;
	}

	public BaseUserBean getAccountBean() {
		return accountBean;
	}

	public void setAccountBean(BaseUserBean accountBean) {
		this.accountBean = accountBean;
	}

	public String getOrgFieldName() {
		return orgFieldName;
	}

	public void setOrgFieldName(String orgFieldName) {
		this.orgFieldName = orgFieldName;
	}

	

	public String[] getNoteIds() {
		return noteIds;
	}

	public void setNoteIds(String[] noteIds) {
		this.noteIds = noteIds;
	}

	/**
	 * JavaBeans naming makes this boolean property noteLike, not isNoteLike; it is false until
	 * set.
	 */
	public boolean isNoteLike() {
		return isNoteLike;
	}

	public void setNoteLike(boolean isNoteLike) {
		this.isNoteLike = isNoteLike;
	}

	public String getOrgFieldParentId() {
		return noteEntity.getOrgFieldParentId();
	}

	public void setOrgFieldParentId(String orgFieldParentId) {
		this.noteEntity.setOrgFieldParentId(orgFieldParentId);;
	}

}
