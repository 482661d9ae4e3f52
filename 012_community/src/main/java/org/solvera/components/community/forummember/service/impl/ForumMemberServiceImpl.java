/*
 * Implements the forum member service as a thin pass-through to the injected MyBatis DAO. Writes
 * unwrap the bean to its entity, while queries, deletes and the moderator change forward their
 * arguments unchanged and return the DAO's beans or counts. No argument checks are made here, so
 * the controller's empty-id test is what chooses between add and update.
 */
package org.solvera.components.community.forummember.service.impl;

import java.util.List;

import org.solvera.components.community.forummember.bean.ForumMemberBean;
import org.solvera.components.community.forummember.bean.ForumMemberQuery;
import org.solvera.components.community.forummember.dao.IForumMemberDao;
import org.solvera.components.community.forummember.entity.ForumMemberEntity;
import org.solvera.components.community.forummember.service.IForumMemberService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.community.forummember.service.impl.ForumMemberServiceImpl")
public class ForumMemberServiceImpl implements IForumMemberService {

	// 调用dao层ForumMemberDao类
	@Autowired
	@Qualifier("org.solvera.components.community.forummember.dao.IForumMemberDao")
	private IForumMemberDao forumMemberDao;

	@Override
	public ForumMemberBean addForumMember(ForumMemberBean forumMember) {
		// 获取forumMemberEntity对象
		ForumMemberEntity forumMemberEntity = forumMember.toEntity();
		// 将实体传到dao层
		forumMemberDao.addForumMember(forumMemberEntity);
		// Wraps the same entity the DAO received, so any values the insert writes back into it
		// appear in the result. The head photo of the incoming bean is not carried over.
		return new ForumMemberBean(forumMemberEntity);
	}

	@Override
	public int updateForumMember(ForumMemberBean forumMember) {
		// 获取forumMemberEntity对象
		return forumMemberDao.updateForumMember(forumMember.toEntity());
	}

	@Override
	public int deleteForumMember(String[] forumMemberIds) {
		// 调用dao层删除方法
		return forumMemberDao.deleteForumMember(forumMemberIds);
	}

	@Override
	public List<ForumMemberBean> findForumMemberList(
			ForumMemberQuery forumMemberQuery) {
		// Returns the DAO list as is, and the controller then stores it back on the same query
		// object.
		return forumMemberDao.findForumMemberListByPage(forumMemberQuery);
	}

	@Override
	public ForumMemberBean findForumMemberById(String forumMemberId) {
		return forumMemberDao.findForumMemberById(forumMemberId);
	}

	@Override
	public int updateModerator(String forumMemberId, Integer isModerator) {
		// Sends only the member id and the flag, whereas updateForumMember sends the whole entity.
		return forumMemberDao.updateModerator(forumMemberId,isModerator);
	}

}
