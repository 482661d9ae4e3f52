/*
 * Holds one class album: its id, name and description, its creator and creation time, and the id
 * of the class that owns it. The accessors are plain and do no validation.
 */
package org.solvera.components.gtclasses.album.entity;

import java.util.Date;

/**
 * @Description: 班级相册持久化对象
 */
public class BasicAlbumEntity {
	private String classAlbumId;
	private String albumName;
	private String createUserId;
	private String albumDescription;
	private Date createTime;
	/**
	 * classId is a String key. The album keeps no list of pictures, so a picture is tied to an
	 * album only through its own classAlbumId field.
	 */
	private String classId;
	public String getClassAlbumId() {
		return classAlbumId;
	}
	public void setClassAlbumId(String classAlbumId) {
		this.classAlbumId = classAlbumId;
	}
	public String getAlbumName() {
		return albumName;
	}
	public void setAlbumName(String albumName) {
		this.albumName = albumName;
	}
	public String getCreateUserId() {
		return createUserId;
	}
	public void setCreateUserId(String createUserId) {
		this.createUserId = createUserId;
	}
	public String getAlbumDescription() {
		return albumDescription;
	}
	public void setAlbumDescription(String albumDescription) {
		this.albumDescription = albumDescription;
	}
	public Date getCreateTime() {
		return createTime;
	}
	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}
	public String getClassId() {
		return classId;
	}
	public void setClassId(String classId) {
		this.classId = classId;
	}
}
