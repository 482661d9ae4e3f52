/*
 * Spring bean post-processor that, as each bean finishes initialization, checks whether it
 * implements the scope api IAuthDataService. If so, it appends the bean's AuthDataBean entries to
 * the list cached under ORGANIZATION_AUTH_DATA_CACHE_CODE. The cached list therefore grows with
 * every provider bean, and OrgAuthDataServiceImpl and OrgScopeServiceImpl read it later.
 */
package org.solvera.components.organization.scope.service.impl;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.solvera.components.organization.scope.api.AuthDataBean;
import org.solvera.components.organization.scope.api.IAuthDataService;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.core.cache.SolveRaCache;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.config.BeanPostProcessor;
import org.springframework.stereotype.Component;

@Component("org.solvera.components.organization.scope.service.impl.AuthDataProcessor")
public class AuthDataProcessor implements BeanPostProcessor {
	Log logger = LogFactory.getLog(getClass());
	@Autowired
	@Qualifier("solveraCache")
	private SolveRaCache solveRaCache;
	@Override
	public Object postProcessBeforeInitialization(Object bean, String beanName)
			throws BeansException {
		return bean;
	}

	@Override
	public Object postProcessAfterInitialization(Object bean, String beanName)
			throws BeansException {
		if(bean instanceof IAuthDataService){
			IAuthDataService authDataService = (IAuthDataService) bean;
			List<AuthDataBean> authDataBean = authDataService.getAuthDataBean();
			for (AuthDataBean authData : authDataBean) {
				// Entries without menu codes are only logged, not dropped; they stay in the cache
				// and are skipped by the menu lookups that read it.
				if (!PropertyUtil.objectNotEmpty(authData.getMenuCode())) {
					logger.info(authData.getAuthDataName() + "分级权限配置错");
				}
			}
			List<AuthDataBean> authDataList = (List<AuthDataBean>) solveRaCache.get("ORGANIZATION_AUTH_DATA_CACHE_CODE");
			// An existing non-empty list is extended in place and put back; an empty or absent one
			// is replaced by a new list holding this provider's entries.
			if(PropertyUtil.objectNotEmpty(authDataList)){
				authDataList.addAll(authDataService.getAuthDataBean());
				solveRaCache.put("ORGANIZATION_AUTH_DATA_CACHE_CODE",authDataList);
			}else{
				authDataList =  new ArrayList<AuthDataBean>();
				authDataList.addAll(authDataService.getAuthDataBean());
				solveRaCache.put("ORGANIZATION_AUTH_DATA_CACHE_CODE",authDataList);
			}
		}
		return bean;
	}

}
