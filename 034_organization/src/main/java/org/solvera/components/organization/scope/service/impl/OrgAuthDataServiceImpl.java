/*
 * Implements the security workbench's auth-data service on top of the organization scope data. It
 * reports whether scoping is on, which menu codes the logged-in user is not granted, the scope
 * code in the session, all organizations keyed by scope code, and the child ids of an
 * organization. Permission and menu data come from the list AuthDataProcessor caches under
 * ORGANIZATION_AUTH_DATA_CACHE_CODE, and grants come from IOrgScopeService.
 */
package org.solvera.components.organization.scope.service.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.solvera.components.organization.organization.bean.OrganizationBean;
import org.solvera.components.organization.organization.bean.OrganizationQuery;
import org.solvera.components.organization.organization.service.IOrganizationService;
import org.solvera.components.organization.scope.api.AuthDataBean;
import org.solvera.components.organization.scope.api.OrgScopeSessionUtils;
import org.solvera.components.organization.scope.bean.OrgScopeBean;
import org.solvera.components.organization.scope.service.IOrgScopeService;
import org.solvera.components.securityworkbench.bean.SwbAuthUser;
import org.solvera.components.securityworkbench.login.SwbSessionUtils;
import org.solvera.components.securityworkbench.service.IAuthDataService;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.core.cache.SolveRaCache;
import org.solvera.core.module.config.ConfigHolder;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.organization.scope.service.impl.OrgAuthDataServiceImpl")
public class OrgAuthDataServiceImpl implements IAuthDataService {

    Log logger = LogFactory.getLog(getClass());
    @Autowired
    @Qualifier("solveraCache")
    private SolveRaCache solveRaCache;

    @Autowired
    @Qualifier("org.solvera.components.organization.scope.service.impl.OrgScopeServiceImpl")
    private IOrgScopeService orgScopeService;

    @Autowired
    @Qualifier("org.solvera.components.organization.organization.service.impl.OrganizationServiceImpl")
    private IOrganizationService organizationService;

    /**
     * Boolean.parseBoolean gives false for a missing value, so scoping counts as off unless the
     * flag reads "true" in any letter case.
     */
    @Override
    public boolean findIsAuthData() {
        String isTurnOnScope = ConfigHolder.getConfigValue("org.solvera.components.organization",
                "isTurnOnScope");
        return Boolean.parseBoolean(isTurnOnScope);
    }

    /**
     * Collects the menu codes the user lacks, returned as a map whose keys equal their values, so
     * duplicates collapse. When the user and session scope match an admin scope row, only
     * permissions whose code is not among that row's granted data codes contribute their menus. If
     * the user, the scope or the row is missing, every configured menu is returned. Example:
     * cached permission A has menus m1 and m2, B has m3, and the user is granted A, so the result
     * is {m3=m3}.
     */
    @Override
    public Map<String, String> findUnAuthData(HttpServletRequest request) {
        SwbAuthUser authUser = SwbSessionUtils.getAuthUser(request);
        String currentScope = OrgScopeSessionUtils.getCurrentScope(request);
        Map<String,String> unmap = new HashMap<String, String>();
        List<String> authDataMnue = new ArrayList<String>();
        List<AuthDataBean> authDataList = (List<AuthDataBean>) solveRaCache.get("ORGANIZATION_AUTH_DATA_CACHE_CODE");
        if(PropertyUtil.objectNotEmpty(authUser)&&PropertyUtil.objectNotEmpty(currentScope)){
            OrgScopeBean adminOrgScope = orgScopeService.findAdminOrgScope(authUser.getSwbUserId(), currentScope);
            if(PropertyUtil.objectNotEmpty(adminOrgScope)){
                List<String> dataCodeList = orgScopeService.findDataCodeByUser(adminOrgScope.getAdminId(), adminOrgScope.getOrganizationId());
                // The granted codes go into a map so each permission's code is checked with one
                // lookup rather than a list scan.
                Map<String, String> map=new HashMap<String, String>();
                for (String authData : dataCodeList) {
                    map.put(authData, authData);
                }
                for (AuthDataBean authData : authDataList) {
                    if(PropertyUtil.objectNotEmpty(map.get(authData.getAuthDataCode()))){
                        continue;
                    }
                    if(!PropertyUtil.objectNotEmpty(authData.getMenuCode())){
                        continue;
                    }
                    authDataMnue.addAll(authData.getMenuCode());
                }
            }else {
                for (AuthDataBean authData : authDataList) {
                    if(!PropertyUtil.objectNotEmpty(authData.getMenuCode())){
                        continue;
                    }
                    authDataMnue.addAll(authData.getMenuCode());
                }
            }
        }else {
            for (AuthDataBean authData : authDataList) {
                if(!PropertyUtil.objectNotEmpty(authData.getMenuCode())){
                    continue;
                }
                authDataMnue.addAll(authData.getMenuCode());
            }
        }
        for (String authData : authDataMnue) {
            unmap.put(authData, authData);
        }
        return unmap;
    }

    /**
     * Built on the first call that finds no cached entry, from every organization the query
     * returns; after that the cached map is returned without reloading. Organizations sharing a
     * scope code keep only the last one listed.
     */
    @Override
    public Map<String, Object> findAllOrgMap() {
        Object object = solveRaCache.get("ORGANIZATION_LIST_CACHE_CODE");
        if(!PropertyUtil.objectNotEmpty(object)){
            OrganizationQuery query = new OrganizationQuery();
            query.setPageSize(-1);
            List<OrganizationBean> organizationList = organizationService.findOrganizationList(query);
            Map<String, OrganizationBean> map = new HashMap<String, OrganizationBean>();
            for (OrganizationBean bean : organizationList) {
                map.put(bean.getScopeCode(), bean);
            }
            solveRaCache.put("ORGANIZATION_LIST_CACHE_CODE",map);
        }
        return (Map<String, Object>) solveRaCache.get("ORGANIZATION_LIST_CACHE_CODE");
    }

	/**
	 * Gathers the menu codes of every cached permission, including ones the user holds, as a map
	 * with equal keys and values.
	 */
	@Override
	public Map<String, Object> findAuthDataMenu() {
		Map<String,Object> map =  new HashMap<String, Object>();
		List<AuthDataBean> authDataList = (List<AuthDataBean>) solveRaCache.get("ORGANIZATION_AUTH_DATA_CACHE_CODE");
		for (AuthDataBean bean : authDataList) {
			if(PropertyUtil.objectNotEmpty(bean.getMenuCode())){
				for (String menuCode : bean.getMenuCode()) {
					map.put(menuCode, menuCode);
				}
			}
		}
		return map;
	}

	@Override
	public String findCurrentScopeCode(HttpServletRequest request) {
		return OrgScopeSessionUtils.getCurrentScope(request);
	}

    /**
     * Delegates to the organization service, which decides which ids count as children.
     */
    @Override
    public List<String> findChildById(String organizationId) {
        return organizationService.findOnlyOrgChildrenId(organizationId);
    }



}
