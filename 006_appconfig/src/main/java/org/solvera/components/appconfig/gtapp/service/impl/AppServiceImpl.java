/*
 * Implements app create, read, update and delete by handing each call to the MyBatis DAO. It also
 * builds the in-memory app cache by joining every app with its parameters. Each run of
 * buildAppCache replaces the whole map under AppSupport.APP_CONFIG_CACHE_KEY, and that map is what
 * AppConfigHolder reads. Add, update and delete do not touch the cache.
 */
package org.solvera.components.appconfig.gtapp.service.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.solvera.components.appconfig.AppSupport;
import org.solvera.components.appconfig.gtapp.bean.AppBean;
import org.solvera.components.appconfig.gtapp.bean.AppQuery;
import org.solvera.components.appconfig.gtapp.dao.IAppDao;
import org.solvera.components.appconfig.gtapp.entity.AppEntity;
import org.solvera.components.appconfig.gtapp.service.IAppService;
import org.solvera.components.appconfig.parameter.bean.AppParameterBean;
import org.solvera.components.appconfig.parameter.bean.AppParameterQuery;
import org.solvera.components.appconfig.parameter.service.IAppParameterService;
import org.solvera.core.cache.SolveRaCache;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

/**
 * The bean name must stay equal to the string that AppConfigHolder and ComponentPlugin use to look
 * up this service.
 */
@Service("org.solvera.components.appconfig.gtapp.service.impl.AppServiceImpl") 
public class AppServiceImpl implements IAppService {
	
	@Autowired
	@Qualifier("org.solvera.components.appconfig.gtapp.dao.IAppDao")
	private IAppDao appDao;
	
	@Autowired
	@Qualifier("org.solvera.components.appconfig.parameter.service.impl.AppParameterServiceImpl")
	private IAppParameterService parameterService;
	
	@Autowired
	@Qualifier("solveraCache")
	private SolveRaCache gtCache;
	
	/*****************************************************
	 * 	
	 * 					Public Method
	 * 	
	 ****************************************************/
	@Override
	public AppBean addApp(AppBean app) {
		// The same entity instance is inserted and then wrapped, so whatever the insert writes
		// onto it is in the returned bean. The input bean's parameter list is not carried over.
		AppEntity appEntity = app.toEntity();
		appDao.addApp(appEntity);
		return new AppBean(appEntity);
	}

	@Override
	public int updateApp(AppBean app) {
		return appDao.updateApp(app.toEntity());
	}

	@Override
	public int deleteApp(String[] appIds) {
		return appDao.deleteApp(appIds);
	}

	@Override
	public List<AppBean> findAppList(AppQuery appQuery) {
		return appDao.findAppListByPage(appQuery);
	}

	@Override
	public AppBean findAppById(String appId) {
		return appDao.findAppById(appId);
	}

	@Override
	public void buildAppCache() {
		// Loads every app and every parameter once (pageSize -1: all rows), then matches them in memory.
		AppQuery appQuery = new AppQuery();
		appQuery.setPageSize(-1);
		AppParameterQuery parameterQuery = new AppParameterQuery();
		parameterQuery.setPageSize(-1);
		List<AppBean> appList = this.findAppList(appQuery);
		List<AppParameterBean> parameterList = parameterService.findAppParameterList(parameterQuery);
		Map<String,AppBean> appMap = new HashMap<>();
		// An empty map is still stored, so readers find a fresh map rather than a stale one and
		// get null for every appId.
		if(appList == null || appList.size() == 0){
			gtCache.put(AppSupport.APP_CONFIG_CACHE_KEY, appMap);
			return;
		}
		// Mutates the DAO's beans in place, and a repeated appId keeps only the last bean.
		// Matching is a linear scan per app, so 3 apps and 10 parameters cost 30 comparisons.
		for(AppBean app : appList){
			String appId = app.getAppId();
			app.setParameterList(this.getParamterForApp(appId,parameterList));
			appMap.put(appId, app);
		}
		gtCache.put(AppSupport.APP_CONFIG_CACHE_KEY, appMap);
	}
	

	
	/*******************************************************
	 * 
	 * 						Private Method
	 * 
	 * ****************************************************/

	/**
	 * 获取应用下的参数列表
	 * @param appId
	 * @param parameterList
	 * @return 
	 */
	private List<AppParameterBean> getParamterForApp(String appId, List<AppParameterBean> parameterList) {
		List<AppParameterBean> list = new ArrayList<>();
		if(parameterList == null || parameterList.size() == 0){
			return list;
		}else{
			for(AppParameterBean parameter : parameterList){
				// appId is the receiver of equals, so it must be non-null. A parameter with a null
				// appId never matches.
				if(appId.equals(parameter.getAppId())){
					list.add(parameter);
				}
			}
		}
		return list;
	}
}
