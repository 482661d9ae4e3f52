/*
 * Holds filter and export options for listing user checks, typed to UserCheckBean through
 * AbstractUserFieldQuery. Every field is a plain property with a getter and setter and no default.
 * Unset filters stay null. Nothing here validates, parses or combines the values.
 */
package org.solvera.components.gtchecks.usercheck.bean;

import java.util.Date;

import org.solvera.components.userinfo.baseuser.ext.AbstractUserFieldQuery;

/**
 * @Description: 用户考核查询类
 */
public class UserCheckQuery extends AbstractUserFieldQuery<UserCheckBean>{
	// 考核流程查询条件
	private Integer userCheckQueryState;
	// 查询条件——考核id
	private Integer checkId;
	// 指标通过情况
	private Integer queryPassState;
	// 用户考核激活状态
	private Integer queryUserCheckActiveState;
	//用户姓名查询条件
	private String queryUserName;
	//用户职称查询条件
	private String queryProfessionalLevel;
	//查询获得时间段
	private Date queryBeginTime;
	/**
	 * Pairs with queryBeginTime to form the time window. Neither bound is checked against the
	 * other or filled in when missing.
	 */
	private Date queryEndTime;
	/**
	 * Unlike most filters it has no query prefix, as do checkId and checkProgress.
	 */
	private String userId;
	// 封装查询条件
	private String queryUserFieldJson;
	//用户导出字段
	private String[] downloadField;
	// 考核状态
	private String queryUserCheckState;
	//查询的所属单位编码
	private String queryScopeCode;
	//查询所属单位是否包含子集
	private Integer queryIsChild;
	//进度
	private String checkProgress;
	//考核进度查询条件
	private String queryUserCheckStateName;
	//考核时间
	private String queryCheckDateStr;

	/**
	 * An Integer filter, kept separate from the String queryUserCheckState and
	 * queryUserCheckStateName. Setting one never changes the others.
	 */
	public Integer getUserCheckQueryState() {
		return userCheckQueryState;
	}



	public void setUserCheckQueryState(Integer userCheckQueryState) {
		this.userCheckQueryState = userCheckQueryState;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getCheckProgress() {
		return checkProgress;
	}

	public void setCheckProgress(String checkProgress) {
		this.checkProgress = checkProgress;
	}

	/**
	 * Null when the request names no check.
	 */
	public Integer getCheckId() {

		return checkId;
	}

	public void setCheckId(Integer checkId) {
		this.checkId = checkId;
	}

	/**
	 * Filters on the same pass state that UserCheckBean reads from its entity.
	 */
	public Integer getQueryPassState() {
		return queryPassState;
	}

	public void setQueryPassState(Integer queryPassState) {
		this.queryPassState = queryPassState;
	}

	public Integer getQueryUserCheckActiveState() {

		return queryUserCheckActiveState;
	}

	public void setQueryUserCheckActiveState(Integer queryUserCheckActiveState) {
		this.queryUserCheckActiveState = queryUserCheckActiveState;
	}

	public String getQueryUserName() {
		return queryUserName;
	}

	public void setQueryUserName(String queryUserName) {
		this.queryUserName = queryUserName;
	}

	public String getQueryProfessionalLevel() {
		return queryProfessionalLevel;
	}

	public void setQueryProfessionalLevel(String queryProfessionalLevel) {
		this.queryProfessionalLevel = queryProfessionalLevel;
	}

	/**
	 * Bound as a Date. Under a yyyy-MM-dd binder it carries no time of day.
	 */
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

	public String getQueryUserCheckState() {
		return queryUserCheckState;
	}

	public void setQueryUserCheckState(String queryUserCheckState) {
		this.queryUserCheckState = queryUserCheckState;
	}

	/**
	 * Used together with queryIsChild, which says whether units below this code are included.
	 */
	public String getQueryScopeCode() {
		return queryScopeCode;
	}

	public void setQueryScopeCode(String queryScopeCode) {
		this.queryScopeCode = queryScopeCode;
	}

	/**
	 * An Integer flag rather than a boolean, so it can also be null when unset.
	 */
	public Integer getQueryIsChild() {
		return queryIsChild;
	}

	public void setQueryIsChild(Integer queryIsChild) {
		this.queryIsChild = queryIsChild;
	}

	public String getQueryUserCheckStateName() {
		return queryUserCheckStateName;
	}

	public void setQueryUserCheckStateName(String queryUserCheckStateName) {
		this.queryUserCheckStateName = queryUserCheckStateName;
	}

	/**
	 * Held as raw text, separate from the Date window above. No parsing happens here.
	 */
	public String getQueryCheckDateStr() {
		return queryCheckDateStr;
	}

	public void setQueryCheckDateStr(String queryCheckDateStr) {
		this.queryCheckDateStr = queryCheckDateStr;
	}

	/**
	 * The JSON string is stored as given and not parsed in this class.
	 */
	public String getQueryUserFieldJson() {
		return queryUserFieldJson;
	}

	public void setQueryUserFieldJson(String queryUserFieldJson) {
		this.queryUserFieldJson = queryUserFieldJson;
	}

	/**
	 * Returns the stored array itself, so a caller that edits it changes this query. The setter
	 * likewise keeps the caller's array.
	 */
	public String[] getDownloadField() {
		return downloadField;
	}

	public void setDownloadField(String[] downloadField) {
		this.downloadField = downloadField;
	}
}
