/*
 * Wraps one album picture entity and exposes its stored columns through getters and setters that
 * delegate to it, so forms and query results bind to the bean while the entity holds the values.
 * The user name and picture sum live only on the bean and never reach the entity. toEntity hands
 * back the wrapped object itself, so later setter calls on the bean still change what a caller
 * received.
 */
package org.solvera.components.gtclasses.album.picture.bean;

import java.util.Date;

import org.solvera.components.gtclasses.album.entity.AlbumPictureEntity;

/** 
 * @ClassName: AlbumPictureBean 
 * @Description: 相册照片表所有属性Bean类
 */
public class AlbumPictureBean {
	/**
	 * Kept on the bean only; toEntity does not carry it, so it never reaches the DAO write
	 * methods.
	 */
	private String userName;
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	
	/**
	 * Like userName, a bean-only value kept outside the entity.
	 */
	private Integer pictureSum;
	public Integer getPictureSum() {
		return pictureSum;
	}
	public void setPictureSum(Integer pictureSum) {
		this.pictureSum = pictureSum;
	}
	
	//相册照片Entity	
    private AlbumPictureEntity albumPictureEntity;

	/**
	 * Returns the wrapped instance, not a copy; the service passes it straight to the DAO.
	 */
	public AlbumPictureEntity toEntity(){
		return albumPictureEntity;
	} 
	
	/**
	 * Creates an empty entity so the delegating setters work on a fresh bean.
	 */
	public AlbumPictureBean() {
		this.albumPictureEntity = new AlbumPictureEntity();
	}
    
	/**
	 * Wraps the given entity as is; if it is null, every delegating getter and setter throws
	 * NullPointerException.
	 */
	public AlbumPictureBean(AlbumPictureEntity albumPictureEntity) {
		this.albumPictureEntity = albumPictureEntity;
	}
    
	/*相册图片表主键ID*/
	public String getAlbumPictureId() {
		return albumPictureEntity.getAlbumPictureId();
	}

	public void setAlbumPictureId(String albumPictureId) {
		albumPictureEntity.setAlbumPictureId(albumPictureId);
	}
	/*照片名称*/
	public String getPictureName() {
		return albumPictureEntity.getPictureName();
	}

	public void setPictureName(String pictureName) {
		albumPictureEntity.setPictureName(pictureName);
	}
	/*照片描述*/
	public String getPictureDescription() {
		return albumPictureEntity.getPictureDescription();
	}

	public void setPictureDescription(String pictureDescription) {
		albumPictureEntity.setPictureDescription(pictureDescription);
	}
	/*上传时间*/
	public Date getUploadTime() {
		return albumPictureEntity.getUploadTime();
	}

	public void setUploadTime(Date uploadTime) {
		albumPictureEntity.setUploadTime(uploadTime);
	}
	/*上传人ID*/
	public String getUploadUserId() {
		return albumPictureEntity.getUploadUserId();
	}

	public void setUploadUserId(String uploadUserId) {
		albumPictureEntity.setUploadUserId(uploadUserId);
	}
	/*所属相册ID*/
	public String getClassAlbumId() {
		return albumPictureEntity.getClassAlbumId();
	}

	public void setClassAlbumId(String classAlbumId) {
		albumPictureEntity.setClassAlbumId(classAlbumId);
	}
	
	/*照片附件ID*/
	public String getPictureAttachId() {
		return albumPictureEntity.getPictureAttachId();
	}

	public void setPictureAttachId(String pictureAttachId) {
		albumPictureEntity.setPictureAttachId(pictureAttachId);
	}
}
