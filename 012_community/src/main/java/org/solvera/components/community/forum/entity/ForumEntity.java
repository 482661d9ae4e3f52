/*
 * Mutable row object for the th_forum_def table, which ForumServiceImpl hands to
 * IForumDao.addForum and updateForum and then wraps back into a ForumBean. Each field has a plain
 * getter and setter, and no setter validates or converts its value. The fields cover the forum's
 * identity and parent link, display settings, Integer flags for feature switches, post and thread
 * counters, a summary of the latest thread, audit stamps and a soft-delete flag. Every numeric and
 * flag field is a boxed Integer or Date, so any of them can be null when a caller leaves it unset.
 */
package org.solvera.components.community.forum.entity;

import java.util.Date;

/**
 * 表描述 : th_forum_def 板块表
 */
public class ForumEntity
{
	/**板块ID*/
	private String forumId;
	/**板块分组ID*/
	private String parentForumId;
	/**板块类型*/
	private Integer forumType;
	/**板块名称*/
	private String forumName;
	/**板块编码*/
	private String forumCode;
	/**板块描述*/
	private String forumDesc;
	/**板块显示序号*/
	private Integer displayOrder;
	/**板块首页banner*/
	private String forumImage;
	/**板块首页显示的图标*/
	private String forumIcon;
	/**是否启用分类讨论版定义*/
	private Integer enableClass;
	/**分类是否必选*/
	private Integer mustClassify;
	/**是否允许根据主题分类浏览*/
	private Integer allowBrowseByClass;
	/**是否显示主题分类*/
	private Integer showClassPre;
	/**创建人*/
	private String createMemberId;
	/**创建时间*/
	private Date createTime;
	/**最后维护人*/
	private String lastUpdateMemberId;
	/**最后维护时间*/
	private Date lastUpdateTime;
	/**主题数量*/
	private Integer threadNum;
	/**最后发帖人ID*/
	private String lastThreadpubUserId;
	/**最后发帖人昵称*/
	private String lastThreadpubUserName;
	/**最后发帖主题*/
	private String lastThreadTitle;
	/**最后发帖ID*/
	private String lastThreadId;
	/**最后发帖时间*/
	private Date lastThreadPubtime;
	/**帖子数量*/
	private Integer postNum;
	/**社区精彩开放度*/
	private Integer communityOpenness;
	/**游客权限*/
	private Integer visitorsPermissions;
	/**是否开启内容审核*/
	private Integer checkContent;
	/**是否删除*/
	private Integer isDeleted;
	
	public String getForumId() {
		return forumId;
	}
	public void setForumId(String forumId) {
		this.forumId = forumId;
	}
	public String getParentForumId() {
		return parentForumId;
	}
	public void setParentForumId(String parentForumId) {
		this.parentForumId = parentForumId;
	}
	/**
	 * forumType is also the key the controller passes to forumCacheService.buildCache after every
	 * save, delete and reorder, so a value missing from a request means that type's cache is not
	 * the one rebuilt.
	 */
	public Integer getForumType() {
		return forumType;
	}
	public void setForumType(Integer forumType) {
		this.forumType = forumType;
	}
	public String getForumName() {
		return forumName;
	}
	public void setForumName(String forumName) {
		this.forumName = forumName;
	}
	public String getForumCode() {
		return forumCode;
	}
	public void setForumCode(String forumCode) {
		this.forumCode = forumCode;
	}
	public String getForumDesc() {
		return forumDesc;
	}
	public void setForumDesc(String forumDesc) {
		this.forumDesc = forumDesc;
	}
	public Integer getDisplayOrder() {
		return displayOrder;
	}
	public void setDisplayOrder(Integer displayOrder) {
		this.displayOrder = displayOrder;
	}
	public String getForumImage() {
		return forumImage;
	}
	public void setForumImage(String forumImage) {
		this.forumImage = forumImage;
	}
	public String getForumIcon() {
		return forumIcon;
	}
	public void setForumIcon(String forumIcon) {
		this.forumIcon = forumIcon;
	}
	/**
	 * On creation the controller sets enableClass, mustClassify, allowBrowseByClass, showClassPre
	 * and checkContent to ACTIVE_NO and communityOpenness and visitorsPermissions to ACTIVE_YES.
	 * The update path keeps whatever the request sent for these flags.
	 */
	public Integer getEnableClass() {
		return enableClass;
	}
	public void setEnableClass(Integer enableClass) {
		this.enableClass = enableClass;
	}
	public Integer getMustClassify() {
		return mustClassify;
	}
	public void setMustClassify(Integer mustClassify) {
		this.mustClassify = mustClassify;
	}
	public Integer getAllowBrowseByClass() {
		return allowBrowseByClass;
	}
	public void setAllowBrowseByClass(Integer allowBrowseByClass) {
		this.allowBrowseByClass = allowBrowseByClass;
	}
	public Integer getShowClassPre() {
		return showClassPre;
	}
	public void setShowClassPre(Integer showClassPre) {
		this.showClassPre = showClassPre;
	}
	/**
	 * createMemberId and createTime are filled only on the create branch of the controller's
	 * saveOrUpdateInfo, using the session user's entity ID and the current time. Update, delete
	 * and reorder requests fill lastUpdateMemberId and lastUpdateTime instead.
	 */
	public String getCreateMemberId() {
		return createMemberId;
	}
	public void setCreateMemberId(String createMemberId) {
		this.createMemberId = createMemberId;
	}
	public Date getCreateTime() {
		return createTime;
	}
	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}
	public String getLastUpdateMemberId() {
		return lastUpdateMemberId;
	}
	public void setLastUpdateMemberId(String lastUpdateMemberId) {
		this.lastUpdateMemberId = lastUpdateMemberId;
	}
	public Date getLastUpdateTime() {
		return lastUpdateTime;
	}
	public void setLastUpdateTime(Date lastUpdateTime) {
		this.lastUpdateTime = lastUpdateTime;
	}
	/**
	 * On insert, ForumServiceImpl.addForum overwrites threadNum and postNum with
	 * CommunityConstants.DEFAULTNUM, so any counts a client submits are dropped. The DAO's
	 * addNumber and updateNumber methods change these counts by forum ID, not through this object.
	 */
	public Integer getThreadNum() {
		return threadNum;
	}
	public void setThreadNum(Integer threadNum) {
		this.threadNum = threadNum;
	}
	public String getLastThreadpubUserId() {
		return lastThreadpubUserId;
	}
	public void setLastThreadpubUserId(String lastThreadpubUserId) {
		this.lastThreadpubUserId = lastThreadpubUserId;
	}
	public String getLastThreadpubUserName() {
		return lastThreadpubUserName;
	}
	public void setLastThreadpubUserName(String lastThreadpubUserName) {
		this.lastThreadpubUserName = lastThreadpubUserName;
	}
	public String getLastThreadTitle() {
		return lastThreadTitle;
	}
	public void setLastThreadTitle(String lastThreadTitle) {
		this.lastThreadTitle = lastThreadTitle;
	}
	public String getLastThreadId() {
		return lastThreadId;
	}
	public void setLastThreadId(String lastThreadId) {
		this.lastThreadId = lastThreadId;
	}
	public Date getLastThreadPubtime() {
		return lastThreadPubtime;
	}
	public void setLastThreadPubtime(Date lastThreadPubtime) {
		this.lastThreadPubtime = lastThreadPubtime;
	}
	public Integer getPostNum() {
		return postNum;
	}
	public void setPostNum(Integer postNum) {
		this.postNum = postNum;
	}
	public Integer getCommunityOpenness() {
		return communityOpenness;
	}
	public void setCommunityOpenness(Integer communityOpenness) {
		this.communityOpenness = communityOpenness;
	}
	public Integer getVisitorsPermissions() {
		return visitorsPermissions;
	}
	public void setVisitorsPermissions(Integer visitorsPermissions) {
		this.visitorsPermissions = visitorsPermissions;
	}
	public Integer getCheckContent() {
		return checkContent;
	}
	public void setCheckContent(Integer checkContent) {
		this.checkContent = checkContent;
	}
	/**
	 * Both the controller's create branch and ForumServiceImpl.addForum set isDeleted to
	 * DELETE_NO, so a new row never starts out marked as deleted.
	 */
	public Integer getIsDeleted() {
		return isDeleted;
	}
	public void setIsDeleted(Integer isDeleted) {
		this.isDeleted = isDeleted;
	}
	
}
