package org.solvera.components.community.post.entity;

import java.util.Date;

/**
 * 帖子（回复）实体类；内容存为附件，contentId为内容附件ID
 */
public class PostEntity {

	private String postId;//主键
	private String threadId;//所属主题
	private Integer isFirstPost;//是否首帖
	private String contentId;//内容附件ID
	private String attachGroupId;//附件组ID
	private Integer approveState;//审核状态
	private Integer hasAttachment;//是否有附件
	private Integer isDeleted;//是否删除
	private Integer postOrder;//楼层/排序
	private String postToUserName;//回复对象
	private String postUserId;//发帖人ID
	private String postUserName;//发帖人
	private Date postTime;//发帖时间
	private Integer supportNum;//支持数
	private Integer againstNum;//反对数

	public String getPostId() {
		return postId;
	}

	public void setPostId(String postId) {
		this.postId = postId;
	}

	public String getThreadId() {
		return threadId;
	}

	public void setThreadId(String threadId) {
		this.threadId = threadId;
	}

	public Integer getIsFirstPost() {
		return isFirstPost;
	}

	public void setIsFirstPost(Integer isFirstPost) {
		this.isFirstPost = isFirstPost;
	}

	public String getContentId() {
		return contentId;
	}

	public void setContentId(String contentId) {
		this.contentId = contentId;
	}

	public String getAttachGroupId() {
		return attachGroupId;
	}

	public void setAttachGroupId(String attachGroupId) {
		this.attachGroupId = attachGroupId;
	}

	public Integer getApproveState() {
		return approveState;
	}

	public void setApproveState(Integer approveState) {
		this.approveState = approveState;
	}

	public Integer getHasAttachment() {
		return hasAttachment;
	}

	public void setHasAttachment(Integer hasAttachment) {
		this.hasAttachment = hasAttachment;
	}

	public Integer getIsDeleted() {
		return isDeleted;
	}

	public void setIsDeleted(Integer isDeleted) {
		this.isDeleted = isDeleted;
	}

	public Integer getPostOrder() {
		return postOrder;
	}

	public void setPostOrder(Integer postOrder) {
		this.postOrder = postOrder;
	}

	public String getPostToUserName() {
		return postToUserName;
	}

	public void setPostToUserName(String postToUserName) {
		this.postToUserName = postToUserName;
	}

	public String getPostUserId() {
		return postUserId;
	}

	public void setPostUserId(String postUserId) {
		this.postUserId = postUserId;
	}

	public String getPostUserName() {
		return postUserName;
	}

	public void setPostUserName(String postUserName) {
		this.postUserName = postUserName;
	}

	public Date getPostTime() {
		return postTime;
	}

	public void setPostTime(Date postTime) {
		this.postTime = postTime;
	}

	public Integer getSupportNum() {
		return supportNum;
	}

	public void setSupportNum(Integer supportNum) {
		this.supportNum = supportNum;
	}

	public Integer getAgainstNum() {
		return againstNum;
	}

	public void setAgainstNum(Integer againstNum) {
		this.againstNum = againstNum;
	}
}
