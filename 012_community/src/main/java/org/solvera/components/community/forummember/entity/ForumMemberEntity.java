package org.solvera.components.community.forummember.entity;

/**
 * <p>Title: ForumMemberEntity</p>
 * <p>Description:论坛成员管理 </p>
 */
public class ForumMemberEntity {
	/**
	 * Plain data holder with no validation; any field may be null, including the Integer flag and
	 * count.
	 */
	private String forumMemberId;//成员ID
	private String userId;//用户ID
	private String userName;//用户名
	/**
	 * Boxed Integer, so an unset value (null) stays distinct from 0 when passed to the DAO.
	 */
	private Integer isModerator;//是否版主
	private String forumId;//论坛ID
	/**
	 * Nothing in this class keeps this count in step with actual posts; it is whatever was last
	 * set.
	 */
	private Integer publishPostNum;//发帖数量
	
	/**
	 * @return the forumMemberId
	 */
	public String getForumMemberId() {
		return forumMemberId;
	}
	/**
	 * @param forumMemberId the forumMemberId to set
	 */
	public void setForumMemberId(String forumMemberId) {
		this.forumMemberId = forumMemberId;
	}
	/**
	 * @return the userId
	 */
	public String getUserId() {
		return userId;
	}
	/**
	 * @param userId the userId to set
	 */
	public void setUserId(String userId) {
		this.userId = userId;
	}
	/**
	 * @return the userName
	 */
	public String getUserName() {
		return userName;
	}
	/**
	 * @param userName the userName to set
	 */
	public void setUserName(String userName) {
		this.userName = userName;
	}
	/**
	 * @return the isModerator
	 */
	public Integer getIsModerator() {
		return isModerator;
	}
	/**
	 * @param isModerator the isModerator to set
	 */
	public void setIsModerator(Integer isModerator) {
		this.isModerator = isModerator;
	}
	/**
	 * @return the forumId
	 */
	public String getForumId() {
		return forumId;
	}
	/**
	 * @param forumId the forumId to set
	 */
	public void setForumId(String forumId) {
		this.forumId = forumId;
	}
	/**
	 * @return the publishPostNum
	 */
	public Integer getPublishPostNum() {
		return publishPostNum;
	}
	/**
	 * @param publishPostNum the publishPostNum to set
	 */
	public void setPublishPostNum(Integer publishPostNum) {
		this.publishPostNum = publishPostNum;
	}
	
}
