/*
 * Carries an organization record for synchronization, adding the parent's organization code that
 * the sync service turns into parent id, level and scope.
 */
package org.solvera.components.organization.synorguser.bean;

import org.solvera.components.organization.organization.bean.OrganizationBean;

public class SyncOrganization extends OrganizationBean {
	
	//父机构编码
	private String parentOrgCode;

	public String getParentOrgCode() {
		return parentOrgCode;
	}

	public void setParentOrgCode(String parentOrgCode) {
		this.parentOrgCode = parentOrgCode;
	}
}
