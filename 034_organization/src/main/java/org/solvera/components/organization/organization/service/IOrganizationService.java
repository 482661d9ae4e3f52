/*
 * Service contract for organization CRUD, lookups and tree views, implemented by
 * OrganizationServiceImpl. Trees come in two shapes: OrganizationTreeBean nodes from the
 * deprecated getOrgTree family, and OrganizationBean lists whose children hold the subtrees from
 * the findOrganizationTree family. Methods named "UnPublic" drop the entry whose id is
 * organization_public from what they return.
 */
package org.solvera.components.organization.organization.service;

import java.util.List;
import java.util.Map;

import org.solvera.components.organization.organization.bean.OrganizationBean;
import org.solvera.components.organization.organization.bean.OrganizationQuery;
import org.solvera.components.organization.organization.bean.OrganizationTreeBean;
import org.solvera.components.utils.dropdowntree.DropSelectTreeBean;

public interface IOrganizationService {

    /**
     * Returns a new bean carrying the generated id, the scope code built from a per-level sequence
     * and the completed tree path.
     */
    public OrganizationBean addOrganization(OrganizationBean organizationBean);

    public int updateOrganization(OrganizationBean organizationBean);

    public int deleteOrganization(String[] organizationIds);

    public OrganizationBean findOrganizationById(String organizationId);

    /**
     * A query whose parent id is "-1" gets the organization_public entry removed from the result.
     */
    public List<OrganizationBean> findOrganizationList(OrganizationQuery organizationQuery);

    List<OrganizationBean> findOrganizationListUnPublicRoot(OrganizationQuery organizationQuery);
    @Deprecated
    public OrganizationTreeBean getOrgTree();

    /**
     * 返回 Map 树结构
     */
    public Map<String,List<DropSelectTreeBean>> getDropDownTreeMap();
    
    @Deprecated
    public OrganizationTreeBean getOnlyOrgTree();
    
    @Deprecated
    public OrganizationTreeBean getOrgTreeById(String id) throws Exception;
    
    public List<OrganizationBean> findChildOrgList(OrganizationQuery organizationQuery);

    public List<String> findOnlyOrgChildrenId(String orgId);
    public List<OrganizationBean> findFirstChildrenByPage(OrganizationQuery query);
    
    public OrganizationBean findOrganizationByorgNumber(String orgNumber);

    public OrganizationBean findOrganizationByCode(String organizationCode);
    public OrganizationBean findOrganizationByName(String organizationName);
    public List<OrganizationBean> findOrganizationTree(String scopeCode);
    /**
     * Unlike findOrganizationTree, removes the public organization regardless of configuration.
     */
    public List<OrganizationBean> findOrganizationTreeUnPublic(String scopeCode);

    /**
     * When doNullChildren is true only organizations that have children are linked; the result
     * holds at most one root.
     */
    public List<OrganizationBean> findOrganizationTreeUnPublic(String scopeCode,boolean doNullChildren);
    public Integer findOrgUserbyId(String organizationId);
    public List<OrganizationBean> findParentOrg(String organizationId,String orgType);

    public List<OrganizationBean> findOrgListByScopeCode(String scopeCode);
}
