package org.solvera.components.notes.note.service;

import java.util.List;

import org.solvera.components.notes.note.bean.NoteBean;
import org.solvera.components.notes.note.bean.NoteQuery;

public interface INoteService
{
    NoteBean addNote(NoteBean note) throws Exception;

    int updateNote(NoteBean note) throws Exception;

    int deleteNote(String[] entityIDs);

    NoteBean findNoteById(String entityID);

    List<NoteBean> findNoteList(NoteQuery query);

    List<NoteBean> findNoteListPortal(NoteQuery query);

    /**
     * 根据用户id查询笔记列表
     * @param query
     * @return
     */
    List<NoteBean> findUserNoteListPortal(NoteQuery query);

    /**
     * 修改笔记的点赞次数
     * @param noteId 笔记id
     * @param likeChg 赞的次数变化
     * @return
     */
    int changeLikeCount(String noteId,int likeChg) throws Exception;

    /**
     * 按机构统计门户笔记个数
     * @param query
     * @return
     */
    Integer countNotePortalByOrg(NoteQuery query);

    /**
     * 根据用户id统计笔记个数
     * @param userId
     * @return
     */
    Integer countNoteByUserId(String userId);

    /**
     * 笔记审核处理
     * @param note 包含笔记id，和审核状态
     * @return
     */
    int updateNoteCheckState(NoteBean note);
}
