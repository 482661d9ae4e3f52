package org.solvera.components.community.forum.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.community.forum.bean.ForumBean;
import org.solvera.components.community.forum.bean.ForumQuery;
import org.solvera.components.community.forum.entity.ForumEntity;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

/**
 * 表描述 : th_forum_def 板块表
 */
@MybatisRepository("org.solvera.components.community.forum.dao.IForumDao")
public interface IForumDao {
	/**
	 * 添加th_forum_def 板块表
	 * @param forumEntity 实体类
	 */
	void addForum(ForumEntity forumEntity);
	/**
	 * 更新th_forum_def 板块表
	 * @param forumEntity 实体类
	 * @return int 待更新条数
	 */
	int updateForum(ForumEntity forumEntity);
	/**
	 * 根据主题信息更新th_forum_def 板块表
	 * @param forumBean 板块Bean
	 * @return int 更新条数
	 */
	int updateForumByThread(ForumBean forumBean);
	/**
	 * 删除th_forum_def 板块表
	 * @param forumIds 主键数组
	 * @return int 待删除条数
	 */
	int deleteForum(@Param("ids") String[] forumIds);
	/**
	 * 删除th_forum_def 板块表
	 * @param forumBean 板块Bean
	 * @return int 待删除条数
	 */
	int updateForumDel(@Param("forumBean") ForumBean forumBean);
	/**
	 * 按主键查询th_forum_def 板块表
	 * @param forumId th_forum_def 板块表id
	 * @return ForumBean th_forum_def 板块表Bean
	 */
	ForumBean findForumById(@Param("id") String forumId);
	/**
	 * 分页查询th_forum_def 板块表
	 * @param queryBean 板块表分页查询Bean
	 * @return List<ForumBean>
	 */
	List<ForumBean> findForumListByPage(@Param("query") ForumQuery queryBean);

	/**
	 * 查询封装树
	 * @param forumType 板块类型
	 * @return
	 */
	List<ForumBean> findTreeByCalType(@Param("forumType") Integer forumType);
	
	/**
	 * 查询类型编码
	 * @param queryBean
	 * @return
	 */
	List<ForumBean> findForumTypeAndCode(@Param("queryBean") ForumQuery queryBean);
	/**
	 * 按照板块类型查询有数据
	 * @param forumType 板块类型
	 * @return List<ForumBean>
	 */
	List<ForumBean> findAllByForumType(@Param("type") Integer forumType);
	/**
	 *  统计 主题数+1;如果传入帖子数  统计帖子数+1
	 * @param forumId
	 * @param columnAlias
	 * @return
	 */
	int addNumber(@Param("forumId") String forumId,@Param("columnAlias")Integer columnAlias);
	/**
	 * 回复帖子  统计当前版块及其之上祖先板块的帖子数量+isRecover
	 * @param forumIdPost
	 * @param columnAliasPost
	 * @return
	 */
	int updateNumber(@Param("forumIdPost") String forumIdPost,@Param("columnAliasPost")Integer columnAliasPost);
	
	List<ForumBean> findAllForumListByPage(ForumQuery queryBean);
	
}
