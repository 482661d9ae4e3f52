/*
 * Keeps note likes and each note's like count in step, using the mapper and the note service.
 * modifyNoteLike toggles: with no like for the user and note it inserts one and adds 1 to the
 * count, otherwise it deletes that like and subtracts 1.
 */
package org.solvera.components.notes.notelike.service.impl;

import java.util.List;

import org.solvera.components.notes.note.service.INoteService;
import org.solvera.components.notes.notelike.bean.NoteLikeBean;
import org.solvera.components.notes.notelike.dao.INoteLikeDao;
import org.solvera.components.notes.notelike.entity.NoteLikeEntity;
import org.solvera.components.notes.notelike.service.INoteLikeService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.notes.notelike.service.impl.NoteLikeServiceImpl")
public class NoteLikeServiceImpl implements INoteLikeService {

	@Autowired
	@Qualifier("org.solvera.components.notes.notelike.dao.INoteLikeDao")
	private INoteLikeDao noteLikeDao;

	@Autowired
	@Qualifier("org.solvera.components.notes.note.service.impl.NoteServiceImpl")
	private INoteService noteService;

	@Override
	public NoteLikeBean addNoteLike(NoteLikeBean noteLikeBean) {
		// The mapper gets the bean's own entity, so any values the insert sets on it show in the
		// returned bean.
		NoteLikeEntity noteLikeEntity = noteLikeBean.toEntity();
		noteLikeDao.addNoteLike(noteLikeEntity);
		return new NoteLikeBean(noteLikeEntity);
	}

	@Override
	public int deleteNoteLike(String[] ids) {
		return noteLikeDao.deleteNoteLike(ids);
	}

	@Override
	public void modifyNoteLike(NoteLikeBean param)  throws Exception{
		// Matches on user id and note id only; a second call for the same pair removes the like
		// the first added.
		NoteLikeBean oldNoteLike=findNoteLikeBean(param);
		if(null==oldNoteLike){
			addNoteLike(param);
			//添加点赞数量
			noteService.changeLikeCount(param.getNoteId(),1);
		}else{
			deleteNoteLike(new String[]{oldNoteLike.getNoteLikeId()});
			//减少点赞数量
			noteService.changeLikeCount(param.getNoteId(),-1);
		}
	}

	@Override
	public NoteLikeBean findNoteLikeBean(NoteLikeBean noteLikeBean) {
		List<NoteLikeBean> oldNoteLikeList=noteLikeDao.findNote(noteLikeBean.getUserId(),noteLikeBean.getNoteId());
		if(oldNoteLikeList!=null && !oldNoteLikeList.isEmpty()){
			// If several rows match, only the first is used.
			return oldNoteLikeList.get(0);
		}
		return null;
	}
}
