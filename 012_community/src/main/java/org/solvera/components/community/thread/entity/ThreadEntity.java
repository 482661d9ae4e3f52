/*
 * Holds one thread's stored values as plain fields with getters and setters, and ThreadBean
 * delegates each of its thread properties to an instance of this class. No field has a default, so
 * a new entity reports null everywhere, and each setter stores exactly what it is given, including
 * null. Nothing here validates, converts or copies a value.
 */
package org.solvera.components.community.thread.entity;

import java.util.Date;

public class ThreadEntity {
    /**主题Id**/
	private String threadId;
    /**版块Id**/
	private String forumId;
    /**主题标题**/
	private String threadTitle;
    /**主题分类**/
	private String threadClass;
    /**关键字**/
	private String threadKeyword;
    /**主题状态**/
	private Integer threadState;
    /**是否置顶**/
	private Integer isTop;
    /**是否精华**/
	private Integer isMarrow;
    /**主题是否删除**/
	private Integer isDeleted;
    /**主题主贴附件ID**/
	private String attachGroupId;
    /**主题排序**/
	private Integer threadOrder;
    /**主题发布人Id**/
	private String threadpubUserId;
    /**主题发布人**/
	private String threadpubUserName;
    /**主题时间**/
	private Date threadTime;
    /**总访问次数**/
	private Integer totalVisits;
    /**主题总回贴数**/
	private Integer totalReply;
    /**主题总支持数**/
	private Integer supportNum;
    /**主题总反对数**/
	private Integer againstNum;
    /**最后发帖人**/
	private String lastPostUserName;
    /**最后发帖人Id**/
	private String lastPostUserId;
    /**最后发帖时间**/
	private Date lastPostTime;
	
	public String getThreadId() {
		return threadId;
	}
	/**
	 * No id is generated in this class; threadId stays null until a caller sets it.
	 */
	public void setThreadId(String threadId) {
		this.threadId = threadId;
	}
	public String getForumId() {
		return forumId;
	}
	public void setForumId(String forumId) {
		this.forumId = forumId;
	}
	public String getThreadTitle() {
		return threadTitle;
	}
	public void setThreadTitle(String threadTitle) {
		this.threadTitle = threadTitle;
	}
	public String getThreadClass() {
		return threadClass;
	}
	public void setThreadClass(String threadClass) {
		this.threadClass = threadClass;
	}
	public String getThreadKeyword() {
		return threadKeyword;
	}
	public void setThreadKeyword(String threadKeyword) {
		this.threadKeyword = threadKeyword;
	}
	public Integer getThreadState() {
		return threadState;
	}
	/**
	 * Stored as given; ThreadQuery's queryThreadState, which starts at 2, is a separate value and
	 * does not change this field.
	 */
	public void setThreadState(Integer threadState) {
		this.threadState = threadState;
	}
	public Integer getIsTop() {
		return isTop;
	}
	public void setIsTop(Integer isTop) {
		this.isTop = isTop;
	}
	public Integer getIsMarrow() {
		return isMarrow;
	}
	public void setIsMarrow(Integer isMarrow) {
		this.isMarrow = isMarrow;
	}
	public Integer getIsDeleted() {
		return isDeleted;
	}
	public void setIsDeleted(Integer isDeleted) {
		this.isDeleted = isDeleted;
	}
	public String getAttachGroupId() {
		return attachGroupId;
	}
	public void setAttachGroupId(String attachGroupId) {
		this.attachGroupId = attachGroupId;
	}
	public Integer getThreadOrder() {
		return threadOrder;
	}
	public void setThreadOrder(Integer threadOrder) {
		this.threadOrder = threadOrder;
	}
	public String getThreadpubUserId() {
		return threadpubUserId;
	}
	public void setThreadpubUserId(String threadpubUserId) {
		this.threadpubUserId = threadpubUserId;
	}
	public String getThreadpubUserName() {
		return threadpubUserName;
	}
	public void setThreadpubUserName(String threadpubUserName) {
		this.threadpubUserName = threadpubUserName;
	}
	/**
	 * Returns the stored Date object itself, so a caller that mutates it changes this entity.
	 */
	public Date getThreadTime() {
		return threadTime;
	}
	/**
	 * Keeps the caller's Date by reference rather than copying it; later changes to that Date show
	 * through here.
	 */
	public void setThreadTime(Date threadTime) {
		this.threadTime = threadTime;
	}
	public Integer getTotalVisits() {
		return totalVisits;
	}
	public void setTotalVisits(Integer totalVisits) {
		this.totalVisits = totalVisits;
	}
	public Integer getTotalReply() {
		return totalReply;
	}
	/**
	 * No null-to-0 rule here; ThreadBean.setTotalReply applies it before calling this setter, but
	 * code that sets the entity directly can store null.
	 */
	public void setTotalReply(Integer totalReply) {
		this.totalReply = totalReply;
	}
	public Integer getSupportNum() {
		return supportNum;
	}
	/**
	 * Like setTotalReply, null is stored as null here; only ThreadBean.setSupportNum swaps it for
	 * 0.
	 */
	public void setSupportNum(Integer supportNum) {
		this.supportNum = supportNum;
	}
	public Integer getAgainstNum() {
		return againstNum;
	}
	/**
	 * againstNum accepts null with no conversion, here or in ThreadBean.
	 */
	public void setAgainstNum(Integer againstNum) {
		this.againstNum = againstNum;
	}
	public String getLastPostUserName() {
		return lastPostUserName;
	}
	public void setLastPostUserName(String lastPostUserName) {
		this.lastPostUserName = lastPostUserName;
	}
	public String getLastPostUserId() {
		return lastPostUserId;
	}
	public void setLastPostUserId(String lastPostUserId) {
		this.lastPostUserId = lastPostUserId;
	}
	/**
	 * Like threadTime, the Date is shared by reference in both the getter and setter below.
	 */
	public Date getLastPostTime() {
		return lastPostTime;
	}
	public void setLastPostTime(Date lastPostTime) {
		this.lastPostTime = lastPostTime;
	}
    
	
}
