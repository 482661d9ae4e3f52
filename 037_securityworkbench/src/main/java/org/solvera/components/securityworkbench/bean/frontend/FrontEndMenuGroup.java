/*
 * Visible menu group for the front-end side menu; code, name and icon are fixed at construction,
 * and menus are appended with addMenu.
 */
package org.solvera.components.securityworkbench.bean.frontend;

import java.util.ArrayList;
import java.util.List;

import org.solvera.components.securityworkbench.bean.Menu;

/**
 * 当前用户可见的菜单组（前台框架左侧菜单）
 */
public class FrontEndMenuGroup {

	private String code;

	private String name;

	private String icon;

	private List<Menu> subMenuList = new ArrayList<Menu>();

	public FrontEndMenuGroup(String code, String name, String icon) {
		this.code = code;
		this.name = name;
		this.icon = icon;
	}

	public void addMenu(Menu menu) {
		subMenuList.add(menu);
	}

	/**
	 * True until the first addMenu call.
	 */
	public boolean isSubMenuEmpty() {
		return subMenuList.isEmpty();
	}

	public String getCode() {
		return code;
	}

	public String getName() {
		return name;
	}

	public String getIcon() {
		return icon;
	}

	/**
	 * Returns the live list, so additions through it count toward isSubMenuEmpty.
	 */
	public List<Menu> getSubMenuList() {
		return subMenuList;
	}
}
