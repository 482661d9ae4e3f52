/*
 * Wraps a ThreadEntity and adds display values the entity lacks: forum-level thread and post
 * counts, the latest thread's id, title, author and time, the author's photo, the class name, the
 * main post's id, content and attachments, and an evaluation type. Each thread property accessor
 * reads or writes straight through to the wrapped entity, so the bean and the object returned by
 * toEntity share one state, while the extra fields live only on the bean. The no-argument
 * constructor makes a fresh entity; the other adopts the caller's instance, so later setters
 * change that same object. Only setTotalReply and setSupportNum turn null into 0 before storing
 * it.
 */
package org.solvera.components.community.thread.bean;

import java.util.Date;
import java.util.List;

import org.solvera.components.community.thread.entity.ThreadEntity;
import org.solvera.components.gtattachment.bean.AttachmentBean;

public class ThreadBean {
	
	/****主体实体对象之外添加*****/
	private ThreadEntity threadEntity;
	/**版块下的主题数量**/
	private Integer threadNum;
	/**最新主题的作者id**/
	private String lastThreadpubUserId;
	/**最新主题的作者**/
	private String lastThreadpubUserName;
	/**最新主题的标题**/
	private String lastThreadTitle;
	/**最新主题的id**/
	private String lastThreadId;
	/**最新主题的发表时间**/
	private Date lastThreadPubtime;
	/**版块下的主题总贴数**/
	private Integer postNum;
	/**头像**/
	private String headPhoto;
	/**主题分类名称**/
	private String ThreadClassName;
	/**主贴内容ID**/
	private String postContentId;
	/**主贴附件ID**/
	private String postAttachGroupId;
	/**附件列表**/
	private List<AttachmentBean> attachList;
	/**内容**/
	private String postContent;
	/**主贴ID**/
	private String postId;

	/**
	 * Kept only on the bean; no entity field is read or written for it, so it is lost when only
	 * the result of toEntity is used.
	 */
	private Integer evaluationType;
	
	
	
	/**
	 * The main post's content is bean-only; toEntity does not carry it.
	 */
	public String getPostContent() {
		return postContent;
	}

	public void setPostContent(String postContent) {
		this.postContent = postContent;
	}

	public String getHeadPhoto() {
		return headPhoto;
	}

	public void setHeadPhoto(String headPhoto) {
		this.headPhoto = headPhoto;
	}

	/****获取主体实体对象****/
	public ThreadEntity toEntity(){
		// Returns the wrapped instance itself, not a copy, so changes made to it and later bean
		// setter calls affect each other. The bean-only fields such as postContent, postId or
		// attachList are not part of the returned object.
		return this.threadEntity;
	}
	
	/**
	 * The fresh entity has every field null, so getters such as getTotalVisits return null until
	 * something sets them.
	 */
	public ThreadBean() {
		this.threadEntity = new ThreadEntity();
	}
	/**
	 * Adopts the given entity by reference; passing null makes every delegating accessor throw
	 * NullPointerException, while the bean-only accessors still work.
	 */
	public ThreadBean(ThreadEntity threadEntity) {
		this.threadEntity = threadEntity;
	}
	/**
	 * From here down through setLastPostTime each accessor delegates to the wrapped entity and
	 * holds no value of its own.
	 */
	public String getThreadId() {
		return this.threadEntity.getThreadId();
	}
	public void setThreadId(String threadId) {
		this.threadEntity.setThreadId(threadId);
	}
	public String getForumId() {
		return this.threadEntity.getForumId();
	}
	public void setForumId(String forumId) {
		this.threadEntity.setForumId(forumId);
	}
	public String getThreadTitle() {
		return this.threadEntity.getThreadTitle();
	}
	public void setThreadTitle(String threadTitle) {
		this.threadEntity.setThreadTitle(threadTitle);
	}
	public String getThreadClass() {
		return this.threadEntity.getThreadClass();
	}
	public void setThreadClass(String threadClass) {
		this.threadEntity.setThreadClass(threadClass);
	}
	public String getThreadKeyword() {
		return this.threadEntity.getThreadKeyword();
	}
	public void setThreadKeyword(String threadKeyword) {
		this.threadEntity.setThreadKeyword(threadKeyword);
	}
	public Integer getThreadState() {
		return this.threadEntity.getThreadState();
	}
	public void setThreadState(Integer threadState) {
		this.threadEntity.setThreadState(threadState);
	}
	public Integer getIsTop() {
		return this.threadEntity.getIsTop();
	}
	public void setIsTop(Integer isTop) {
		this.threadEntity.setIsTop(isTop);
	}
	public Integer getIsMarrow() {
		return this.threadEntity.getIsMarrow();
	}
	public void setIsMarrow(Integer isMarrow) {
		this.threadEntity.setIsMarrow(isMarrow);
	}
	public Integer getIsDeleted() {
		return this.threadEntity.getIsDeleted();
	}
	public void setIsDeleted(Integer isDeleted) {
		this.threadEntity.setIsDeleted(isDeleted);
	}
	public String getAttachGroupId() {
		return this.threadEntity.getAttachGroupId();
	}
	public void setAttachGroupId(String attachGroupId) {
		this.threadEntity.setAttachGroupId(attachGroupId);
	}
	public Integer getThreadOrder() {
		return this.threadEntity.getThreadOrder();
	}
	public void setThreadOrder(Integer threadOrder) {
		this.threadEntity.setThreadOrder(threadOrder);
	}
	public String getThreadpubUserId() {
		return this.threadEntity.getThreadpubUserId();
	}
	public void setThreadpubUserId(String threadpubUserId) {
		this.threadEntity.setThreadpubUserId(threadpubUserId);
	}
	public String getThreadpubUserName() {
		return this.threadEntity.getThreadpubUserName();
	}
	public void setThreadpubUserName(String threadpubUserName) {
		this.threadEntity.setThreadpubUserName(threadpubUserName);
	}
	public Date getThreadTime() {
		return this.threadEntity.getThreadTime();
	}
	public void setThreadTime(Date threadTime) {
		this.threadEntity.setThreadTime(threadTime);
	}
	public Integer getTotalVisits() {
		return this.threadEntity.getTotalVisits();
	}
	public void setTotalVisits(Integer totalVisits) {
		this.threadEntity.setTotalVisits(totalVisits);
	}
	public Integer getTotalReply() {
		return this.threadEntity.getTotalReply();
	}
	public void setTotalReply(Integer totalReply) {
		// A null reply count is stored as 0, so setTotalReply(null) makes getTotalReply() return
		// 0; an entity filled by its own setter or passed to the adopting constructor can still
		// hold null here.
		if(totalReply!=null){
			this.threadEntity.setTotalReply(totalReply);
		}else{
			this.threadEntity.setTotalReply(0);
		}
	}
	public Integer getSupportNum() {
		return this.threadEntity.getSupportNum();
	}
	public void setSupportNum(Integer supportNum) {
		// Same null-to-0 rule as setTotalReply; setAgainstNum below passes null through unchanged.
		if(supportNum != null){
			this.threadEntity.setSupportNum(supportNum);
		}else{
			this.threadEntity.setSupportNum(0);
		}
	}
	public Integer getAgainstNum() {
		return this.threadEntity.getAgainstNum();
	}
	public void setAgainstNum(Integer againstNum) {
		this.threadEntity.setAgainstNum(againstNum);
	}
	public String getLastPostUserName() {
		return this.threadEntity.getLastPostUserName();
	}
	public void setLastPostUserName(String lastPostUserName) {
		this.threadEntity.setLastPostUserName(lastPostUserName);
	}
	public String getLastPostUserId() {
		return this.threadEntity.getLastPostUserId();
	}
	public void setLastPostUserId(String lastPostUserId) {
		this.threadEntity.setLastPostUserId(lastPostUserId);
	}
	
	public Date getLastPostTime() {
		return this.threadEntity.getLastPostTime();
	}
	public void setLastPostTime(Date lastPostTime) {
		this.threadEntity.setLastPostTime(lastPostTime);
	}
	/**
	 * The accessors from here to the end read and write the bean's own fields, never the entity.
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

	public String getThreadClassName() {
		return ThreadClassName;
	}

	public void setThreadClassName(String threadClassName) {
		ThreadClassName = threadClassName;
	}

	public String getPostContentId() {
		return postContentId;
	}

	public void setPostContentId(String postContentId) {
		this.postContentId = postContentId;
	}

	public String getPostAttachGroupId() {
		return postAttachGroupId;
	}

	public void setPostAttachGroupId(String postAttachGroupId) {
		this.postAttachGroupId = postAttachGroupId;
	}

	/**
	 * Returns the held list itself, so changes made through it show up in the bean.
	 */
	public List<AttachmentBean> getAttachList() {
		return attachList;
	}

	/**
	 * Keeps the caller's list by reference; nothing compares it with postAttachGroupId or the
	 * entity's attachGroupId.
	 */
	public void setAttachList(List<AttachmentBean> attachList) {
		this.attachList = attachList;
	}

	public String getPostId() {
		return postId;
	}

	public void setPostId(String postId) {
		this.postId = postId;
	}

	public Integer getEvaluationType() {
		return evaluationType;
	}

	public void setEvaluationType(Integer evaluationType) {
		this.evaluationType = evaluationType;
	}
	
}
