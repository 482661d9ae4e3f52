/*
 * Implements organization management on IOrganizationDao, adding scope-code generation from a
 * per-level sequence, tree-path completion after insert, removal of the organization_public entry
 * from some results, and several ways of building trees. OrganizationTreeBean trees are built in
 * memory from one flat list by mutual recursion between buildSubList and buildOrgAndPostList, with
 * type 1 for organizations and type 2 for posts. OrganizationBean trees come ready from the DAO in
 * findOrganizationTree, or are linked in place by childList. The config namespace
 * org.solvera.components.organization supplies the serial length and the isTurnOnScope switch.
 */
package org.solvera.components.organization.organization.service.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.solvera.components.organization.organization.bean.OrganizationBean;
import org.solvera.components.organization.organization.bean.OrganizationQuery;
import org.solvera.components.organization.organization.bean.OrganizationTreeBean;
import org.solvera.components.organization.organization.dao.IOrganizationDao;
import org.solvera.components.organization.organization.entity.OrganizationEntity;
import org.solvera.components.organization.organization.service.IOrganizationService;
import org.solvera.components.organization.orgpost.bean.OrgPostBean;
import org.solvera.components.organization.orgpost.bean.OrgPostQuery;
import org.solvera.components.organization.orgpost.service.IOrgPostService;
import org.solvera.components.serialnumber.service.ISnSeqService;
import org.solvera.components.utils.BeanTransforUtil;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.components.utils.dropdowntree.DropDownTreeBuilder;
import org.solvera.components.utils.dropdowntree.DropSelectTreeBean;
import org.solvera.core.module.config.ConfigHolder;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.organization.organization.service.impl.OrganizationServiceImpl")
public class OrganizationServiceImpl implements IOrganizationService {

    @Autowired
    @Qualifier("org.solvera.components.organization.organization.dao.IOrganizationDao")
    private IOrganizationDao organizationDao;

    @Autowired
    @Qualifier("org.solvera.components.organization.orgpost.service.impl.OrgPostServiceImpl")
    private IOrgPostService orgPostService;

    @Autowired
    @Qualifier("org.solvera.components.serialnumber.service.impl.DefaultSnSeqServiceImpl")
    ISnSeqService snSeqService;

    @Override
    public OrganizationBean addOrganization(OrganizationBean organizationBean) {
        OrganizationEntity organizationEntity = organizationBean.toEntity();
        int serialNumberLength = Integer.parseInt(ConfigHolder.getConfigValue(
                "org.solvera.components.organization", "organization_serial_number_length"));
        // The serial comes from the sequence for the bean's level, so the caller must set
        // organizationLevel before calling; a serial is used up even if the insert later fails.
        String nextSerialNumber = snSeqService.generateNextSn("organization_"+organizationBean.getOrganizationLevel(), serialNumberLength);
        // The incoming scope code is the prefix: e.g. "001" with length 3 and next serial "002"
        // gives "001002"; with no scope code the serial alone is used.
        if (PropertyUtil.objectNotEmpty(organizationBean.getScopeCode())) {
            organizationEntity.setScopeCode(organizationBean.getScopeCode() + nextSerialNumber);
        } else {
            organizationEntity.setScopeCode(nextSerialNumber);
        }

        // Insert comes first because the tree path below needs the generated organization id,
        // which this call must have set on the entity.
        organizationDao.addOrganization(organizationEntity);
        // E.g. tree path "r/" and new id "x9" become "r/x9/" in a second write; an empty tree path
        // skips that write and is returned as is.
        if (PropertyUtil.objectNotEmpty(organizationEntity.getTreePath())) {
            organizationEntity.setTreePath(organizationEntity.getTreePath()
                    + organizationEntity.getOrganizationId() + "/");
            organizationDao.updateOrganization(organizationEntity);
        }
        return new OrganizationBean(organizationEntity);
    }

    @Override
    public int updateOrganization(OrganizationBean organizationBean) {
        return  organizationDao
                .updateOrganization(organizationBean.toEntity());
    }

    @Override
    public int deleteOrganization(String[] entityIDs) {
        return organizationDao.deleteOrganization(entityIDs);
    }

    @Override
    public List<OrganizationBean> findOrganizationList(OrganizationQuery organizationQuery) {
        List<OrganizationBean> list = organizationDao.findOrganizationListByPage(organizationQuery);
        // "-1" is the parent id used for top-level queries; only then is the public organization
        // hidden.
        if ("-1".equals(organizationQuery.getQueryParentId())) {
            for (int i = 0; i < list.size(); i++) {
                if ("organization_public".equals(list.get(i).getOrganizationId())) {
                    list.remove(i);
                }
            }
        }

        return list;
    }

    @Override
    public OrganizationBean findOrganizationById(String entityID) {
        return organizationDao.findOrganizationById(entityID);
    }

    @Override
    public OrganizationTreeBean getOrgTree() {
        OrganizationQuery query = new OrganizationQuery();
        query.setPageSize(-1);
        List<OrganizationBean> list = findOrganizationList(query);

        OrgPostQuery orgPostQuery = new OrgPostQuery();
        orgPostQuery.setPageSize(-1);
        List<OrgPostBean> orgPostList = orgPostService.findOrgPostList(orgPostQuery);
        // The first organization with a null or empty parent id becomes the single root; any other
        // parentless entry is ignored, and null is returned when there is none.
        for (OrganizationBean bean : list) {
            String ptId = bean.getParentId();
            if (ptId == null || "".equals(ptId)) {
                OrganizationTreeBean treeBean = new OrganizationTreeBean();
                treeBean.setOrgCode(bean.getOrganizationCode());
                treeBean.setOrgName(bean.getOrganizationName());
                treeBean.setOrgId(bean.getOrganizationId());
                treeBean.setChildren(this.buildOrgAndPostList(bean.getOrganizationId(), list, orgPostList));
                treeBean.setType(1);
                return treeBean;
            }
        }
        return null;
    }

    /**
     * 构造树
     */
    private List<OrganizationTreeBean> buildSubList(String parentId, List<OrganizationBean> list, List<OrgPostBean> postList) {


        List<OrganizationTreeBean> subList = new ArrayList<OrganizationTreeBean>();

        // Each call scans the whole list, so building a tree of n organizations costs about n
        // squared comparisons; parent ids must not form a cycle or the recursion never returns.
        for (OrganizationBean bean : list) {
            String ptId = bean.getParentId();
            if (ptId != null && ptId.equals(parentId)) {
                OrganizationTreeBean treeBean = new OrganizationTreeBean();
                treeBean.setOrgCode(bean.getOrganizationCode());
                treeBean.setOrgName(bean.getOrganizationName());
                treeBean.setOrgId(bean.getOrganizationId());
                treeBean.setChildren(buildOrgAndPostList(bean.getOrganizationId(), list, postList));
                treeBean.setType(1);
                subList.add(treeBean);
            }
        }
        return subList;
    }

    /**
     * 构造树
     */
    private List<OrganizationTreeBean> buildOrgAndPostList(String parentId, List<OrganizationBean> list, List<OrgPostBean> postList) {

        // The two builders call each other: each organization node found here gets its own
        // children by calling back into this method with its id.
        List<OrganizationTreeBean> orgSubList = buildSubList(parentId, list, postList);

        List<OrganizationTreeBean> orgPostList = buildOrgPostList(parentId, postList);

        // Child organizations come first in the children list, followed by post nodes.
        orgSubList.addAll(orgPostList);

        return orgSubList;
    }

    /**
     * 构造岗位树
     */
    private List<OrganizationTreeBean> buildOrgPostList(String parentId, List<OrgPostBean> postList) {
        List<OrganizationTreeBean> orgPostList = new ArrayList<OrganizationTreeBean>();

        // getOnlyOrgTree passes null for postList, which reaches this guard; with no posts the
        // result is an empty list.
        if (PropertyUtil.objectNotEmpty(postList)) {
            for (OrgPostBean orgPost : postList) {

                String orgId = "";

                if (orgId != null && orgId.equals(parentId)) {
                    OrganizationTreeBean treeBean = new OrganizationTreeBean();
                    treeBean.setOrgCode(orgPost.getPostCode());
                    treeBean.setOrgName(orgPost.getPostName());
                    treeBean.setOrgPostId(orgPost.getPostId());
                    treeBean.setType(2);
                    orgPostList.add(treeBean);
                }
            }
        }

        return orgPostList;
    }

    /**
     * 返回 Map 树结构
     */
    @Override
    public  Map<String,List<DropSelectTreeBean>> getDropDownTreeMap(){
        OrganizationQuery query = new OrganizationQuery();
        query.setPageSize(-1);
        List<OrganizationBean> orgList = findOrganizationList(query);
        // "-1" matches the parent id that findOrganizationList treats as the top level.
        return DropDownTreeBuilder.buildTree(orgList,"-1", DropDownTreeBuilder.TreeDeep.second);
    }

    @Override
    public OrganizationTreeBean getOnlyOrgTree() {
        OrganizationQuery query = new OrganizationQuery();
        query.setPageSize(-1);
        List<OrganizationBean> list = findOrganizationList(query);
        for (OrganizationBean bean : list) {
            String ptId = bean.getParentId();
            if (ptId == null || "".equals(ptId)) {
                OrganizationTreeBean treeBean = new OrganizationTreeBean();
                treeBean.setOrgCode(bean.getOrganizationCode());
                treeBean.setOrgName(bean.getOrganizationName());
                treeBean.setOrgId(bean.getOrganizationId());
                // Passing null posts makes this tree hold organization nodes only, which is what
                // separates it from getOrgTree.
                treeBean.setChildren(buildOrgAndPostList(bean.getOrganizationId(), list, null));
                treeBean.setType(1);
                return treeBean;
            }
        }
        return null;
    }

    @Override
    public OrganizationTreeBean getOrgTreeById(String id) throws Exception {

    	if(PropertyUtil.objectNotEmpty(id)){
    		
    		// The DAO returns the organization with its children already attached, so no flat-list
    		// recursion is needed here.
    		OrganizationBean organizationBean = organizationDao.findChildrenOrganizationById(id);
    		
    		// Keys are tree-bean property names and values are organization-bean property names,
    		// so only name, id, code and children are carried over.
    		Map<String,String> objMap=new HashMap<String, String>();
    		objMap.put("orgName", "organizationName");
    		objMap.put("orgId", "organizationId");
    		objMap.put("orgCode", "organizationCode");
    		objMap.put("children", "children");
    		
    		OrganizationTreeBean orgTree = new OrganizationTreeBean();
			BeanTransforUtil.transforObject(organizationBean, orgTree, objMap,true,OrganizationTreeBean.class);
			return orgTree;
    	}
    	
    	// An empty id falls back to the whole organization-only tree.
    	return this.getOnlyOrgTree();
    }

	@Override
	public List<OrganizationBean> findChildOrgList(OrganizationQuery organizationQuery) {
		return organizationDao.findChildOrgListByPage(organizationQuery);
	}

    @Override
    public List<String> findOnlyOrgChildrenId(String orgId) {
        return organizationDao.findOnlyOrgChildrenId(orgId);
    }

    @Override
    public List<OrganizationBean> findFirstChildrenByPage(OrganizationQuery query) {
        return organizationDao.findFirstChildrenByPage(query);
    }

    @Override
    public OrganizationBean findOrganizationByorgNumber(String orgNumber){return organizationDao.findOrganizationByorgNumber(orgNumber);}

    @Override
    public OrganizationBean findOrganizationByCode(String organizationCode) {
        return organizationDao.findOrganizationByCode(organizationCode);
    }


    //条件查询机构树
    @Override
    public List<OrganizationBean>   findOrganizationTree(String scopeCode) {
        List<OrganizationBean> list = organizationDao.findOrganizationTree(scopeCode);
        String isTurnOnScope = ConfigHolder.getConfigValue(
                "org.solvera.components.organization", "isTurnOnScope");
        // Boolean.parseBoolean is true only for "true" in any case, so a missing or other value
        // removes the public organization.
        if(!Boolean.parseBoolean(isTurnOnScope)){
            removePublicOrg(list);
        }

        return list;
    }

    @Override
    public List<OrganizationBean> findOrganizationTreeUnPublic(String scopeCode){
        List<OrganizationBean> list = organizationDao.findOrganizationTree(scopeCode);
        removePublicOrg(list);
        return list;
    }
    @Override
    public List<OrganizationBean> findOrganizationTreeUnPublic(String scopeCode,boolean doNullChildren){

        List<OrganizationBean> list = organizationDao.findOrgList(scopeCode);
        List<OrganizationBean> newList = new ArrayList<OrganizationBean>();
        List<OrganizationBean> listTree =  new ArrayList<OrganizationBean>();

        //只保留有下级的组织
        if(doNullChildren){
            // For each organization, the inner loop looks for any entry naming it as parent; break
            // adds it at most once. E.g. A parent of B, B parent of C gives [A, B], and C is left
            // out of the tree.
            for (int i=0;i<list.size();i++) {
                for (OrganizationBean orgBean : list) {
                    if (orgBean.getParentId() != null && orgBean.getParentId().equals(list.get(i).getOrganizationId())) {
                        newList.add(list.get(i));
                        break;
                    }
                }
            }
        }else {
            newList=list;
        }

        if(PropertyUtil.objectNotEmpty(newList)) {
            // The first element is taken as the root, so the DAO's ordering decides the root; the
            // result has zero or one element.
            listTree.add(childList(newList, newList.get(0), doNullChildren));
        }
        return listTree;
    }
    /**
     * Attaches matching children to parent recursively, changing the beans in the list in place. The
     * children list is created only when a child is found, so leaves keep their previous value.
     */
    private OrganizationBean childList(List<OrganizationBean> list,OrganizationBean parent,boolean doNullChildren){
        for (OrganizationBean childBean:list){
            if (parent.getOrganizationId().equals(childBean.getParentId())){
                if (!PropertyUtil.objectNotEmpty(parent.getChildren())){
                    parent.setChildren(new ArrayList<OrganizationBean>());

                }

                // Recurses before adding, so each child arrives with its whole subtree attached.
                OrganizationBean childOrg = childList(list, childBean, doNullChildren);
                parent.getChildren().add(childOrg);
            }
        }
        return parent;
    }



    private void removePublicOrg(List<OrganizationBean> list) {
        // Only the direct children of the first element, taken as the root, are checked; public
        // entries deeper in the tree stay.
        if (PropertyUtil.objectNotEmpty(list) && PropertyUtil.objectNotEmpty(list.get(0).getChildren())) {
            List<OrganizationBean> children = list.get(0).getChildren();
            for (int i = 0; i < children.size(); i++) {
                if ("organization_public".equals(children.get(i).getOrganizationId())) {
                    children.remove(i);
                }
            }
        }
    }


    @Override
    public Integer findOrgUserbyId(String organizationId) {
        return organizationDao.findOrgUserbyId(organizationId);
    }

    @Override
    public List<OrganizationBean> findParentOrg(String organizationId,String orgType) {
        return organizationDao.findParentOrg(organizationId,orgType);
    }

    @Override
    public List<OrganizationBean> findOrganizationListUnPublicRoot(OrganizationQuery query) {
        // The page is what is returned; the full list below is only used to look up ancestors of
        // paged entries.
        List<OrganizationBean> list = organizationDao.findListUnPublicRootByPage(query);
        OrganizationQuery organizationQuery = new OrganizationQuery();
        organizationQuery.setPageSize(-1);
        //返回所有机构，用于寻找上一层
        List<OrganizationBean> allList = organizationDao.findListUnPublicRootByPage(organizationQuery);

        //以id为索引建立map,为寻找上级做好准备
        Map<String,OrganizationBean> map = new HashMap<>();
        for (OrganizationBean bean :allList){
            map.put(bean.getOrganizationId(),bean);
        }

        for (OrganizationBean bean :list){
            // Level-2 organizations get no parent organization; every other level walks upward.
            if(2!= bean.getOrganizationLevel()) {
                OrganizationBean parentBean = bean;
                // Walks one parent per step: e.g. a level-4 bean whose level-3 parent is not a
                // company and whose level-2 grandparent is a company gets the grandparent. The
                // walk stops when a parent id is not in the map or a level-2 ancestor has been
                // checked.
                do {
                    parentBean = map.get(parentBean.getParentId());
                    // The company test comes before the level test, so a level-2 ancestor is still
                    // attached when it is a company.
                    if (PropertyUtil.objectNotEmpty(parentBean) &&"company".equals(parentBean.getOrganizationType())){
                        bean.setParentOrg(parentBean);
                        break;
                    }
                } while (PropertyUtil.objectNotEmpty(parentBean) && 2 != parentBean.getOrganizationLevel());
            }
        }
        return list;
    }

    @Override
    public List<OrganizationBean> findOrgListByScopeCode(String scopeCode) {
        return organizationDao.findOrgList(scopeCode);
    }

    @Override
    public OrganizationBean findOrganizationByName(String organizationName) {
        return organizationDao.findOrganizationByName(organizationName);
    }
}
