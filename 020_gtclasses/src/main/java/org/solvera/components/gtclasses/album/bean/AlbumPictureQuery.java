/*
 * Holds filter criteria for album picture searches, typed to AlbumPictureBean through the
 * framework Query base class. Each field is a plain value with a getter and setter and no
 * validation, and the two array criteria let one query name several albums or several pictures at
 * once. This class only stores the values; it builds no conditions from them.
 */
package org.solvera.components.gtclasses.album.bean;

import java.util.Date;

import org.solvera.core.service.Query;

public class AlbumPictureQuery extends Query<AlbumPictureBean> {
	/**
	 * Kept apart from queryAlbumPictureId; the two fields are set and read independently and
	 * neither fills the other.
	 */
	private String albumPictureId;//班级相册图片Id
	private String queryAlbumPictureId;//班级相册图片Id
	private String queryPictureName;//图片名称
	private String queryPictureDescription;//图片描述
	/**
	 * A single Date value as given; no range or day truncation is applied in this class.
	 */
	private Date queryUploadTime;//图片上传时间
	private String queryUploadUserId;//图片上传用户id
	private String queryClassAlbumId;//图片所属班级相册id
	private String queryPictureAttachId;//相册图片附件id
	/**
	 * Stored and returned as the same array reference, so changing the caller's array after
	 * setting it changes this query too.
	 */
	private String[] queryClassAlbumIds;//一组班级相册id
	/**
	 * Holds a set of picture ids; like queryClassAlbumIds, the array is kept by reference.
	 */
	private String[] queryPictureIds;
	public String[] getQueryClassAlbumIds() {
		return queryClassAlbumIds;
	}
	public void setQueryClassAlbumIds(String[] queryClassAlbumIds) {
		this.queryClassAlbumIds = queryClassAlbumIds;
	}
	
	public String getQueryAlbumPictureId() {
	    return this.queryAlbumPictureId;
	}
	public void setQueryAlbumPictureId(String queryAlbumPictureId) {
	    this.queryAlbumPictureId = queryAlbumPictureId;
	}
	public String getQueryPictureName() {
	    return this.queryPictureName;
	}
	public void setQueryPictureName(String queryPictureName) {
	    this.queryPictureName = queryPictureName;
	}
	public String getQueryPictureDescription() {
	    return this.queryPictureDescription;
	}
	public void setQueryPictureDescription(String queryPictureDescription) {
	    this.queryPictureDescription = queryPictureDescription;
	}
	public Date getQueryUploadTime() {
	    return this.queryUploadTime;
	}
	public void setQueryUploadTime(Date queryUploadTime) {
	    this.queryUploadTime = queryUploadTime;
	}
	
	public String getQueryUploadUserId() {
	    return this.queryUploadUserId;
	}
	public void setQueryUploadUserId(String queryUploadUserId) {
	    this.queryUploadUserId = queryUploadUserId;
	}
	public String getQueryClassAlbumId() {
	    return this.queryClassAlbumId;
	}
	public void setQueryClassAlbumId(String queryClassAlbumId) {
	    this.queryClassAlbumId = queryClassAlbumId;
	}
	public String getQueryPictureAttachId() {
	    return this.queryPictureAttachId;
	}
	public void setQueryPictureAttachId(String queryPictureAttachId) {
	    this.queryPictureAttachId = queryPictureAttachId;
	}
	public String getAlbumPictureId() {
		return albumPictureId;
	}
	public void setAlbumPictureId(String albumPictureId) {
		this.albumPictureId = albumPictureId;
	}
	public String[] getQueryPictureIds() {
		return queryPictureIds;
	}
	public void setQueryPictureIds(String[] queryPictureIds) {
		this.queryPictureIds = queryPictureIds;
	}
	
}
