package org.solvera.components.community.forummember.service;

import java.util.List;

import org.solvera.components.community.forummember.bean.ForumMemberBean;
import org.solvera.components.community.forummember.bean.ForumMemberQuery;

/**
 * <p>
 * Title: IForumMemberService
 * </p>
 * <p>
 * Description:论坛成员
 * </p>
 */
public interface IForumMemberService {
	/**
	 * 新增论坛成员
	 * 
	 * @param forumMember
	 *            新增的论坛成员
	 * @return 返回保存后的论坛成员
	 */
	public ForumMemberBean addForumMember(ForumMemberBean forumMember);

	/**
	 * 更新论坛成员
	 * 
	 * @param forumMember
	 * @return 更新的记录数
	 */
	public int updateForumMember(ForumMemberBean forumMember);

	/**
	 * 删除论坛成员
	 * 
	 * @param forumMemberIds
	 * @return 删除的记录数
	 */
	public int deleteForumMember(String[] forumMemberIds);

	/**
	 * 更新成员的版主标识
	 * 
	 * @param memberId
	 * @param isModerator
	 * @return 更新的记录数
	 */
	public int updateModerator(String memberId, Integer isModerator);

	/**
	 * 查询论坛成员列表
	 * 
	 * @param forumMember
	 * @return List<ForumMemberBean>
	 */
	public List<ForumMemberBean> findForumMemberList(
			ForumMemberQuery forumMember);

	/**
	 * 根据ID查询论坛成员
	 * 
	 * @param forumMemberId
	 * @return ForumMemberBean
	 */
	public ForumMemberBean findForumMemberById(String forumMemberId);
}
