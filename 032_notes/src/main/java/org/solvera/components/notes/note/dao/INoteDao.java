/*
 * MyBatis mapper for notes, whose statements are bound by method name; the framework annotation
 * registers it under its full interface name. Writes take a NoteEntity, while reads return
 * NoteBean.
 */
package org.solvera.components.notes.note.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.notes.note.bean.NoteBean;
import org.solvera.components.notes.note.bean.NoteQuery;
import org.solvera.components.notes.note.entity.NoteEntity;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

@MybatisRepository("org.solvera.components.notes.note.dao.INoteDao")
public interface INoteDao {
	
	public void addNote(NoteEntity noteEntity);
	
	/**
	 * Returns the number of rows updated, as MyBatis reports for update statements.
	 */
	public int updateNote(NoteEntity noteEntity);
	
	/**
	 * The array is bound as ids for the mapper statement; the result is the count of rows removed.
	 */
	public int deleteNote(@Param("ids") String[] ids);
	
	public NoteBean findNoteById(@Param("id") String id);
	
	public List<NoteBean> findNoteListByPage(@Param("query") NoteQuery query);
	
	public List<NoteBean> findNoteListPortalByPage(NoteQuery query);
	
	public Integer countNotePortalByOrg(NoteQuery query);
	
	public List<NoteBean> findUserNoteListPortalByPage(NoteQuery query);
	
	public int updateNoteCheckState(NoteBean noteBean);
	/**
	 * 根据人员id查询笔记数量
	 * @param userId
	 * @return
	 */
	public Integer countNoteByUserId(@Param("userId") String userId);
	
	
	
}
