/*
 * Data holder for one menu row; menugrpid names the MenuGroup that this menu belongs to, and
 * ISecurityWorkBenchDao.listMenu returns these rows for the menu cache.
 */
package org.solvera.components.securityworkbench.bean;

/**
 * 菜单（表 gt_swb_menu），菜单缓存中使用
 */
public class Menu {

	private String menuid;

	private String menucode;

	private String menuname;

	/**
	 * Boxed, so this can be null: check it for null or compare with equals rather than unboxing it
	 * directly.
	 */
	private Integer isshow;

	private String link_menu_id;

	private String menugrpid;

	public String getMenuid() {
		return menuid;
	}

	public void setMenuid(String menuid) {
		this.menuid = menuid;
	}

	public String getMenucode() {
		return menucode;
	}

	public void setMenucode(String menucode) {
		this.menucode = menucode;
	}

	public String getMenuname() {
		return menuname;
	}

	public void setMenuname(String menuname) {
		this.menuname = menuname;
	}

	public Integer getIsshow() {
		return isshow;
	}

	public void setIsshow(Integer isshow) {
		this.isshow = isshow;
	}

	public String getLink_menu_id() {
		return link_menu_id;
	}

	public void setLink_menu_id(String link_menu_id) {
		this.link_menu_id = link_menu_id;
	}

	public String getMenugrpid() {
		return menugrpid;
	}

	public void setMenugrpid(String menugrpid) {
		this.menugrpid = menugrpid;
	}
}
