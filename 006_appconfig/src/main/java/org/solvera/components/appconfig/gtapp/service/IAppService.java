package org.solvera.components.appconfig.gtapp.service;

import java.util.List;

import org.solvera.components.appconfig.gtapp.bean.AppBean;
import org.solvera.components.appconfig.gtapp.bean.AppQuery;

/**
 * The implementation is registered under its full class name, which AppConfigHolder and
 * ComponentPlugin use to fetch it by name.
 */
public interface IAppService {

	/**
	 *	添加第三方应用
	 * @param app
	 */
	public AppBean addApp(AppBean app);
	
	/**
	 *	更新第三方应用
	 * @param app
	 */
	public int updateApp(AppBean app);
	
	
	/**
	 *	删除第三方应用 
	 * @param ids
	 */
	public int deleteApp(String[] ids);
	
	/**
	 * 根据id，查找第三方应用信息
	 * @param appId
	 * @return
	 */
	public AppBean findAppById(String appId);
	
	
	/**
	 *	分页查询
	 * @param appQuery
	 * @return
	 */
	public List<AppBean> findAppList(AppQuery appQuery);
	
	
	/**
	 * 构建缓存
	 */
	public void buildAppCache();
}
