package org.solvera.components.community.forum.service;

import java.util.List;

import org.solvera.components.community.forum.bean.ForumBean;
import org.solvera.components.community.forum.bean.ForumQuery;

public interface IForumService {
	/**
	 * 添加th_forum_def
	 * @param forumBean 实体类
	 */
	public ForumBean addForum(ForumBean forumBean);
	/**
	 * 更新th_forum_def
	 * @param forumBean 实体类
	 * @return int 待更新条数
	 */
	public int updateForum(ForumBean forumBean);
	/**
	 * 删除th_forum_def
	 * @param forumIds 主键数组
	 * @return int 待删除条数
	 */
	public int deleteForum(String[] forumIds); 
	/**
	 * 删除th_forum_def
	 * @param forumBean 板块Bean
	 * @return int 待删除条数
	 */
	public int updateForumDel(ForumBean forumBean);
	/**
	 * 分页查询th_forum_def
	 * @param forumQuery 板块分页查询Bean
	 * @return List<ForumBean>
	 */
	public List<ForumBean> findForumListByPage(ForumQuery forumQuery);
	/**
	 * 按主键查询th_forum_def
	 * @param forumId th_forum_def id
	 * @return ForumBean th_forum_def 实体
	 */
	public ForumBean findForumById(String forumId);
	/**
	 * 通过板块编码和板块类型查询
	 * @param forumQuery
	 * @return
	 */
	public List<ForumBean> findForumTypeAndCode(ForumQuery forumQuery);
	/**
	 * 查询板块封装树
	 * @param typecode 板块类型
	 * @return
	 */
	public List<ForumBean> findTreeByCalType(Integer typecode);
	
	/**
	 * 按照板块类型查询有数据
	 * @param forumType 板块类型
	 * @return List<ForumBean>
	 */
	public List<ForumBean> findAllByForumType(Integer forumType);
	
	/**
	 * 分页查询th_forum_def
	 * @param forumQuery 板块分页查询Bean
	 * @return List<ForumBean>
	 */
	public List<ForumBean> findAllForumListByPage(ForumQuery forumQuery);
}
