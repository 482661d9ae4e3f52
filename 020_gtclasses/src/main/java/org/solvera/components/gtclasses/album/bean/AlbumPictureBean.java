/*
 * Wraps an album picture entity for the view layer: the id, name, description, upload time,
 * uploader id, album id and attachment id accessors read and write straight through to the wrapped
 * entity, while picture count, uploader name and the two URLs live only on this object. Callers
 * fill the bean through setters and call toEntity to get the entity back, so those four extra
 * fields are dropped on that path and are not restored when a bean is built from an entity.
 */
package org.solvera.components.gtclasses.album.bean;

import java.util.Date;

import org.solvera.components.gtclasses.album.entity.AlbumPictureEntity;

public class AlbumPictureBean {
	private AlbumPictureEntity albumPictureEntity;
	private Integer pictureSum;//相册图片数量
	private String userName;//上传用户名称
	private String originalUrl;//原图下载路径
	private String thumbUrl;
	
	public String getOriginalUrl() {
		return originalUrl;
	}
	public void setOriginalUrl(String originalUrl) {
		this.originalUrl = originalUrl;
	}
	public String getThumbUrl() {
		return thumbUrl;
	}
	public void setThumbUrl(String thumbUrl) {
		this.thumbUrl = thumbUrl;
	}
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public Integer getPictureSum() {
		return pictureSum;
	}
	public void setPictureSum(Integer pictureSum) {
		this.pictureSum = pictureSum;
	}
	/**
	 * Returns the wrapped instance itself, not a copy, so later setter calls on this bean still
	 * change the returned entity.
	 */
	public AlbumPictureEntity toEntity(){
		return this.albumPictureEntity;
	}
	/**
	 * Creates an empty entity so the delegating setters have a target.
	 */
	public AlbumPictureBean(){
		this.albumPictureEntity = new AlbumPictureEntity();
	}
	
	/**
	 * Adopts the given entity by reference; passing null leaves every delegating accessor to throw
	 * NullPointerException.
	 */
	public AlbumPictureBean(AlbumPictureEntity albumPictureEntity) {
		super();
		this.albumPictureEntity = albumPictureEntity;
	}

	public String getAlbumPictureId() {
		return this.albumPictureEntity.getAlbumPictureId();
	}
	public void setAlbumPictureId(String albumPictureId) {
		this.albumPictureEntity.setAlbumPictureId(albumPictureId) ;
	}
	public String getPictureName() {
		return this.albumPictureEntity.getPictureName();
	}
	public void setPictureName(String pictureName) {
		this.albumPictureEntity.setPictureName(pictureName) ;
	}
	public String getPictureDescription() {
		return this.albumPictureEntity.getPictureDescription();
	}
	public void setPictureDescription(String pictureDescription) {
		this.albumPictureEntity.setPictureDescription(pictureDescription) ;
	}
	public Date getUploadTime() {
		return this.albumPictureEntity.getUploadTime();
	}
	public void setUploadTime(Date uploadTime) {
		this.albumPictureEntity.setUploadTime(uploadTime) ;
	}
	public String getUploadUserId() {
		return this.albumPictureEntity.getUploadUserId();
	}
	public void setUploadUserId(String uploadUserId) {
		this.albumPictureEntity.setUploadUserId(uploadUserId) ;
	}
	public String getClassAlbumId() {
		return this.albumPictureEntity.getClassAlbumId();
	}
	public void setClassAlbumId(String classAlbumId) {
		this.albumPictureEntity.setClassAlbumId(classAlbumId) ;
	}
	public String getPictureAttachId() {
		return this.albumPictureEntity.getPictureAttachId();
	}
	public void setPictureAttachId(String pictureAttachId) {
		this.albumPictureEntity.setPictureAttachId(pictureAttachId) ;
	}
}
