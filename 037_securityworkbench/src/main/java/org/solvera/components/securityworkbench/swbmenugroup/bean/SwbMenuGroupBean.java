/*
 * Wraps a menu group entity so that callers read and write its id, code, name, order and icon
 * through the bean. The list of the group's menus is held only on the bean and never reaches the
 * entity. The service converts each bean with toEntity before calling the DAO, so only the
 * entity's fields are written.
 */
package org.solvera.components.securityworkbench.swbmenugroup.bean;

import java.util.List;

import org.solvera.components.securityworkbench.swbmenu.bean.SwbMenuBean;
import org.solvera.components.securityworkbench.swbmenugroup.entity.SwbMenuGroupEntity;

public class SwbMenuGroupBean {
	/**
	 * 菜单组实体
	 */
	private SwbMenuGroupEntity swbMenuGroupEntity;

	/**
	 * 获取实体
	 * @return 菜单组实体
	 */
	public SwbMenuGroupEntity toEntity() {
		// Returns the wrapped instance itself, not a copy, so setter calls made on this bean later
		// still change the entity handed out here.
		return swbMenuGroupEntity;
	}

	/**
	 * 构造函数
	 */
	public SwbMenuGroupBean() {
		swbMenuGroupEntity = new SwbMenuGroupEntity();
	}

	/**
	 * 构造函数
	 * @param swbMenuGroupEntity 菜单组实体
	 */
	public SwbMenuGroupBean(SwbMenuGroupEntity swbMenuGroupEntity) {
		this.swbMenuGroupEntity = swbMenuGroupEntity;
	}

	public String getMenuGroupId() {
		return swbMenuGroupEntity.getMenuGroupId();
	}

	public void setMenuGroupId(String menuGroupId) {
		swbMenuGroupEntity.setMenuGroupId(menuGroupId);
	}

	public String getMenuGroupCode() {
		return swbMenuGroupEntity.getMenuGroupCode();
	}

	public void setMenuGroupCode(String menuGroupCode) {
		swbMenuGroupEntity.setMenuGroupCode(menuGroupCode);
	}

	public String getMenuGroupName() {
		return swbMenuGroupEntity.getMenuGroupName();
	}

	public void setMenuGroupName(String menuGroupName) {
		swbMenuGroupEntity.setMenuGroupName(menuGroupName);
	}

	public Integer getMenuGroupOrder() {
		return swbMenuGroupEntity.getMenuGroupOrder();
	}

	public void setMenuGroupOrder(Integer menuGroupOrder) {
		swbMenuGroupEntity.setMenuGroupOrder(menuGroupOrder);
	}

	public String getMenuGroupIcon() {
		return swbMenuGroupEntity.getMenuGroupIcon();
	}

	public void setMenuGroupIcon(String menuGroupIcon) {
		swbMenuGroupEntity.setMenuGroupIcon(menuGroupIcon);
	}
	
	/**
	 * This list is kept outside the entity, so toEntity and any DAO call that receives the entity
	 * leave it out.
	 */
	private List<SwbMenuBean> swbMenuList;

	public List<SwbMenuBean> getSwbMenuList() {
		return swbMenuList;
	}

	public void setSwbMenuList(List<SwbMenuBean> swbMenuList) {
		this.swbMenuList = swbMenuList;
	}	

}
