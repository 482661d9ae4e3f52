/*
 * Role lookups plus two ways of writing role-user links: replacing a user's links or adding to
 * them.
 */
package org.solvera.components.gtauth.auth.service;

import java.util.List;

import org.solvera.components.gtauth.auth.bean.AuthRoleUserPo;
import org.solvera.components.gtauth.auth.bean.dto.AuthRoleDto;
import org.solvera.components.gtauth.auth.bean.dto.AuthRoleQuery;

public interface IRoleService {

	public List<AuthRoleDto> findRoleListByUserId(String userId);
	/**
	 * RoleServiceImpl ignores the argument and returns every role.
	 */
	public List<AuthRoleDto> findAllRoleList(AuthRoleDto authRoleDto);
	public List<AuthRoleDto> findRoleByCondition(AuthRoleQuery query);
	/**
	 * In RoleServiceImpl this returns every match, without paging.
	 */
	public List<AuthRoleDto> findRoleListByPage(AuthRoleQuery query);

	/**
	 * 用 roleUserList 替换该用户已有的全部角色关联。
	 */
	public void addRoleUserByUser(String userId, List<AuthRoleUserPo> roleUserList);
	/**
	 * 只增加关联，不动已有的。
	 */
	public void addRoleUser(List<AuthRoleUserPo> roleUserList);
}
