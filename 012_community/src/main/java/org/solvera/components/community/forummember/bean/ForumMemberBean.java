/*
 * Presents a forum member record as a view object by delegating each member field to a wrapped
 * ForumMemberEntity, while also holding a head photo that exists only on this bean. Service code
 * unwraps it with toEntity before writing to the database.
 */
package org.solvera.components.community.forummember.bean;

import org.solvera.components.community.forummember.entity.ForumMemberEntity;

public class ForumMemberBean {

	/**
	 * Backing entity. Every field accessor except the head photo reads and writes it directly, so
	 * it must not be null.
	 */
	private ForumMemberEntity forumMemberEntity;

    /**
     * Held only on the bean, so it is lost when the entity is taken through toEntity.
     */
    private String headPhoto;

	/**
	 * Returns the wrapped instance itself, not a copy, so later setter calls on this bean also
	 * change the returned entity.
	 */
	public ForumMemberEntity toEntity() {
		return forumMemberEntity;
	}

	public ForumMemberBean() {
		this.forumMemberEntity = new ForumMemberEntity();
	}

	/**
	 * Wraps the given entity without copying it. Passing null makes every delegated accessor throw
	 * NullPointerException.
	 */
	public ForumMemberBean(ForumMemberEntity forumMemberEntity) {
		this.forumMemberEntity = forumMemberEntity;
	}

	public String getForumMemberId() {
		return forumMemberEntity.getForumMemberId();
	}

	public void setForumMemberId(String forumMemberId) {
		forumMemberEntity.setForumMemberId(forumMemberId);
	}

	public String getUserId() {
		return forumMemberEntity.getUserId();
	}

	public void setUserId(String userId) {
		forumMemberEntity.setUserId(userId);
	}

	public String getUserName() {
		return forumMemberEntity.getUserName();
	}

	public void setUserName(String userName) {
		forumMemberEntity.setUserName(userName);
	}

	public Integer getIsModerator() {
		return forumMemberEntity.getIsModerator();
	}

	public void setIsModerator(Integer isModerator) {
		forumMemberEntity.setIsModerator(isModerator);
	}

	public String getForumId() {
		return forumMemberEntity.getForumId();
	}

	public void setForumId(String forumId) {
		forumMemberEntity.setForumId(forumId);
	}

	public Integer getPublishPostNum() {
		return forumMemberEntity.getPublishPostNum();
	}

	public void setPublishPostNum(Integer publishPostNum) {
		forumMemberEntity.setPublishPostNum(publishPostNum);
	}

    public String getHeadPhoto() {
        return headPhoto;
    }

    public void setHeadPhoto(String headPhoto) {
        this.headPhoto = headPhoto;
    }
}
