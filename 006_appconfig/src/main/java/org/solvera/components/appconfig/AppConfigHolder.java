/*
 * Gives code outside Spring a static way to read one app's configuration from the shared cache
 * that AppServiceImpl.buildAppCache fills under AppSupport.APP_CONFIG_CACHE_KEY. Each call looks
 * up the service and cache beans by name, then reads the map from appId to AppBean.
 */
package org.solvera.components.appconfig;

import java.util.Map;

import org.solvera.components.appconfig.gtapp.bean.AppBean;
import org.solvera.components.appconfig.gtapp.service.IAppService;
import org.solvera.core.cache.SolveRaCache;
import org.solvera.utils.SpringBeanUtils;

/**
 * <p>Description: 能起到静态工具方法的效果，非spring类里调用业务查询结果</p>
 */
public class AppConfigHolder {

	/*******************************************************
	 * 	
	 * 						Public Method
	 * 
	 ******************************************************/
	/**
	 *	获取 config 查询业务结果
	 * @param appId
	 * @return
	 */
	public static AppBean getAppConfigResult(String appId){
		 IAppService appService = (IAppService)SpringBeanUtils.getBean("org.solvera.components.appconfig.gtapp.service.impl.AppServiceImpl");
		 SolveRaCache gtCache = (SolveRaCache) SpringBeanUtils.getBean("solveraCache");
		 // Returns null when either bean lookup gives null, so no cache read is tried.
		 if(appService == null || gtCache == null){
			 return null;
		 }
		 Map<String,AppBean> appMap = (Map<String,AppBean>) gtCache.get(AppSupport.APP_CONFIG_CACHE_KEY);
		 // No map cached under the key and an unknown appId both yield null.
		 if(appMap != null){
			 return appMap.get(appId);
		 }else{
			 return null;
		 }
	}
	
}
