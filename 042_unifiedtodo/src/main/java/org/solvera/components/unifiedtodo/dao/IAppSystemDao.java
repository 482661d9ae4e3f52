package org.solvera.components.unifiedtodo.dao;

import java.util.List;

import org.solvera.components.unifiedtodo.bean.AppSystem;
import org.solvera.components.unifiedtodo.bean.AppSystemQuery;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

@MybatisRepository("org.solvera.components.unifiedtodo.dao.IAppSystemDao")
public interface IAppSystemDao {
	
	/**
	 * 插入应用系统
	 * @param appsystem 应用系统
	 */
	public void insert(AppSystem appsystem);
	
	/**
	 * 删除应用系统
	 * @param appsystemId 应用系统id
	 */
	public void delete(String appsystemId);
	
	/**
	 * 更新应用系统
	 * @param appsystem 应用系统
	 */
	public void update(AppSystem appsystem);
	
	/**
	 * 查找单个应用系统
	 * @param appsystemId 应用系统id
	 */
	public AppSystem find(String appsystemId);
	
	/**
	 * 查找应用系统列表
	 * @param appsystemQuery 应用系统查询条件
	 */
	public List<AppSystem> listAppSystemByPage(AppSystemQuery appsystemQuery);
}
