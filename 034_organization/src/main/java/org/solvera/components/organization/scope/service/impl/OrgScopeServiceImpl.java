/*
 * Manages admin organization scope rows through IOrgScopeDao. When scopes are saved, it also makes
 * sure the admin has an active security workbench user. Most methods pass straight through to the
 * DAO. addBatchOrgScope adds a data-name lookup from the cached permission list and the user
 * account step, and getAdminOrgScopeList adds a per-row lookup of granted data codes.
 */
package org.solvera.components.organization.scope.service.impl;

import java.util.List;

import org.solvera.components.organization.scope.api.AuthDataBean;
import org.solvera.components.organization.scope.bean.OrgScopeBean;
import org.solvera.components.organization.scope.dao.IOrgScopeDao;
import org.solvera.components.organization.scope.service.IOrgScopeService;
import org.solvera.components.securityworkbench.bean.SwbUserEntity;
import org.solvera.components.securityworkbench.service.ISwbUserService;
import org.solvera.components.userinfo.baseuser.bean.BaseUserBean;
import org.solvera.components.userinfo.baseuser.service.IBaseUserService;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.core.cache.SolveRaCache;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.organization.scope.service.impl.OrgScopeServiceImpl")
public class OrgScopeServiceImpl implements IOrgScopeService {
    @Autowired
    @Qualifier("org.solvera.components.organization.scope.dao.IOrgScopeDao")
    IOrgScopeDao orgScopeDao;

    @Autowired
    @Qualifier("solveraCache")
    private SolveRaCache solveRaCache;
    @Autowired
    @Qualifier("org.solvera.components.securityworkbench.service.impl.SwbUserServiceImpl")
    private ISwbUserService swbUserService;// 系统用户

    @Autowired
    @Qualifier("org.solvera.components.userinfo.baseuser.service.impl.BaseUserServiceImpl")
    private IBaseUserService userService;// 用户

    @Override
    public void addOrgScope(OrgScopeBean orgScope) {
        orgScopeDao.addOrgScope(orgScope.toEntity());
    }

    /**
     * Replaces rather than merges: every existing row of the admin is deleted first, so an empty
     * list leaves the admin with no scopes.
     */
    @Override
    public void addBatchOrgScope(List<OrgScopeBean> orgScopeList, String adminId) {
        orgScopeDao.deleteOrgScopeByAdminId(adminId);
        List<AuthDataBean> authDataList = (List<AuthDataBean>) solveRaCache.get("ORGANIZATION_AUTH_DATA_CACHE_CODE");
        for (OrgScopeBean orgScope : orgScopeList) {
            // The first cached permission whose code equals the row's data code supplies the data
            // name; with no match the name stays as given.
            for (AuthDataBean authDataBean : authDataList) {
                if(authDataBean.getAuthDataCode().equals(orgScope.getDataCode())){
                    orgScope.setDataName(authDataBean.getAuthDataName());
                    break;
                }
            }
            orgScopeDao.addOrgScope(orgScope.toEntity());
        }
        // If findSwbUserById returns nothing, a workbench user is created from the base user with
        // the admin's id, its user name, display name and account password. An existing user in
        // active state 2 is switched to state 1.
        SwbUserEntity admin = swbUserService.findSwbUserById(adminId);
        if(!PropertyUtil.objectNotEmpty(admin)){
            BaseUserBean baseUser = userService.findBaseUserById(adminId);
            SwbUserEntity swbUser =  new  SwbUserEntity();
            swbUser.setUserName(baseUser.getUserName());
            swbUser.setSwbUserId(adminId);
            swbUser.setPassword(baseUser.getUserAccount().getPassword());
            swbUser.setDisplayName(baseUser.getName());
            swbUserService.saveSwbUser(swbUser);
        }else{
            if(2 == admin.getActiveState()){
                swbUserService.updateActiveState(new String[]{adminId}, 1);
            }
        }
    }

    @Override
    public int deleteOrgScopeByAdminId(String adminId) {
        return orgScopeDao.deleteOrgScopeByAdminId(adminId);
    }

    @Override
    public int deleteOrgScopeByAdminOrg(String adminId, String orgId) {
        return orgScopeDao.deleteOrgScopeByAdminOrg(adminId,orgId);
    }

    /**
     * Issues one findDataCodeByUser query per returned row to fill its dataCodeList, so the number
     * of queries grows with the number of rows.
     */
    @Override
    public List<OrgScopeBean> getAdminOrgScopeList(String adminId) {
        List<OrgScopeBean> orgScopeList = orgScopeDao.findOrgScopeList(adminId);
        for (OrgScopeBean orgScopeBean : orgScopeList) {
            orgScopeBean.setDataCodeList(findDataCodeByUser(orgScopeBean.getAdminId(),orgScopeBean.getOrganizationId()));
        }
        return orgScopeList;
    }

    @Override
    public List<String> findDataCodeByUser(String adminId,String organizationId) {
        return orgScopeDao.findDataCodeByUser(adminId,organizationId);
    }

    /**
     * Returns the admin's row for that scope code; OrgAuthDataServiceImpl uses its presence to
     * decide whether grant filtering applies.
     */
    @Override
    public OrgScopeBean findAdminOrgScope(String adminId, String scopeCode) {
        return orgScopeDao.findAdminOrgScope(adminId, scopeCode);
    }

    @Override
    public List<OrgScopeBean> findAdminOrgScopeListState(String adminId) {
        return orgScopeDao.findAdminOrgScopeListState(adminId);
    }
}
