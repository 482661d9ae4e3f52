/*
 * Plain bean holding one menu row, with getters and setters only and no validation. It refers to
 * its owning group through a group id, which is how menus are placed under the groups built from
 * SwbMenuGroupEntity.
 */
package org.solvera.components.securityworkbench.swbmenu.entity;

/**
 * 菜单实体（表 gt_swb_menu）
 */
public class SwbMenuEntity {

	private String menuId;

	private String menuCode;

	private String menuName;

	/**
	 * A boxed Integer, so an unset order is null; code that sorts menus by this value has to
	 * handle null.
	 */
	private Integer menuOrder;

	private Integer isShow;

	/**
	 * Uses the same property name, menuGroupId, as the key field of SwbMenuGroupEntity.
	 */
	private String menuGroupId;

	private String linkMenuId;

	private String menuIcon;

	private String subMenuGroup;

	public String getMenuId() {
		return menuId;
	}

	public void setMenuId(String menuId) {
		this.menuId = menuId;
	}

	public String getMenuCode() {
		return menuCode;
	}

	public void setMenuCode(String menuCode) {
		this.menuCode = menuCode;
	}

	public String getMenuName() {
		return menuName;
	}

	public void setMenuName(String menuName) {
		this.menuName = menuName;
	}

	public Integer getMenuOrder() {
		return menuOrder;
	}

	public void setMenuOrder(Integer menuOrder) {
		this.menuOrder = menuOrder;
	}

	public Integer getIsShow() {
		return isShow;
	}

	public void setIsShow(Integer isShow) {
		this.isShow = isShow;
	}

	public String getMenuGroupId() {
		return menuGroupId;
	}

	public void setMenuGroupId(String menuGroupId) {
		this.menuGroupId = menuGroupId;
	}

	public String getLinkMenuId() {
		return linkMenuId;
	}

	public void setLinkMenuId(String linkMenuId) {
		this.linkMenuId = linkMenuId;
	}

	public String getMenuIcon() {
		return menuIcon;
	}

	public void setMenuIcon(String menuIcon) {
		this.menuIcon = menuIcon;
	}

	public String getSubMenuGroup() {
		return subMenuGroup;
	}

	public void setSubMenuGroup(String subMenuGroup) {
		this.subMenuGroup = subMenuGroup;
	}
}
