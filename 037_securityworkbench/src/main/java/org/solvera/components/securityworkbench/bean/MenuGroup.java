/*
 * Data holder for one menu group, returned by ISecurityWorkBenchDao.listMenuGroup and
 * listMenuGroupByPage and written by the group insert and update calls.
 */
package org.solvera.components.securityworkbench.bean;

import java.util.List;

/**
 * 菜单组（表 gt_swb_menu_group），菜单缓存中使用
 */
public class MenuGroup {

	private String menugrpid;

	private String menugrpcode;

	private String menugrpname;

	private String menugrpicon;

	/**
	 * Null until setMenulist is called, because no default list is created, so readers must handle
	 * a group whose list was never filled.
	 */
	private List<Menu> menulist;

	public String getMenugrpid() {
		return menugrpid;
	}

	public void setMenugrpid(String menugrpid) {
		this.menugrpid = menugrpid;
	}

	public String getMenugrpcode() {
		return menugrpcode;
	}

	public void setMenugrpcode(String menugrpcode) {
		this.menugrpcode = menugrpcode;
	}

	public String getMenugrpname() {
		return menugrpname;
	}

	public void setMenugrpname(String menugrpname) {
		this.menugrpname = menugrpname;
	}

	public String getMenugrpicon() {
		return menugrpicon;
	}

	public void setMenugrpicon(String menugrpicon) {
		this.menugrpicon = menugrpicon;
	}

	public List<Menu> getMenulist() {
		return menulist;
	}

	public void setMenulist(List<Menu> menulist) {
		this.menulist = menulist;
	}
}
