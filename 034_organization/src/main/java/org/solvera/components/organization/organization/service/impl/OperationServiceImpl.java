/*
 * Repairs organization data and seeds admin scopes in bulk, reading and writing through
 * IOrganizationDao, IOrgUserService, ISnSeqService and IOrgScopeService. addRepatchData first
 * rewrites level, state and type on every organization, then rebuilds scope codes level by level
 * so each child is built from its parent's already-updated code. addAdmin creates one
 * class-management scope per org user that has an admin user id. Both methods load full lists with
 * page size -1 and change stored rows one at a time.
 */
package org.solvera.components.organization.organization.service.impl;

import java.util.List;

import org.solvera.components.organization.OrganizationConstants;
import org.solvera.components.organization.organization.bean.OrganizationBean;
import org.solvera.components.organization.organization.bean.OrganizationQuery;
import org.solvera.components.organization.organization.dao.IOrganizationDao;
import org.solvera.components.organization.organization.service.IOperationService;
import org.solvera.components.organization.orguser.bean.OrgUserBean;
import org.solvera.components.organization.orguser.bean.OrgUserQuery;
import org.solvera.components.organization.orguser.service.IOrgUserService;
import org.solvera.components.organization.scope.bean.OrgScopeBean;
import org.solvera.components.organization.scope.service.IOrgScopeService;
import org.solvera.components.serialnumber.service.ISnSeqService;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.core.module.config.ConfigHolder;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.organization.organization.service.impl.OperationServiceImpl")
public class OperationServiceImpl implements IOperationService {
    @Autowired
    @Qualifier("org.solvera.components.organization.organization.dao.IOrganizationDao")
    private IOrganizationDao organizationDao;
    @Autowired
    @Qualifier("org.solvera.components.organization.orguser.service.impl.OrgUserServiceImpl")
    private IOrgUserService orgUserService;
    @Autowired
    @Qualifier("org.solvera.components.serialnumber.service.impl.DefaultSnSeqServiceImpl")
    private ISnSeqService snSeqService;
    @Autowired
    @Qualifier("org.solvera.components.organization.scope.service.impl.OrgScopeServiceImpl")
    private IOrgScopeService orgScopeService;

    @Override
    public boolean addRepatchData() {

        //查出所有数据
        OrganizationQuery query =new OrganizationQuery();
        // The same query object is reused by the level loop below, so the page size set here
        // carries over to it.
        query.setPageSize(-1);
        List<OrganizationBean> organizationList = organizationDao.findOrganizationListByPage(query);
        //没有level进行赋值，并且为company,和有效
        for (OrganizationBean bean :organizationList){
            // Level is the count of non-empty path segments; e.g. tree path "r/a/" splits into
            // ["r","a"], giving level 2, because split drops the trailing empty string.
            bean.setOrganizationLevel(bean.getTreePath().split("/").length);
            bean.setOrganizationState(OrganizationConstants.ORGANIZATION_STATE_YES);
            // Every organization becomes type "company" here, so findOrganizationListUnPublicRoot
            // will later find a company at the first parent it checks.
            bean.setOrganizationType("company");
            organizationDao.updateOrganization(bean.toEntity());
        }

        // Parsed after the first loop has already written its updates, so a missing or non-numeric
        // setting stops the method with those rows changed.
        int serialNumberLength = Integer.parseInt(ConfigHolder.getConfigValue(
                "org.solvera.components.organization", "organization_serial_number_length"));
        // Levels run in ascending order so a parent's new scope code is stored before its children
        // read it; level 1 keeps its existing code and levels from 10 up are not touched.
        for (int i=2;i<10;i++){
            query.setQueryOrganizationLevel(i);
            organizationList = organizationDao.findOrganizationListByPage(query);
            if (PropertyUtil.objectNotEmpty(organizationList)) {
                for (OrganizationBean bean : organizationList) {

                    //修补流水号：上级范围编码加新流水号
                    OrganizationBean parentBean = organizationDao.findOrganizationById(bean.getParentId());
                    // Each level has its own sequence, keyed "organization_" plus the level, as in
                    // addOrganization.
                    String nextSerialNumber = snSeqService.generateNextSn("organization_"+bean.getOrganizationLevel(), serialNumberLength);
                    // E.g. parent scope code "001" and next serial "004" give "001004".
                    bean.setScopeCode(parentBean.getScopeCode()+nextSerialNumber);
                    organizationDao.updateOrganization(bean.toEntity());
                }
            }
        }
        return true;
    }

    @Override
    public int addAdmin() {
        OrgUserQuery query = new OrgUserQuery();
        query.setPageSize(-1);
        List<OrgUserBean> orgUserList = orgUserService.findOrgUserList(query);
        int i = 0;
        for(OrgUserBean bean:orgUserList){
            if(PropertyUtil.objectNotEmpty(bean.getAdminUserId())){
                OrgScopeBean orgScope=new OrgScopeBean();
                orgScope.setAdminId(bean.getAdminUserId());
                orgScope.setDataCode("gtclass");
                orgScope.setDataName("班级管理");
                orgScope.setOrganizationId(bean.getOrganizationId());
                orgScopeService.addOrgScope(orgScope);
                i+=1;
            }
        }
        // Count of users that had an admin user id, one addOrgScope call each.
        return i;
    }
}
