/*
 * Service contract for an admin's organization scope rows, implemented by OrgScopeServiceImpl.
 * addBatchOrgScope replaces all of an admin's rows, while the finders return beans or granted data
 * codes per admin and organization.
 */
package org.solvera.components.organization.scope.service;

import java.util.List;

import org.solvera.components.organization.scope.bean.OrgScopeBean;

public interface IOrgScopeService {

	public void addOrgScope(OrgScopeBean orgScope);

	public void addBatchOrgScope(List<OrgScopeBean> orgScopeList, String adminId);

	public int deleteOrgScopeByAdminOrg(String adminId, String orgId);

	public int deleteOrgScopeByAdminId(String adminId);

	public List<OrgScopeBean> getAdminOrgScopeList(String adminId);

	public List<OrgScopeBean> findAdminOrgScopeListState(String adminId);

	public List<String> findDataCodeByUser(String adminId, String organizationId);

	public OrgScopeBean findAdminOrgScope(String adminId, String scopeCode);

}
