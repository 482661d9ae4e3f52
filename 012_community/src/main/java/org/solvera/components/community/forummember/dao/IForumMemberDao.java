/*
 * Declares the MyBatis operations on forum member records: insert, update, bulk delete by id,
 * moderator flag change, single and paged lookup, and post count changes. The @Param names are the
 * keys under which the mapper statements reach each argument.
 */
package org.solvera.components.community.forummember.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.community.forummember.bean.ForumMemberBean;
import org.solvera.components.community.forummember.bean.ForumMemberQuery;
import org.solvera.components.community.forummember.entity.ForumMemberEntity;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

@MybatisRepository("org.solvera.components.community.forummember.dao.IForumMemberDao")
public interface IForumMemberDao {

	/**
	 * Returns nothing, so a caller that needs the stored record keeps using the entity it passed
	 * in.
	 */
	public void addForumMember(ForumMemberEntity forumMemberEntity);

	public int updateForumMember(ForumMemberEntity forumMemberEntity);

	public int deleteForumMember(@Param(value = "ids") String[] ids);

	public int updateModerator(
			@Param("memberId")String forumMemberId,
			@Param("moderator")Integer isModerator);

	public ForumMemberBean findForumMemberById(@Param(value = "id") String id);

	public List<ForumMemberBean> findForumMemberListByPage(
			@Param(value = "query") ForumMemberQuery forumMemberQuery);

	/**
	 * Both post count methods take the whole bean under the name forumMemberBean, and
	 * ForumMemberServiceImpl calls neither of them.
	 */
	public int addPostNum(@Param(value = "forumMemberBean")ForumMemberBean forumMemberBean);

	public int updatePostNum(@Param(value = "forumMemberBean")ForumMemberBean forumMemberBean);
}
