/*
 * MyBatis mapper for instances, registered under its full interface name. Writes take
 * InstanceEntity while reads return InstanceBean, and the int results report how many rows were
 * affected.
 */
package org.solvera.components.interact.instance.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.interact.instance.bean.InstanceBean;
import org.solvera.components.interact.instance.bean.InstanceQuery;
import org.solvera.components.interact.instance.entity.InstanceEntity;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

@MybatisRepository("org.solvera.components.interact.instance.dao.IInstanceDao")
public interface IInstanceDao {
	public void addInstance(InstanceEntity instanceEntity);
	
	public int updateInstance(InstanceEntity instanceEntity);
	
	public int updateInstanceInPerson(String instanceId);
	
	public int updateInstanceOutPerson(String instanceId);
	
	public int deleteInstance(@Param("ids")String[] ids);
	
	public InstanceBean findInstanceById(@Param("id")String id);
	
	public List<InstanceBean> findInstanceListByPage(@Param("query") InstanceQuery query);
}
