/*
 * Declares lookup, insert, delete and toggle operations on note likes, passing NoteLikeBean
 * wrappers and string id arrays.
 */
package org.solvera.components.notes.notelike.service;

import org.solvera.components.notes.notelike.bean.NoteLikeBean;

/**
 * 笔记点赞 Service
 */
public interface INoteLikeService {

	public NoteLikeBean findNoteLikeBean(NoteLikeBean noteLikeBean);

	public NoteLikeBean addNoteLike(NoteLikeBean noteLikeBean);

	public int deleteNoteLike(String[] ids);

public void modifyNoteLike(NoteLikeBean param)  throws Exception;
	
}
