/*
 * Query criteria for menu groups, adding a group id filter to the inherited Query settings.
 */
package org.solvera.components.securityworkbench.swbmenugroup.bean;

import org.solvera.core.service.Query;

public class SwbMenuGroupQuery extends Query<SwbMenuGroupBean>{
	private String menuGroupId;

	public String getMenuGroupId() {
		return menuGroupId;
	}

	public void setMenuGroupId(String menuGroupId) {
		this.menuGroupId = menuGroupId;
	}

}
