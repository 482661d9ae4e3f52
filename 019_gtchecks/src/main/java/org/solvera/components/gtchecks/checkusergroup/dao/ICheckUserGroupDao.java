package org.solvera.components.gtchecks.checkusergroup.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.gtchecks.checkusergroup.bean.CheckUserGroupBean;
import org.solvera.components.gtchecks.checkusergroup.bean.CheckUserGroupQuery;
import org.solvera.components.gtchecks.checkusergroup.entity.CheckUserGroupEntity;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

/**
 * 考核学员分组数据访问层
 */
@MybatisRepository("org.solvera.components.gtchecks.checkusergroup.dao.ICheckUserGroupDao")
public interface ICheckUserGroupDao {
	/**
	 * 新增考核学员分组
	 * @param checkUserGroup
	 */
	public void addCheckUserGroup(CheckUserGroupEntity checkUserGroup);

	/**
	 * 更新新考核学员分组
	 * @param checkUserGroup
	 * @return
	 */
	public int updateCheckUserGroup(CheckUserGroupEntity checkUserGroup);

	/**
	 * 删除考核学员分组
	 * @param checkUserGroupIds
	 * @return
	 */
	public int deleteCheckUserGroup(@Param("ids")String[] checkUserGroupIds);

	/**
	 * 根据主键查询考核学员分组
	 * @param checkUserGroupId
	 * @return
	 */
	public CheckUserGroupBean findCheckUserGroupById(@Param("id")String checkUserGroupId);

	/**
	 * 根据查询条件查询考核学员分组
	 * @param checkUserGroupQuery
	 * @return
	 */
	public List<CheckUserGroupBean> findCheckUserGroupList(@Param("query")CheckUserGroupQuery checkUserGroupQuery);
	
	/**
	 * @param checkId
	 * @Title:删除考核绑定的分组列表
	 */
	public void deleteCheckUserGroupByCheckId(@Param("checkId") Long checkId);

}
