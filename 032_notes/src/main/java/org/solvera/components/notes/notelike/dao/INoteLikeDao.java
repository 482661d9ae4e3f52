/*
 * MyBatis mapper for note likes that inserts one entity, deletes rows by id and lists likes for a
 * user and note.
 */
package org.solvera.components.notes.notelike.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.notes.notelike.bean.NoteLikeBean;
import org.solvera.components.notes.notelike.entity.NoteLikeEntity;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

@MybatisRepository("org.solvera.components.notes.notelike.dao.INoteLikeDao")
public interface INoteLikeDao {


	public void addNoteLike(NoteLikeEntity note);
	
	/**
	 * The array is bound under the name ids, and the result is the affected-row count.
	 */
	public int deleteNoteLike(@Param(value = "ids") String[] noteLikeIds);

	public List<NoteLikeBean> findNote(@Param(value = "userId")String userId,  @Param(value = "noteId")String noteId);
	
}
