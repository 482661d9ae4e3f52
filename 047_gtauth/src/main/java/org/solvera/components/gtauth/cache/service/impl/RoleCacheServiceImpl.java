/*
 * Lazily builds a roleId-to-role map from findRoleResourceList. buildCache fills a new map and
 * then swaps the volatile reference, so readers see either the old map or the new one, never a
 * half-filled map.
 */
package org.solvera.components.gtauth.cache.service.impl;

import java.util.HashMap;
import java.util.Map;

import org.solvera.components.gtauth.auth.bean.dto.AuthRoleDto;
import org.solvera.components.gtauth.auth.dao.IRoleDao;
import org.solvera.components.gtauth.cache.service.RoleCacheService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.gtauth.cache.service.impl.RoleCacheServiceImpl")
public class RoleCacheServiceImpl implements RoleCacheService {
	@Autowired
	@Qualifier("org.solvera.components.gtauth.auth.dao.IRoleDao")
	private IRoleDao roleDao;

	//roleId -> 角色（含资源列表）；第一次取用时建立
	private volatile Map<String, AuthRoleDto> roleMap;

	@Override
	public void buildCache() {
		Map<String, AuthRoleDto> map = new HashMap<String, AuthRoleDto>();
		for (AuthRoleDto role : roleDao.findRoleResourceList()) {
			// If a roleId appears twice, the last role returned is kept.
			map.put(role.getRoleId(), role);
		}
		roleMap = map;
	}

	@Override
	public AuthRoleDto getRoleByRoleId(String roleId) {
		// Concurrent first calls may each build a map; the last assignment wins.
		if(roleMap == null)
			buildCache();
		// An unknown id returns null.
		return roleMap.get(roleId);
	}
}
