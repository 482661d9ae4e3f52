/*
 * Plain bean holding one menu group row, with getters and setters only. Menus point to a group
 * through a property with the same name as this bean's menuGroupId.
 */
package org.solvera.components.securityworkbench.swbmenugroup.entity;

/**
 * 菜单组实体（表 gt_swb_menu_group）
 */
public class SwbMenuGroupEntity {

	private String menuGroupId;

	private String menuGroupCode;

	private String menuGroupName;

	/**
	 * A boxed Integer, so an unset order stays null rather than 0.
	 */
	private Integer menuGroupOrder;

	private String menuGroupIcon;

	public String getMenuGroupId() {
		return menuGroupId;
	}

	public void setMenuGroupId(String menuGroupId) {
		this.menuGroupId = menuGroupId;
	}

	public String getMenuGroupCode() {
		return menuGroupCode;
	}

	public void setMenuGroupCode(String menuGroupCode) {
		this.menuGroupCode = menuGroupCode;
	}

	public String getMenuGroupName() {
		return menuGroupName;
	}

	public void setMenuGroupName(String menuGroupName) {
		this.menuGroupName = menuGroupName;
	}

	public Integer getMenuGroupOrder() {
		return menuGroupOrder;
	}

	public void setMenuGroupOrder(Integer menuGroupOrder) {
		this.menuGroupOrder = menuGroupOrder;
	}

	public String getMenuGroupIcon() {
		return menuGroupIcon;
	}

	public void setMenuGroupIcon(String menuGroupIcon) {
		this.menuGroupIcon = menuGroupIcon;
	}
}
