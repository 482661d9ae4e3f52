/*
 * Carries one portal save request: the ordered top-level groups to keep in use, each holding its
 * menus as items, and the menus set aside as unused.
 */
package org.solvera.components.securityworkbench.swbmenugroup.bean;

import java.util.List;

public class UpdateSwbMenuBean {
	private List<SwbMenuProtalBean> usedSwbMenuData;
	private List<SwbMenuProtalBean> unUsedSwbMenuData;
	public List<SwbMenuProtalBean> getUsedSwbMenuData() {
		return usedSwbMenuData;
	}
	public void setUsedSwbMenuData(List<SwbMenuProtalBean> usedSwbMenuData) {
		this.usedSwbMenuData = usedSwbMenuData;
	}
	public List<SwbMenuProtalBean> getUnUsedSwbMenuData() {
		return unUsedSwbMenuData;
	}
	public void setUnUsedSwbMenuData(	List<SwbMenuProtalBean> unUsedSwbMenuData) {
		this.unUsedSwbMenuData = unUsedSwbMenuData;
	}
	
}
