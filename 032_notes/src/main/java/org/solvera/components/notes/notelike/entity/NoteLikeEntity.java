/*
 * Plain bean recording whether one user likes one note, with four fields, their accessors and no
 * logic.
 */
package org.solvera.components.notes.notelike.entity;

/**
 * 笔记点赞记录
 */
public class NoteLikeEntity {

	private String noteLikeId; // 主键
	private String noteId; // 笔记ID
	private String userId; // 点赞人ID
	/**
	 * Stored as given; nothing limits it to the two listed values or prevents null.
	 */
	private Integer likeState; // 点赞状态 1 是 2 否

	public String getNoteLikeId() {
		return noteLikeId;
	}

	public void setNoteLikeId(String noteLikeId) {
		this.noteLikeId = noteLikeId;
	}

	public String getNoteId() {
		return noteId;
	}

	public void setNoteId(String noteId) {
		this.noteId = noteId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public Integer getLikeState() {
		return likeState;
	}

	public void setLikeState(Integer likeState) {
		this.likeState = likeState;
	}
}
