/*
 * Carries the filter values used to list instances. It extends the framework Query typed to
 * InstanceBean, and IInstanceDao.findInstanceListByPage receives it under the parameter name
 * query.
 */
package org.solvera.components.interact.instance.bean;

import org.solvera.core.service.Query;

public class InstanceQuery extends Query<InstanceBean>{
	/**
	 * Every field starts as null, because this class sets no defaults.
	 */
	private String instanceId;
	private String queryInstanceCode;
	private String queryInstanceName;
	/**
	 * The begin-date filter is a String, not a Date, so any date format or parsing rule lies
	 * outside this class.
	 */
	private String queryBeginDate;
	private String queryInstanceSrcCode;
	
	public String getInstanceId() {
		return instanceId;
	}
	public void setInstanceId(String instanceId) {
		this.instanceId = instanceId;
	}
	public String getQueryInstanceCode() {
		return queryInstanceCode;
	}
	public void setQueryInstanceCode(String queryInstanceCode) {
		this.queryInstanceCode = queryInstanceCode;
	}
	public String getQueryInstanceName() {
		return queryInstanceName;
	}
	public void setQueryInstanceName(String queryInstanceName) {
		this.queryInstanceName = queryInstanceName;
	}
	public String getQueryBeginDate() {
		return queryBeginDate;
	}
	public void setQueryBeginDate(String queryBeginDate) {
		this.queryBeginDate = queryBeginDate;
	}
	public String getQueryInstanceSrcCode() {
		return queryInstanceSrcCode;
	}
	public void setQueryInstanceSrcCode(String queryInstanceSrcCode) {
		this.queryInstanceSrcCode = queryInstanceSrcCode;
	}
}
