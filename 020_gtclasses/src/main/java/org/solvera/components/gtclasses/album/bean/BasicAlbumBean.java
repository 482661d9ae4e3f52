/*
 * Wraps an album entity for the view layer: album id, name, creator id, description, creation time
 * and class id pass straight through to the wrapped entity, while picture count, latest uploader
 * name, attachment id and thumbnail URL exist only on the bean. Building a bean from an entity
 * leaves those four extra fields null until set, and toEntity carries none of them back.
 */
package org.solvera.components.gtclasses.album.bean;

import java.util.Date;

import org.solvera.components.gtclasses.album.entity.BasicAlbumEntity;

public class BasicAlbumBean {
	private BasicAlbumEntity basicAlbumEntity;
	private Integer pictureSum;//相册图片数量
	private String latestUserName;
	private String attachId;
	private String thumbUrl;
	
	public String getLatestUserName() {
		return latestUserName;
	}
	public void setLatestUserName(String latestUserName) {
		this.latestUserName = latestUserName;
	}
	public Integer getPictureSum() {
		return pictureSum;
	}
	public void setPictureSum(Integer pictureSum) {
		this.pictureSum = pictureSum;
	}
	public String getAttachId() {
		return attachId;
	}
	public void setAttachId(String attachId) {
		this.attachId = attachId;
	}
	/**
	 * Hands back the wrapped entity itself, so edits made through this bean after the call remain
	 * visible on it.
	 */
	public BasicAlbumEntity toEntity(){
		return this.basicAlbumEntity;
	}
	/**
	 * Starts from a new empty entity so the delegating setters can be used straight away.
	 */
	public BasicAlbumBean(){
		this.basicAlbumEntity = new BasicAlbumEntity();
	}
	
	/**
	 * Shares the caller's entity rather than copying it; a null argument makes every delegating
	 * accessor fail with NullPointerException.
	 */
	public BasicAlbumBean(BasicAlbumEntity basicAlbumEntity) {
		super();
		this.basicAlbumEntity = basicAlbumEntity;
	}

	public String getClassAlbumId() {
		return this.basicAlbumEntity.getClassAlbumId();
	}
	public void setClassAlbumId(String classAlbumId) {
		this.basicAlbumEntity.setClassAlbumId(classAlbumId) ;
	}
	public String getAlbumName() {
		return this.basicAlbumEntity.getAlbumName();
	}
	public void setAlbumName(String albumName) {
		this.basicAlbumEntity.setAlbumName(albumName) ;
	}
	public String getCreateUserId() {
		return this.basicAlbumEntity.getCreateUserId();
	}
	public void setCreateUserId(String createUserId) {
		this.basicAlbumEntity.setCreateUserId(createUserId) ;
	}
	public String getAlbumDescription() {
		return this.basicAlbumEntity.getAlbumDescription();
	}
	public void setAlbumDescription(String albumDescription) {
		this.basicAlbumEntity.setAlbumDescription(albumDescription) ;
	}
	public Date getCreateTime() {
		return this.basicAlbumEntity.getCreateTime();
	}
	public void setCreateTime(Date createTime) {
		this.basicAlbumEntity.setCreateTime(createTime) ;
	}
	public String getClassId() {
		return this.basicAlbumEntity.getClassId();
	}
	public void setClassId(String classId) {
		this.basicAlbumEntity.setClassId(classId) ;
	}
	public String getThumbUrl() {
		return thumbUrl;
	}
	public void setThumbUrl(String thumbUrl) {
		this.thumbUrl = thumbUrl;
	}
	
}
