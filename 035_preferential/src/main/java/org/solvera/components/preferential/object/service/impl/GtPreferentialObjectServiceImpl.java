/*
 * Implements the preferential-object service as a thin layer over IGtPreferentialObjectDao: writes
 * unwrap the bean to its entity, the by-id lookup wraps the returned entity in a bean, and the
 * list queries pass the DAO's beans through unchanged. It keeps no state besides the injected DAO.
 */
package org.solvera.components.preferential.object.service.impl;

import java.util.ArrayList;
import java.util.List;

import org.solvera.components.preferential.object.bean.GtPreferentialObjectBean;
import org.solvera.components.preferential.object.bean.GtPreferentialObjectQuery;
import org.solvera.components.preferential.object.dao.IGtPreferentialObjectDao;
import org.solvera.components.preferential.object.service.IGtPreferentialObjectService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

/**
 * The controller injects this service by this exact name.
 */
@Service("org.solvera.components.preferential.object.service.GtPreferentialObjectServiceImpl")
public class GtPreferentialObjectServiceImpl implements
		IGtPreferentialObjectService {

	@Autowired
	@Qualifier("org.solvera.components.preferential.object.dao.IGtPreferentialObjectDao")
	private IGtPreferentialObjectDao gtPreferentialObjectDao;
	/**
	 * 添加一个
	 */
	public void addGtPreferentialObject(GtPreferentialObjectBean gtPreferentialObject){
		// toEntity yields the bean's own entity, so the DAO receives the object that the bean's
		// setters filled in.
		this.gtPreferentialObjectDao.addGtPreferentialObject(gtPreferentialObject.toEntity());
	}
	
	/**
	 * 更新一个
	 */
	public void updateGtPreferentialObject(GtPreferentialObjectBean gtPreferentialObject){
		this.gtPreferentialObjectDao.updateGtPreferentialObject(gtPreferentialObject.toEntity());
	}

	/**
	 * 批量删除
	 */
	public void deleteGtPreferentialObject(String[] entityIds){
		this.gtPreferentialObjectDao.deleteGtPreferentialObject(entityIds);
	}

	/**
	 * 根据查询条件查询列表
	 */
	public List<GtPreferentialObjectBean> findGtPreferentialObjectList(GtPreferentialObjectQuery query){
		return this.gtPreferentialObjectDao.findGtPreferentialObjectListByPage(query);
	}
	
	/**
	 * 根据主键ID查找一个
	 */
	public GtPreferentialObjectBean findGtPreferentialObjectById(String entityId){
		// Returns null when no row matches, since the bean would otherwise wrap a null entity.
		GtPreferentialObjectBean bean = new GtPreferentialObjectBean(this.gtPreferentialObjectDao.findGtPreferentialObjectById(entityId));
		// Example: an unknown id makes the DAO return null, so toEntity is null and the caller
		// gets null.
		return bean.toEntity() == null ? null : bean;
	}
	
	/**
	 * Returns the DAO's list as is, holding the objects linked to the given preferential policy
	 * id.
	 */
	public List<GtPreferentialObjectBean> findListByPreferentialId(
			String preferentialId) {
		List<GtPreferentialObjectBean> list = new ArrayList<GtPreferentialObjectBean>();
		list = this.gtPreferentialObjectDao.findListByPreferentialId(preferentialId);
		return list;
	}
}
