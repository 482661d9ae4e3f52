/*
 * MyBatis mapper for admin scope rows, registered under its own interface name;
 * OrgScopeServiceImpl calls it and delegates to it almost one to one.
 */
package org.solvera.components.organization.scope.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.organization.scope.bean.OrgScopeBean;
import org.solvera.components.organization.scope.entity.OrgScopeEntity;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

@MybatisRepository("org.solvera.components.organization.scope.dao.IOrgScopeDao")
public interface IOrgScopeDao {

	public void addOrgScope(OrgScopeEntity orgScope);

	public int deleteOrgScopeByAdminId(String adminId);

	public int deleteOrgScopeByAdminOrg(@Param("adminId") String adminId, @Param("orgId") String orgId);

	public List<OrgScopeBean> findOrgScopeList(String adminId);

	public List<OrgScopeBean> findAdminOrgScopeListState(String adminId);

	public List<String> findDataCodeByUser(@Param("adminId") String adminId, @Param("organizationId") String organizationId);

	public OrgScopeBean findAdminOrgScope(@Param("adminId") String adminId, @Param("scopeCode") String scopeCode);

}
