/*
 * Wraps a note-like entity and exposes its note-like id, like state, user id and note id through
 * getters and setters that read and write that entity directly.
 */
package org.solvera.components.notes.notelike.bean;

import org.solvera.components.notes.notelike.entity.NoteLikeEntity;

public class NoteLikeBean{

	private NoteLikeEntity noteLikeEntity;
	
	/**
	 * Returns the wrapped instance itself, so later setter calls on this bean still change it.
	 */
	public NoteLikeEntity toEntity()
	{
		return noteLikeEntity;
	}
	
	public NoteLikeBean()
	{
		noteLikeEntity = new NoteLikeEntity();
	}
	
	/**
	 * The given entity is shared, not copied.
	 */
	public NoteLikeBean(NoteLikeEntity noteLikeEntity)
	{
		this.noteLikeEntity = noteLikeEntity;
	}
	
	public String getNoteLikeId() {
		return noteLikeEntity.getNoteLikeId();
	}

	
	public void setNoteLikeId(String noteLikeId) {
		noteLikeEntity.setNoteLikeId(noteLikeId);
	}

	
	public Integer getLikeState() {
		return noteLikeEntity.getLikeState();
	}

	
	public void setLikeState(Integer likeState) {
		noteLikeEntity.setLikeState(likeState);
	}

	
	public String getUserId() {
		return noteLikeEntity.getUserId();
	}

	
	public void setUserId(String userId) {
		noteLikeEntity.setUserId(userId);
	}

	
	public String getNoteId() {
		return noteLikeEntity.getNoteId();
	}

	
	public void setNoteId(String noteId) {
		noteLikeEntity.setNoteId(noteId);
	}

	
}
