/*
 * Pairs one announcement id with one user id and a per-user state, under its own attentionUserId
 * key. The accessors only store and return values.
 */
package org.solvera.components.gtclasses.classattention.entity;

/**
 * @Description: 公告阅读状态持久化对象
 */
public class ClassAttentionUserEntity {
	private String attentionUserId;
	private String attentionId;
	private String userId;
	/**
	 * attentionUserState is a boxed Integer and stays null until set, so callers must check it
	 * before unboxing.
	 */
	private Integer attentionUserState;
	public String getAttentionUserId() {
		return attentionUserId;
	}
	public void setAttentionUserId(String attentionUserId) {
		this.attentionUserId = attentionUserId;
	}
	public String getAttentionId() {
		return attentionId;
	}
	public void setAttentionId(String attentionId) {
		this.attentionId = attentionId;
	}
	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public Integer getAttentionUserState() {
		return attentionUserState;
	}
	public void setAttentionUserState(Integer attentionUserState) {
		this.attentionUserState = attentionUserState;
	}
}
