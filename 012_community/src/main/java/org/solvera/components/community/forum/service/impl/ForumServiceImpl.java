/*
 * Spring service that sits between ForumController and IForumDao. Every method except addForum
 * passes its argument straight to the DAO method of the same name and returns its result
 * unchanged.
 */
package org.solvera.components.community.forum.service.impl;

import java.util.List;

import org.solvera.components.community.CommunityConstants;
import org.solvera.components.community.forum.bean.ForumBean;
import org.solvera.components.community.forum.bean.ForumQuery;
import org.solvera.components.community.forum.dao.IForumDao;
import org.solvera.components.community.forum.entity.ForumEntity;
import org.solvera.components.community.forum.service.IForumService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.community.forum.service.impl.ForumServiceImpl")
public class ForumServiceImpl implements IForumService {

	@Autowired
	@Qualifier("org.solvera.components.community.forum.dao.IForumDao")
	private IForumDao forumDao;
	@Override
	public ForumBean addForum(ForumBean forum) {
		// Counters and the delete flag are reset here before conversion, so caller-supplied
		// postNum, threadNum and isDeleted never reach the insert.
		forum.setPostNum(CommunityConstants.DEFAULTNUM);
		forum.setThreadNum(CommunityConstants.DEFAULTNUM);
		forum.setIsDeleted(CommunityConstants.DELETE_NO);
		// The returned bean is built from the same entity object that was passed to the DAO. It is
		// not built from the input bean and is not re-read from the table.
		ForumEntity forumEntity = forum.toEntity();
		forumDao.addForum(forumEntity);
		return new ForumBean(forumEntity);
	}

	@Override
	public int updateForum(ForumBean forum) {
		// updateForum converts to an entity first, while updateForumDel below hands the bean
		// itself to the DAO.
		return forumDao.updateForum(forum.toEntity());
	}

	@Override
	public int deleteForum(String[] forumIds) {
		return forumDao.deleteForum(forumIds);
	}

	@Override
	public int updateForumDel(ForumBean forum) {
		return forumDao.updateForumDel(forum);
	}

	@Override
	public List<ForumBean> findForumListByPage(
			ForumQuery forumQuery) {
		return forumDao.findForumListByPage(forumQuery);
	}
	@Override
	public ForumBean findForumById(String forumId) {
		return forumDao.findForumById(forumId);
	}

	@Override
	public List<ForumBean> findForumTypeAndCode(ForumQuery forumQuery) {
		return forumDao.findForumTypeAndCode(forumQuery);
	}

	@Override
	public List<ForumBean> findTreeByCalType(Integer typecode) {
		return forumDao.findTreeByCalType(typecode);
	}

	@Override
	public List<ForumBean> findAllByForumType(Integer forumType) {
		return forumDao.findAllByForumType(forumType);
	}


	@Override
	public List<ForumBean> findAllForumListByPage(ForumQuery queryBean) {
		return forumDao.findAllForumListByPage(queryBean);
	}

}
