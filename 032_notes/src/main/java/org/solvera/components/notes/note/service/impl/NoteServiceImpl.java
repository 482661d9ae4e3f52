/*
 * Implements note storage on top of a DAO, keeping each note's body in a separate JSON attachment
 * while the note row holds only its attachment id. Adding or editing a note writes the body as a
 * new attachment, sets the publish state from the noteCheckState setting, and then persists the
 * entity. Reads load rows from the DAO, then fill in the body from the attachment and whether the
 * current viewer has liked the note. Like counting goes through findNoteById and updateNote,
 * marked as a like change so the publish state is left alone.
 */
package org.solvera.components.notes.note.service.impl;

import java.util.List;

import org.solvera.api.IUser;
import org.solvera.components.gtattachment.bean.AttachmentBean;
import org.solvera.components.gtattachment.config.AttachmentBucketStorageConfig;
import org.solvera.components.gtattachment.service.IAttachmentService;
import org.solvera.components.notes.NoteConstant;
import org.solvera.components.notes.note.bean.NoteBean;
import org.solvera.components.notes.note.bean.NoteQuery;
import org.solvera.components.notes.note.dao.INoteDao;
import org.solvera.components.notes.note.entity.NoteEntity;
import org.solvera.components.notes.note.service.INoteService;
import org.solvera.components.notes.notelike.bean.NoteLikeBean;
import org.solvera.components.notes.notelike.service.INoteLikeService;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.core.module.config.ConfigHolder;
import org.solvera.core.web.UserHolder;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.notes.note.service.impl.NoteServiceImpl")
public class NoteServiceImpl implements INoteService {

    @Autowired
    @Qualifier("org.solvera.components.notes.note.dao.INoteDao")
    private INoteDao noteDao;

    /**
     * Consulted once per note to decide whether the current viewer has a like record for it.
     */
    @Autowired
    @Qualifier("org.solvera.components.notes.notelike.service.impl.NoteLikeServiceImpl")
    private INoteLikeService noteLikeService;

    /**
     * Holds note bodies: saveAttachmentJson gives the attachment an id, and the note row stores
     * that id as attachId.
     */
    @Autowired
    @Qualifier("org.solvera.components.gtattachment.service.impl.DefaultAttachmentServiceImpl")
    private IAttachmentService attachmentService;

    @Override
    public NoteBean addNote(NoteBean note) throws Exception
    {
        // A new note always starts at zero likes, whatever the caller supplied.
        note.setLikeCount(0);
        //处理noteContent
        AttachmentBean attachment = new AttachmentBean();
        attachment.setLast_updatetime(System.currentTimeMillis());
        attachment.setUploaduserid(note.getOwnerId());
        // The attachment must be saved before the entity is built, because its generated id is
        // copied onto the entity below.
        attachmentService.saveAttachmentJson(attachment,note.getNoteContent(), AttachmentBucketStorageConfig.getDefaultBucket());

        //配置文件读取是否需要审核
        String noteCheckState = ConfigHolder.getConfigValue("org.solvera.components.notes.config","noteCheckState");
        // Only the exact string "true" turns review on, leaving the note in state 1; a missing,
        // empty or any other value publishes directly with state 2.
        if(PropertyUtil.objectNotEmpty(noteCheckState) && "true".equals(noteCheckState)) {
            //需要审核
            note.setPublishState(1);
        }else {
            //不需要审核
            note.setPublishState(2);
        }

        // The returned bean is built from the stored entity, so it carries the attachId set here,
        // which the caller's bean does not.
        NoteEntity noteEntity = note.toEntity();
        noteEntity.setAttachId(attachment.getAttachid());
        noteDao.addNote(noteEntity);
        return new NoteBean(noteEntity);
    }


    @Override
    public int updateNote(NoteBean note) throws Exception
    {
        // Kept before the content branch overwrites attachId, so the old attachment can be deleted
        // after the row points at the new one.
        String oldAttachId = null;
        if(null !=note.getAttachId()){
            oldAttachId = note.getAttachId();
        }

        // Read on every call, but like-only changes skip the publish state reset, so a like never
        // sends a note back to review.
        String noteCheckState = ConfigHolder.getConfigValue("org.solvera.components.notes.config","noteCheckState");
        //除了点赞修改外其他修改
        if(!note.isNoteLike()) {
            //配置文件读取是否需要审核
            if (PropertyUtil.objectNotEmpty(noteCheckState) && "true".equals(noteCheckState)) {
                //需要审核
                note.setPublishState(1);
            } else {
                //不需要审核
                note.setPublishState(2);
            }
        }
        int updateNum = 0;
        // A new attachment is written only when there is new content and the note already has an
        // attachment id; a note without attachId gets just the row update.
        if(PropertyUtil.objectNotEmpty(note.getNoteContent()) && PropertyUtil.objectNotEmpty(oldAttachId)){
            //处理noteContent
            AttachmentBean attachment = new AttachmentBean();
            attachment.setLast_updatetime(System.currentTimeMillis());
            attachment.setUploaduserid(note.getOwnerId());
            attachment.setUploadusername(note.getEditUser());
            attachmentService.saveAttachmentJson(attachment, note.getNoteContent(), AttachmentBucketStorageConfig.getDefaultBucket());
            note.setAttachId(attachment.getAttachid());
            // The row is moved to the new attachId before the old attachment is removed.
            updateNum = noteDao.updateNote(note.toEntity());
            //删除旧的附件
            if(PropertyUtil.objectNotEmpty(oldAttachId)) {
                attachmentService.deleteAttachment(new String[]{oldAttachId});
            }
        } else {
            // Without new content or a previous attachment, only the row changes and the stored
            // attachment stays as it was.
            updateNum = noteDao.updateNote(note.toEntity());
        }
        return updateNum;
    }

    @Override
    public int deleteNote(String[] entityIDs)
    {
        return noteDao.deleteNote(entityIDs);
    }

    @Override
    public List<NoteBean> findNoteList(NoteQuery query)
    {
        // Paging is done by the DAO from the query, and the page is then filled in per note.
        List<NoteBean> currentNoteList = noteDao.findNoteListByPage(query);
        //加入当前用户是否赞过
        return findUserLikeOrAttr(currentNoteList);
    }

    @Override
    public NoteBean findNoteById(String entityID)
    {
        // Like state defaults to no and is raised only if the like service returns a record for
        // this note and this viewer.
        NoteBean noteBean = noteDao.findNoteById(entityID);
        noteBean.setLikeState(NoteConstant.LIKE_STATE_NO);
        //是否点赞处理
        NoteLikeBean noteLike = new NoteLikeBean();
        noteLike.setNoteId(noteBean.getNoteId());
        // With no logged-in user the viewer id is null, so the like lookup runs with a null user
        // id.
        noteLike.setUserId(viewerId());
        if(PropertyUtil.objectNotEmpty(noteLikeService.findNoteLikeBean(noteLike))){
            noteBean.setLikeState(NoteConstant.LIKE_STATE_YES);
        }
        if(PropertyUtil.objectNotEmpty(noteBean.getAttachId())){
            // The body is not in the row; it is read back from the attachment, and without an
            // attachId noteContent stays as the DAO returned it.
            noteBean.setNoteContent(attachmentService.readAttachmentToString(noteBean.getAttachId()));
        }
        return noteBean;
    }

    @Override
    public List<NoteBean> findNoteListPortal(NoteQuery query) {
        List<NoteBean> currentNoteList = noteDao.findNoteListPortalByPage(query);
        //加入当前用户是否赞过
        return findUserLikeOrAttr(currentNoteList);
    }

    @Override
    public List<NoteBean> findUserNoteListPortal(NoteQuery query) {
        List<NoteBean> currentNoteList = noteDao.findUserNoteListPortalByPage(query);
        //加入当前用户是否赞过,和笔记内容
        return findUserLikeOrAttr(currentNoteList);
    }

    /**
     * 当前用户（查看者）的登录名，即笔记ownerId和点赞userId所用的值；无登录用户时为null
     */
    private String viewerId(){
        IUser viewer = UserHolder.getUser();
        return viewer == null ? null : viewer.getLoginID();
    }

    /**
     * findNoteList和findNoteListPortal都需要对当前用户的某些数据做处理
     */
    private List<NoteBean> findUserLikeOrAttr(List<NoteBean> currentNoteList){
        // Each note costs one like lookup plus one attachment read when attachId is set, so a page
        // of n notes makes up to 2n service calls; the list is changed in place and returned.
        for (NoteBean note:currentNoteList){
            note.setLikeState(NoteConstant.LIKE_STATE_NO);
            //是否点赞处理
            NoteLikeBean noteLike = new NoteLikeBean();
            noteLike.setNoteId(note.getNoteId());
            noteLike.setUserId(viewerId());
            if(PropertyUtil.objectNotEmpty(noteLikeService.findNoteLikeBean(noteLike))){
                note.setLikeState(NoteConstant.LIKE_STATE_YES);
            }
            //点赞数为null则为0
            if(!PropertyUtil.objectNotEmpty(note.getLikeCount())){
                note.setLikeCount(0);
            }
            if(PropertyUtil.objectNotEmpty(note.getAttachId())){
                note.setNoteContent(attachmentService.readAttachmentToString(note.getAttachId()));
            }
        }
        return currentNoteList;
    }

    @Override
    public int changeLikeCount(String noteId,int likeChange) throws Exception
    {
        // Goes through findNoteById, which also fills noteContent from the attachment; with
        // content and attachId both set, updateNote then saves the body as a new attachment and
        // deletes the old one.
        NoteBean noteBean = findNoteById(noteId);
        // A missing count is taken as 0, so a change of 1 on a note with no count stores 1, and a
        // count of 4 with a change of -1 stores 3.
        noteBean.setLikeCount((PropertyUtil.objectNotEmpty(noteBean.getLikeCount()) ? noteBean.getLikeCount() : 0)+likeChange);
        // Marks this as a like change so updateNote keeps the current publish state.
        noteBean.setNoteLike(true);
        return updateNote(noteBean);
    }

    /**
     * Plain delegation to the DAO, with no content or like data added.
     */
    @Override
    public Integer countNotePortalByOrg(NoteQuery query) {
        return noteDao.countNotePortalByOrg(query);
    }

    @Override
    public int updateNoteCheckState(NoteBean note){
        return noteDao.updateNoteCheckState(note);
    }

    @Override
    public Integer countNoteByUserId(String userId){
        return noteDao.countNoteByUserId(userId);
    }


}
