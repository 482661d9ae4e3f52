/*
 * MyBatis mapper for third-party apps, registered under its own class name, which AppServiceImpl's
 * qualifier must match. The @Param names ids, id and query are the names the mapper statements
 * use. Update and delete return the affected row count.
 */
package org.solvera.components.appconfig.gtapp.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.appconfig.gtapp.bean.AppBean;
import org.solvera.components.appconfig.gtapp.bean.AppQuery;
import org.solvera.components.appconfig.gtapp.entity.AppEntity;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

@MybatisRepository("org.solvera.components.appconfig.gtapp.dao.IAppDao") 
public interface IAppDao {

	/**
	 *	添加第三方应用
	 * @param appEntity
	 */
	public void addApp(AppEntity appEntity);
	
	/**
	 *	更新第三方应用
	 * @param appEntity
	 */
	public int updateApp(AppEntity appEntity);
	
	
	/**
	 *	删除第三方应用 
	 * @param ids
	 */
	public int deleteApp(@Param("ids") String[] ids);
	
	/**
	 * 根据id，查找第三方应用信息
	 * @param id
	 * @return
	 */
	public AppBean findAppById(@Param("id") String id);
	
	
	/**
	 *	分页查询
	 * @param query
	 * @return
	 */
	public List<AppBean> findAppListByPage(@Param("query") AppQuery query);
}
