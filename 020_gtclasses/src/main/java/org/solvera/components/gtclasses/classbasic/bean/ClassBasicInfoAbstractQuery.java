/*
 * Collects the filter values for looking up classes into one mutable object that extends the
 * generic Query with a result type parameter. Callers fill in whichever criteria they need through
 * the setters, and the whole object is then passed on as a single argument, as the DAO methods in
 * this module do under the name query. Every field is a reference or boxed type, so each starts as
 * null until set. No member validates, defaults or combines values, and a range such as begin and
 * end time is kept as two independent fields with no ordering check.
 */
package org.solvera.components.gtclasses.classbasic.bean;

import java.util.Date;
import java.util.List;

import org.solvera.core.service.Query;

/**
 * Abstract and generic so that a subclass fixes T to a concrete result type, as
 * ClassBasicInfoQuery does with ClassBasicInfoBean; this class adds only fields and accessors on
 * top of Query.
 */
public abstract class ClassBasicInfoAbstractQuery<T> extends Query<T> {
	
	//班次编号
	private String queryClassId;
	//班次名称
	private String queryClassName;
	//开始时间(大于此时间查询)
	private Date queryBeginTime;
	//结束时间(小于此时间查询)
	private Date queryEndTime;
	//用户编号
	private String queryUserId;
	//查询指定训类型
	private String queryTrainingType;
	//班次状态
	private Integer[] queryClassState;
	//班次地点
	private String queryLocation;
	//数据类型(VIP班/非VIP班)
	private Integer queryVictType;
	//查询报名班次列表
	private List<String> queryClassIdList;
	//查询参训班次时，非查询的班次id
	private String[] queryNotClassIdList;
	//报名状态
	private Integer queryEntryState;
	//审核状态
	private Integer queryVerifyState;
	//班次类型(面授/远程)
	private Integer queryClassType;
	//是否是老师
	private Integer isTeacher;
	
	//老师id
	private String teacherId;
	
	/**
	 * Integer kept next to isTeacher and teacherId without a comment of its own; like the other
	 * fields it stays null unless setIsClassManager is called.
	 */
	private Integer isClassManager;
	
	//班次归属机构集合
	private List<String> queryOrgIdList;
	//班次机构名
	private String queryClassOrgName;
	
	//班次审核状态
	private Integer queryClassCheckState;
	//标签别名
	private String labelCode;
	//班次标签id
	private String queryLabelId;
	//查询没有的班次标签id
	private String queryNoLabelId;
	//报名方式
	private Integer queryEntryMode;
	//是否需要区域信息
	private Integer queryNeedRangeState;
	//查询条数
	private Integer queryCount;
	//查询单体班次或者多体班次
	private Integer querySingleClassState;
	//是否数据录入
	private Integer queryIsEnterprise;
	//查询证书头像班次
	private String queryCertificateStuId;
	//是否有已经安排了培训计划
	private Integer queryData;


	public String getQueryClassName() {
		return queryClassName;
	}

	public void setQueryClassName(String queryClassName) {
		this.queryClassName = queryClassName;
	}

	public Date getQueryBeginTime() {
		return queryBeginTime;
	}

	public void setQueryBeginTime(Date queryBeginTime) {
		this.queryBeginTime = queryBeginTime;
	}

	public Date getQueryEndTime() {
		return queryEndTime;
	}

	public void setQueryEndTime(Date queryEndTime) {
		this.queryEndTime = queryEndTime;
	}

	public String getQueryClassId() {
		return queryClassId;
	}

	public void setQueryClassId(String queryClassId) {
		this.queryClassId = queryClassId;
	}

	public String getQueryUserId() {
		return queryUserId;
	}

	public void setQueryUserId(String queryUserId) {
		this.queryUserId = queryUserId;
	}

	/**
	 * Returns the stored array itself rather than a copy, so a caller that changes an element
	 * changes this query's criteria.
	 */
	public Integer[] getQueryClassState() {
		return queryClassState;
	}

	/**
	 * Keeps the caller's array by reference, so later writes to that array stay visible here;
	 * being an array, it lets one query carry several state values at once.
	 */
	public void setQueryClassState(Integer[] queryClassState) {
		this.queryClassState = queryClassState;
	}

	public String getQueryTrainingType() {
		return queryTrainingType;
	}

	public void setQueryTrainingType(String queryTrainingType) {
		this.queryTrainingType = queryTrainingType;
	}

	public String getQueryLocation() {
		return queryLocation;
	}

	public void setQueryLocation(String queryLocation) {
		this.queryLocation = queryLocation;
	}

	public Integer getQueryVictType() {
		return queryVictType;
	}

	public void setQueryVictType(Integer queryVictType) {
		this.queryVictType = queryVictType;
	}

	/**
	 * Returns the stored list itself, so additions made through the result alter this query.
	 */
	public List<String> getQueryClassIdList() {
		return queryClassIdList;
	}

	/**
	 * Stores the list by reference; null and an empty list are both accepted unchanged, and
	 * nothing in this class treats them differently.
	 */
	public void setQueryClassIdList(List<String> queryClassIdList) {
		this.queryClassIdList = queryClassIdList;
	}

	public Integer getIsTeacher() {
		return isTeacher;
	}

	public void setIsTeacher(Integer isTeacher) {
		this.isTeacher = isTeacher;
	}

	public String getTeacherId() {
		return teacherId;
	}

	public void setTeacherId(String teacherId) {
		this.teacherId = teacherId;
	}

	public Integer getQueryEntryState() {
		return queryEntryState;
	}

	public void setQueryEntryState(Integer queryEntryState) {
		this.queryEntryState = queryEntryState;
	}

	public Integer getQueryVerifyState() {
		return queryVerifyState;
	}

	public void setQueryVerifyState(Integer queryVerifyState) {
		this.queryVerifyState = queryVerifyState;
	}

	public Integer getQueryClassType() {
		return queryClassType;
	}

	public void setQueryClassType(Integer queryClassType) {
		this.queryClassType = queryClassType;
	}

	public List<String> getQueryOrgIdList() {
		return queryOrgIdList;
	}

	/**
	 * Like the other collection setters, this keeps the given list object rather than copying it,
	 * so reusing that list for another query shares the same contents.
	 */
	public void setQueryOrgIdList(List<String> queryOrgIdList) {
		this.queryOrgIdList = queryOrgIdList;
	}

	public String getQueryClassOrgName() {
		return queryClassOrgName;
	}

	public void setQueryClassOrgName(String queryClassOrgName) {
		this.queryClassOrgName = queryClassOrgName;
	}

	public Integer getQueryClassCheckState() {
		return queryClassCheckState;
	}

	public void setQueryClassCheckState(Integer queryClassCheckState) {
		this.queryClassCheckState = queryClassCheckState;
	}

	public String getLabelCode() {
		return labelCode;
	}

	public void setLabelCode(String labelCode) {
		this.labelCode = labelCode;
	}

	public String[] getQueryNotClassIdList() {
		return queryNotClassIdList;
	}

	/**
	 * Takes a String array, not a List, and stores it by reference in the same way as
	 * queryClassState.
	 */
	public void setQueryNotClassIdList(String[] queryNotClassIdList) {
		this.queryNotClassIdList = queryNotClassIdList;
	}

	public String getQueryLabelId() {
		return queryLabelId;
	}

	public void setQueryLabelId(String queryLabelId) {
		this.queryLabelId = queryLabelId;
	}

	public String getQueryNoLabelId() {
		return queryNoLabelId;
	}

	public void setQueryNoLabelId(String queryNoLabelId) {
		this.queryNoLabelId = queryNoLabelId;
	}

	public Integer getQueryEntryMode() {
		return queryEntryMode;
	}

	public void setQueryEntryMode(Integer queryEntryMode) {
		this.queryEntryMode = queryEntryMode;
	}

	public Integer getQueryNeedRangeState() {
		return queryNeedRangeState;
	}

	public void setQueryNeedRangeState(Integer queryNeedRangeState) {
		this.queryNeedRangeState = queryNeedRangeState;
	}

	/**
	 * Boxed, so null and zero are distinct values for whatever consumes this query.
	 */
	public Integer getQueryCount() {
		return queryCount;
	}

	public void setQueryCount(Integer queryCount) {
		this.queryCount = queryCount;
	}

	public Integer getQuerySingleClassState() {
		return querySingleClassState;
	}

	public void setQuerySingleClassState(Integer querySingleClassState) {
		this.querySingleClassState = querySingleClassState;
	}

	public Integer getIsClassManager() {
		return isClassManager;
	}

	public void setIsClassManager(Integer isClassManager) {
		this.isClassManager = isClassManager;
	}

	public Integer getQueryIsEnterprise() {
		return queryIsEnterprise;
	}

	public void setQueryIsEnterprise(Integer queryIsEnterprise) {
		this.queryIsEnterprise = queryIsEnterprise;
	}

	public String getQueryCertificateStuId() {
		return queryCertificateStuId;
	}

	public void setQueryCertificateStuId(String queryCertificateStuId) {
		this.queryCertificateStuId = queryCertificateStuId;
	}

    public Integer getQueryData() {
        return queryData;
    }

    public void setQueryData(Integer queryData) {
        this.queryData = queryData;
    }
}
