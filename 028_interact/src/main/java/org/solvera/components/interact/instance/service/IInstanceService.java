/*
 * Service contract over instances that mirrors IInstanceDao but takes and returns beans;
 * addCopyInstance has no DAO counterpart and declares that it may throw any Exception.
 */
package org.solvera.components.interact.instance.service;

import java.util.List;

import org.solvera.components.interact.instance.bean.InstanceBean;
import org.solvera.components.interact.instance.bean.InstanceQuery;

/** 
 * 实例服务接口
 */
public interface IInstanceService {
	/**
	 * Returns an InstanceBean, unlike the DAO's add, which returns void.
	 */
	public InstanceBean addInstance(InstanceBean instance);
	
	public int updateInstance(InstanceBean instance);

	public int updateInstanceInPerson(String instanceId);
	
	public int updateInstanceOutPerson(String instanceId);
	
	public int addCopyInstance(String instanceId) throws Exception;
	
	public int deleteInstance(String[] ids);
	
	public InstanceBean findInstanceById(String id);
	
	public List<InstanceBean> findInstanceList(InstanceQuery query);
}
