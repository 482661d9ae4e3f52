package org.solvera.components.gtclasses.album.picture.entity;

import java.util.Date;

/**
 * @Description: 相册图片持久化对象
 */
public class AlbumPictureEntity {
	private String albumPictureId;
	private String pictureName;
	private String pictureDescription;
	private Date uploadTime;
	private String uploadUserId;
	private String classAlbumId;
	private String pictureAttachId;
	public String getAlbumPictureId() {
		return albumPictureId;
	}
	public void setAlbumPictureId(String albumPictureId) {
		this.albumPictureId = albumPictureId;
	}
	public String getPictureName() {
		return pictureName;
	}
	public void setPictureName(String pictureName) {
		this.pictureName = pictureName;
	}
	public String getPictureDescription() {
		return pictureDescription;
	}
	public void setPictureDescription(String pictureDescription) {
		this.pictureDescription = pictureDescription;
	}
	public Date getUploadTime() {
		return uploadTime;
	}
	public void setUploadTime(Date uploadTime) {
		this.uploadTime = uploadTime;
	}
	public String getUploadUserId() {
		return uploadUserId;
	}
	public void setUploadUserId(String uploadUserId) {
		this.uploadUserId = uploadUserId;
	}
	public String getClassAlbumId() {
		return classAlbumId;
	}
	public void setClassAlbumId(String classAlbumId) {
		this.classAlbumId = classAlbumId;
	}
	public String getPictureAttachId() {
		return pictureAttachId;
	}
	public void setPictureAttachId(String pictureAttachId) {
		this.pictureAttachId = pictureAttachId;
	}
}
