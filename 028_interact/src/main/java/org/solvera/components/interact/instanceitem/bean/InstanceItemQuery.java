/*
 * Carries the filter criteria for instance-item searches as a Query subclass typed to
 * InstanceItemBean. The IInstanceItemDao list and count methods take it under the MyBatis
 * parameter name query. Each field is a plain holder with a getter and setter and no default, so
 * every criterion not set stays null. The array fields let one search carry several ids, states or
 * study moments at once.
 */
package org.solvera.components.interact.instanceitem.bean;

import org.solvera.core.service.Query;

public class InstanceItemQuery extends Query<InstanceItemBean> {

	private String queryInstanceId;
	/**
	 * Array criteria are stored and returned by reference, so changing the array after setting it
	 * changes the query as well.
	 */
	private String[] queryInstanceItemIds;
	private String  queryInstanceCode;
	private Integer[] queryItemState;
	private Integer[] queryStudyMoment;    //学习时机
	private String queryItemName;
	private String queryUserId;
	private Integer queryItemType;
	/**
	 * The accessors keep this exact spelling, getQueryIersonItemState and setQueryIersonItemState,
	 * so any reference to the property by name must use it too.
	 */
	private Integer queryIersonItemState;   //人员的答案状态
	private String queryCreateUserId;//创建人id

	/**
	 * Held as a String, while the item's own itemWay column is an Integer.
	 */
	private String queryItemWay;//活动方式

	private String queryInstanceSrcCode;//总活动编号

	private String queryInstanceName;//总活动名称

	public String getQueryInstanceId() {
		return queryInstanceId;
	}

	public void setQueryInstanceId(String queryInstanceId) {
		this.queryInstanceId = queryInstanceId;
	}

	public Integer[] getQueryStudyMoment() {
		return queryStudyMoment;
	}

	public void setQueryStudyMoment(Integer[] queryStudyMoment) {
		this.queryStudyMoment = queryStudyMoment;
	}

	public String getQueryItemName() {
		return queryItemName;
	}

	public void setQueryItemName(String queryItemName) {
		this.queryItemName = queryItemName;
	}

	public String getQueryInstanceCode() {
		return queryInstanceCode;
	}

	public void setQueryInstanceCode(String queryInstanceCode) {
		this.queryInstanceCode = queryInstanceCode;
	}

	public String getQueryUserId() {
		return queryUserId;
	}

	public void setQueryUserId(String queryUserId) {
		this.queryUserId = queryUserId;
	}

	public Integer getQueryItemType() {
		return queryItemType;
	}

	public void setQueryItemType(Integer queryItemType) {
		this.queryItemType = queryItemType;
	}

	public Integer[] getQueryItemState() {
		return queryItemState;
	}

	public void setQueryItemState(Integer[] queryItemState) {
		this.queryItemState = queryItemState;
	}

	public Integer getQueryIersonItemState() {
		return queryIersonItemState;
	}

	public void setQueryIersonItemState(Integer queryIersonItemState) {
		this.queryIersonItemState = queryIersonItemState;
	}

	public String getQueryCreateUserId() {
		return queryCreateUserId;
	}

	public void setQueryCreateUserId(String queryCreateUserId) {
		this.queryCreateUserId = queryCreateUserId;
	}

	public String getQueryItemWay()
	{
		return queryItemWay;
	}

	public String getQueryInstanceSrcCode()
	{
		return queryInstanceSrcCode;
	}

	public String getQueryInstanceName()
	{
		return queryInstanceName;
	}

	public void setQueryItemWay(String queryItemWay)
	{
		this.queryItemWay = queryItemWay;
	}

	public void setQueryInstanceSrcCode(String queryInstanceSrcCode)
	{
		this.queryInstanceSrcCode = queryInstanceSrcCode;
	}

	public void setQueryInstanceName(String queryInstanceName)
	{
		this.queryInstanceName = queryInstanceName;
	}

	/**
	 * Serves the multi-id filter declared near the top; an empty array and a null array are both
	 * stored as given.
	 */
	public String[] getQueryInstanceItemIds() {
		return queryInstanceItemIds;
	}

	public void setQueryInstanceItemIds(String[] queryInstanceItemIds) {
		this.queryInstanceItemIds = queryInstanceItemIds;
	}
}
