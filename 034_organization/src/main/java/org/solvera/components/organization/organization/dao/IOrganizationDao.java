/*
 * Declares the MyBatis mapper for organization records: insert, update, delete by an id array,
 * single lookups by id, number, code or name, and paged or scope-code list and tree queries. The
 * @Param names ("ids", "id", "query", "orgId", "orgType", "scopeCode") are the names the mapped
 * statements bind to, so renaming one breaks its statement. OrganizationServiceImpl reads the
 * organization id from the entity right after addOrganization, so the insert must write the
 * generated id back into the passed entity.
 */
package org.solvera.components.organization.organization.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.organization.organization.bean.OrganizationBean;
import org.solvera.components.organization.organization.bean.OrganizationQuery;
import org.solvera.components.organization.organization.entity.OrganizationEntity;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

@MybatisRepository("org.solvera.components.organization.organization.dao.IOrganizationDao")
public interface IOrganizationDao {
    public void addOrganization(OrganizationEntity organization);

    /**
     * Returns the affected-row count, as MyBatis does for update statements.
     */
    public int updateOrganization(OrganizationEntity organization);

    /**
     * The whole array is bound under "ids", so one call can delete several rows; the result is the
     * affected-row count.
     */
    public int deleteOrganization(@Param("ids") String[] organizationIds);

    public OrganizationBean findOrganizationById(@Param("id") String organizationId);

    public List<OrganizationBean> findOrganizationListByPage(@Param("query") OrganizationQuery query);
    public List<OrganizationBean> findListUnPublicRootByPage(@Param("query") OrganizationQuery query);

    /**
     * Still called by OrganizationServiceImpl.getOrgTreeById, which copies the returned bean and
     * its children into a tree.
     */
    @Deprecated
    public OrganizationBean findChildrenOrganizationById(@Param("id") String organizationId);

    @Deprecated
	public List<OrganizationBean> findChildOrgListByPage(@Param("query") OrganizationQuery query);

    public List<String> findOnlyOrgChildrenId(@Param("orgId") String orgId);
    public List<OrganizationBean> findFirstChildrenByPage(@Param("query") OrganizationQuery query);
    public OrganizationBean findOrganizationByorgNumber(String orgNumber);
    public OrganizationBean findOrganizationByCode(String organizationCode);
    public OrganizationBean findOrganizationByName(String organizationName);
    public List<OrganizationBean> findOrganizationTree(String scopeCode);
    public Integer findOrgUserbyId(@Param("orgId")String organizationId);
    public List<OrganizationBean> findParentOrg(@Param("orgId")String organizationId,@Param("orgType")String orgType);
    public List<OrganizationBean> findOrgList(@Param("scopeCode") String scopeCode);
}
