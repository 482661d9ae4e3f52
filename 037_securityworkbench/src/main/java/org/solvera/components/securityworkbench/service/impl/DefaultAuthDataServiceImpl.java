/*
 * Fallback IAuthDataService that switches data-level authorization off: findIsAuthData is false,
 * the lookup maps are null, the scope code is always "root", and a child lookup returns only the
 * given organization id.
 */
package org.solvera.components.securityworkbench.service.impl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.solvera.components.securityworkbench.service.IAuthDataService;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.securityworkbench.service.impl.DefaultAuthDataServiceImpl")
public class DefaultAuthDataServiceImpl implements IAuthDataService{

	/** 判定是否需要进行权限控制 **/
	@Override
	public boolean findIsAuthData() {
		// Because this is false, getNavigationPage never reads the unauthorized-menu map, so the
		// null from findUnAuthData does no harm there.
		return false;
	}

	/** 根据资源ID以及当前登录用户查询并封装不被授权的模块 **/
	@Override
	public Map<String, String> findUnAuthData(HttpServletRequest request) {
		return null;
	}

	/** 公共方法:联动查询全局authDataList **/
	@Override
	public Map<String, Object> findAllOrgMap() {
		return null;
	}

	/** 公共方法:查询当前用户登录所属组织的树状授权菜单并放置数据域中 **/
	@Override
	public Map<String, Object> findAuthDataMenu() {
		return null;
	}

	/** 公共方法发现当前登录用户权限数据 **/
	@Override
	public String findCurrentScopeCode(HttpServletRequest request) {
		return "root";
	}

	/** 公共方法:查询某子组织 **/
	@Override
	public List<String> findChildById(String organizationId) {
		List<String> list = new ArrayList<>();
		// Yields a one-element list, e.g. "org7" gives ["org7"]; no descendants are looked up.
		list.add(organizationId);
		return list;
	}

}
