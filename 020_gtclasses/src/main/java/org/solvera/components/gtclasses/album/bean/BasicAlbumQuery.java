/*
 * Carries filter criteria for album searches, typed to BasicAlbumBean through the framework Query
 * base class. Every field is a single value with a plain getter and setter and no checks of its
 * own.
 */
package org.solvera.components.gtclasses.album.bean;

import java.util.Date;

import org.solvera.core.service.Query;

public class BasicAlbumQuery extends Query<BasicAlbumBean> {
	/**
	 * Separate from queryClassAlbumId; setting either leaves the other unchanged.
	 */
	private String classAlbumId;//班级相册Id
	private String queryClassAlbumId;//班级相册Id
	private String queryAlbumName;//相册名称
	private String queryCreateUserId;//创建者id
	private String queryAlbumDescription;//相册描述
	/**
	 * Holds one Date as given; this class neither truncates it to a day nor treats it as a range
	 * bound.
	 */
	private Date queryCreateTime;//相册创建时间
	/**
	 * Unlike the picture query, albums are narrowed by a single class id, with no array form for
	 * several classes.
	 */
	private String queryClassId;//相册所属班级id
	
	public String getQueryClassAlbumId() {
	    return this.queryClassAlbumId;
	}
	public void setQueryClassAlbumId(String queryClassAlbumId) {
	    this.queryClassAlbumId = queryClassAlbumId;
	}
	public String getQueryAlbumName() {
	    return this.queryAlbumName;
	}
	public void setQueryAlbumName(String queryAlbumName) {
	    this.queryAlbumName = queryAlbumName;
	}
	public String getQueryCreateUserId() {
	    return this.queryCreateUserId;
	}
	public void setQueryCreateUserId(String queryCreateUserId) {
	    this.queryCreateUserId = queryCreateUserId;
	}
	public String getQueryAlbumDescription() {
	    return this.queryAlbumDescription;
	}
	public void setQueryAlbumDescription(String queryAlbumDescription) {
	    this.queryAlbumDescription = queryAlbumDescription;
	}
	public Date getQueryCreateTime() {
	    return this.queryCreateTime;
	}
	public void setQueryCreateTime(Date queryCreateTime) {
	    this.queryCreateTime = queryCreateTime;
	}
	public String getQueryClassId() {
	    return this.queryClassId;
	}
	public void setQueryClassId(String queryClassId) {
	    this.queryClassId = queryClassId;
	}
	public String getClassAlbumId() {
		return classAlbumId;
	}
	public void setClassAlbumId(String classAlbumId) {
		this.classAlbumId = classAlbumId;
	}
}
