/*
 * Carries the filter values a list request supplies for album pictures, on top of the shared Query
 * base typed to the bean. Each query field is a plain holder, and besides a single album ID an
 * array allows several albums to be named at once. The controller receives it as the model query,
 * the service passes it whole to the paged list lookup, and the controller then stores the found
 * rows back on it through setResultList.
 */
package org.solvera.components.gtclasses.album.picture.bean;

import java.util.Date;

import org.solvera.core.service.Query;

/** 
 * @ClassName: AlbumPictureQuery 
 * @Description: 相册照片表所有属性查询Bean类
 */
public class AlbumPictureQuery extends Query<AlbumPictureBean>{
	
    /**
     * Separate from queryAlbumPictureId; each has its own getter and setter and neither sets the
     * other.
     */
    private String albumPictureId;
    
	/*前台传回的查询 相册图片表主键ID*/
	private String queryAlbumPictureId;
	/*前台传回的查询 照片名称*/
	private String queryPictureName;
	/*前台传回的查询 照片描述*/
	private String queryPictureDescription;
	/*前台传回的查询 上传时间*/
	private Date queryUploadTime;
	/*前台传回的查询 上传人ID*/
	private String queryUploadUserId;
	/*前台传回的查询 所属相册ID*/
	private String queryClassAlbumId;
	/*前台传回的查询 照片附件ID*/
	private String queryPictureAttachId;
	/**
	 * 前台传回的查询 所属相册ID(可指定多个)
	 */
	private String[] queryClassAlbumIds;
	
	/**
	 * Returns the stored array itself, so a caller's changes to its elements show through here.
	 */
	public String[] getQueryClassAlbumIds() {
		return queryClassAlbumIds;
	}
	public void setQueryClassAlbumIds(String[] queryClassAlbumIds) {
		this.queryClassAlbumIds = queryClassAlbumIds;
	}
	public String getQueryAlbumPictureId() {
		return queryAlbumPictureId;
	}
	public void setQueryAlbumPictureId(String queryAlbumPictureId) {
		this.queryAlbumPictureId = queryAlbumPictureId;
	}
	public String getQueryPictureName() {
		return queryPictureName;
	}
	public void setQueryPictureName(String queryPictureName) {
		this.queryPictureName = queryPictureName;
	}
	public String getQueryPictureDescription() {
		return queryPictureDescription;
	}
	public void setQueryPictureDescription(String queryPictureDescription) {
		this.queryPictureDescription = queryPictureDescription;
	}
	public Date getQueryUploadTime() {
		return queryUploadTime;
	}
	public void setQueryUploadTime(Date queryUploadTime) {
		this.queryUploadTime = queryUploadTime;
	}
	public String getQueryUploadUserId() {
		return queryUploadUserId;
	}
	public void setQueryUploadUserId(String queryUploadUserId) {
		this.queryUploadUserId = queryUploadUserId;
	}
	public String getQueryClassAlbumId() {
		return queryClassAlbumId;
	}
	public void setQueryClassAlbumId(String queryClassAlbumId) {
		this.queryClassAlbumId = queryClassAlbumId;
	}
	public String getQueryPictureAttachId() {
		return queryPictureAttachId;
	}
	public void setQueryPictureAttachId(String queryPictureAttachId) {
		this.queryPictureAttachId = queryPictureAttachId;
	}

	

	/**
	 * Reads only albumPictureId; queryAlbumPictureId is untouched by this pair.
	 */
	public String getAlbumPictureId() {
		return albumPictureId;
	}
	public void setAlbumPictureId(String albumPictureId) {
		this.albumPictureId = albumPictureId;
	}
	
	
}
