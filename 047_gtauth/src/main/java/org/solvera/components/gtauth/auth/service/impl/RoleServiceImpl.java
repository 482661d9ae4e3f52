/*
 * Delegates each call to IRoleDao and adds logic only in addRoleUserByUser. findAllRoleList
 * ignores its argument, and findRoleListByPage runs the same unpaged search as
 * findRoleByCondition.
 */
package org.solvera.components.gtauth.auth.service.impl;

import java.util.List;

import org.solvera.components.gtauth.auth.bean.AuthRoleUserPo;
import org.solvera.components.gtauth.auth.bean.dto.AuthRoleDto;
import org.solvera.components.gtauth.auth.bean.dto.AuthRoleQuery;
import org.solvera.components.gtauth.auth.dao.IRoleDao;
import org.solvera.components.gtauth.auth.service.IRoleService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.gtauth.auth.service.impl.RoleServiceImpl")
public class RoleServiceImpl implements IRoleService {
	@Autowired
	@Qualifier("org.solvera.components.gtauth.auth.dao.IRoleDao")
	private IRoleDao roleDao;

	@Override
	public List<AuthRoleDto> findRoleListByUserId(String userId) {
		return roleDao.findRoleListByUserId(userId);
	}

	@Override
	public List<AuthRoleDto> findAllRoleList(AuthRoleDto authRoleDto) {
		//调用方传入空对象，列出全部角色
		return roleDao.findAllRoleList();
	}

	@Override
	public List<AuthRoleDto> findRoleByCondition(AuthRoleQuery query) {
		return roleDao.findRoleByCondition(query);
	}

	@Override
	public List<AuthRoleDto> findRoleListByPage(AuthRoleQuery query) {
		//调用方不设置分页，要的是全部匹配的角色，所以不走分页语句
		return roleDao.findRoleByCondition(query);
	}

	@Override
	public void addRoleUserByUser(String userId, List<AuthRoleUserPo> roleUserList) {
		// Deleting first makes the list a replacement: a user with roles A and B who is given a
		// list holding C ends up with C only.
		roleDao.deleteRoleUserByUserId(userId);
		//空列表即清除该用户的全部角色
		if(roleUserList!=null && roleUserList.size()>0)
			roleDao.addRoleUser(roleUserList);
	}

	@Override
	public void addRoleUser(List<AuthRoleUserPo> roleUserList) {
		// Unlike addRoleUserByUser, there is no null or empty check here, so the list goes to the
		// DAO as given.
		roleDao.addRoleUser(roleUserList);
	}
}
