/*
 * MyBatis mapper for roles and role-user links. Each @Param name is the name the mapped SQL binds,
 * so renaming one breaks its statement.
 */
package org.solvera.components.gtauth.auth.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.gtauth.auth.bean.AuthRoleUserPo;
import org.solvera.components.gtauth.auth.bean.dto.AuthRoleDto;
import org.solvera.components.gtauth.auth.bean.dto.AuthRoleQuery;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

@MybatisRepository("org.solvera.components.gtauth.auth.dao.IRoleDao")
public interface IRoleDao {

	public List<AuthRoleDto> findRoleListByUserId(@Param("userId") String userId);
	public List<AuthRoleDto> findAllRoleList();
	//按 queryRoleCode 或 queryRoleCodes 查找
	public List<AuthRoleDto> findRoleByCondition(@Param("query") AuthRoleQuery query);

	/**
	 * Returns the number of links removed, which is zero when the user had none.
	 */
	public int deleteRoleUserByUserId(@Param("userId") String userId);
	/**
	 * Inserts the whole list in one call under the name list.
	 */
	public void addRoleUser(@Param("list") List<AuthRoleUserPo> roleUserList);

	//所有角色及其资源（含资源组），供角色缓存使用
	public List<AuthRoleDto> findRoleResourceList();
}
