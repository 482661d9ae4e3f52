/*
 * Holds one graded-permission configuration: a name, a code and the menu codes it governs.
 * AuthDataProcessor gathers these into the shared cache, and OrgAuthDataServiceImpl reads them
 * back to work out which menus a user lacks.
 */
package org.solvera.components.organization.scope.api;

import java.util.List;

/**
 * 分级权限配置
 *
 *
 */
public class AuthDataBean {

	/**
	 * 权限名称
	 */
	private String authDataName;
	/**
	 * 权限代号
	 */
	private String authDataCode;
	/**
	 * 菜单代号集合
	 */
	private List<String> menuCode;

	public String getAuthDataName() {
		return authDataName;
	}
	public void setAuthDataName(String authDataName) {
		this.authDataName = authDataName;
	}
	public String getAuthDataCode() {
		return authDataCode;
	}
	public void setAuthDataCode(String authDataCode) {
		this.authDataCode = authDataCode;
	}
	public List<String> getMenuCode() {
		return menuCode;
	}
	public void setMenuCode(List<String> menuCode) {
		this.menuCode = menuCode;
	}


	
	
	
	
	
}
