/*
 * Wraps a PostEntity so that a post's stored columns and its display-only values can travel as one
 * object between the web layer and the service. Every persisted property reads and writes straight
 * through to the wrapped entity, while forumId, postContent, attachList, headPhoto and
 * evaluationType live only on this bean. As a result toEntity() hands back just the stored part,
 * and anything kept in the bean-only fields is lost once a caller works with the entity alone.
 */
package org.solvera.components.community.post.bean;

import java.util.Date;
import java.util.List;

import org.solvera.components.community.post.entity.PostEntity;
import org.solvera.components.gtattachment.bean.AttachmentBean;

public class PostBean {
	/**
	 * Backing store for all delegating accessors; if it is null, every one of them throws a
	 * NullPointerException.
	 */
	private PostEntity postEntity;
	private String forumId;

	private List<AttachmentBean> attachList;
	private String headPhoto;
	private Integer evaluationType;

	/**
	 * Returns the wrapped instance itself rather than a copy, so later changes through this bean
	 * or through the entity are visible to both.
	 */
	public PostEntity toEntity(){
		return postEntity;
	}

	/**
	 * Starts with a fresh entity so the delegating setters can be used straight away, for example
	 * when a form binds a new post.
	 */
	public PostBean(){
		postEntity = new PostEntity();
	}

	/**
	 * Shares the given entity instead of copying it; the bean-only fields start out as null.
	 */
	public PostBean(PostEntity postEntity){
		this.postEntity = postEntity;
	}


	public String getPostId() {
		return postEntity.getPostId();
	}

	public void setPostId(String postId) {
		postEntity.setPostId(postId);
	}

	public String getThreadId() {
		return postEntity.getThreadId();
	}

	public void setThreadId(String threadId) {
		postEntity.setThreadId(threadId);
	}

	public Integer getIsFirstPost() {
		return postEntity.getIsFirstPost();
	}

	public void setIsFirstPost(Integer isFirstPost) {
		postEntity.setIsFirstPost(isFirstPost);
	}

	public String getContentId() {
		return postEntity.getContentId();
	}

	public void setContentId(String contentId) {
		postEntity.setContentId(contentId);
	}

	public String getAttachGroupId() {
		return postEntity.getAttachGroupId();
	}

	public void setAttachGroupId(String attachGroupId) {
		postEntity.setAttachGroupId(attachGroupId);
	}

	public Integer getApproveState() {
		return postEntity.getApproveState();
	}

	public void setApproveState(Integer approveState) {
		postEntity.setApproveState(approveState);
	}

	public Integer getHasAttachment() {
		return postEntity.getHasAttachment();
	}

	public void setHasAttachment(Integer hasAttachment) {
		postEntity.setHasAttachment(hasAttachment);
	}

	public Integer getIsDeleted() {
		return postEntity.getIsDeleted();
	}

	public void setIsDeleted(Integer isDeleted) {
		postEntity.setIsDeleted(isDeleted);
	}

	public Integer getPostOrder() {
		return postEntity.getPostOrder();
	}

	public void setPostOrder(Integer postOrder) {
		postEntity.setPostOrder(postOrder);
	}

	public String getPostToUserName() {
		return postEntity.getPostToUserName();
	}

	public void setPostToUserName(String postToUserName) {
		postEntity.setPostToUserName(postToUserName);
	}

	public String getPostUserId() {
		return postEntity.getPostUserId();
	}

	public void setPostUserId(String postUserId) {
		postEntity.setPostUserId(postUserId);
	}

	public String getPostUserName() {
		return postEntity.getPostUserName();
	}

	public void setPostUserName(String postUserName) {
		postEntity.setPostUserName(postUserName);
	}

	public Date getPostTime() {
		return postEntity.getPostTime();
	}

	public void setPostTime(Date postTime) {
		postEntity.setPostTime(postTime);
	}

	public Integer getSupportNum() {
		return postEntity.getSupportNum();
	}

	public void setSupportNum(Integer supportNum) {
		postEntity.setSupportNum(supportNum);
	}

	public Integer getAgainstNum() {
		return postEntity.getAgainstNum();
	}

	public void setAgainstNum(Integer againstNum) {
		postEntity.setAgainstNum(againstNum);
	}

	/**
	 * Kept outside the entity; the service uses it only to decide whether forum and member
	 * counters are bumped when a post is added.
	 */
	public String getForumId() {
		return forumId;
	}

	public void setForumId(String forumId) {
		this.forumId = forumId;
	}

	/**
	 * Holds the post text itself, while the entity only keeps contentId, the attachment under
	 * which that text is stored.
	 */
	private String postContent;

	public String getPostContent() {
		return postContent;
	}

	public void setPostContent(String postContent) {
		this.postContent = postContent;
	}

	public List<AttachmentBean> getAttachList() {
		return attachList;
	}

	public void setAttachList(List<AttachmentBean> attachList) {
		this.attachList = attachList;
	}

	public String getHeadPhoto() {
		return headPhoto;
	}

	public void setHeadPhoto(String headPhoto) {
		this.headPhoto = headPhoto;
	}

	public Integer getEvaluationType() {
		return evaluationType;
	}

	public void setEvaluationType(Integer evaluationType) {
		this.evaluationType = evaluationType;
	}
}
