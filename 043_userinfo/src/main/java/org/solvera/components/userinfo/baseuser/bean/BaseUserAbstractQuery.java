/*
 * Holds optional filter values for user lookups as plain fields with getters and setters, on top
 * of the generic Query base typed by the result class. Subclasses such as BaseUserQuery fix that
 * result type. Nothing here checks or combines the values, so how each one narrows a search is
 * decided wherever the query is read. Every field starts as null, meaning unset.
 */
package org.solvera.components.userinfo.baseuser.bean;

import org.solvera.core.service.Query;

/**
 * 基础用户抽象接收类
 * 用于接收添加条件参数的类
 */
public abstract class BaseUserAbstractQuery<T> extends Query<T>{
	//返回的用户信息id
	private String userId;
	
	/**
	 * Several user ids to match at once, kept apart from the single queryUserId; both can be set
	 * together.
	 */
	private String[] queryUserIds;
	
	//用户id
	private String queryUserId;
	
	//用户状态
	private Integer queryUserState;
	
	//用户类型
	private String queryUserType;
	
	//查询的名称姓名
	private String queryName;
	
	/**
	 * Independent of queryName and queryAccountId; none of the three is derived from another.
	 */
	private String queryUserName;
	
	//查询的性别
	private Integer queryGender;
	
	//用户手机号码
	private String queryMobilePhone;
	
	//查询的email
	private String queryEmail;
	
	//用户身份证
	private String queryIdCardNum;
	
	//查询的所属公司
	private String queryCompany;
	
	//查询的用户名
	private String queryAccountId;
	
	//第三方的用户id
	private String queryUserIdCode;
	
	//用户职业层级  根据用户类型可以有多个 对于学生来说
	private String[] queryProfessionalLevel;

	//用户的组织来源
	private String queryOrgSrcId;

	/**
	 * Integer flag matching the phoneIsBind value that UserResult reads from the entity; null
	 * leaves it unset.
	 */
	private Integer queryPhoneIsBind;

	public String getQueryUserId() {
		return queryUserId;
	}
	
	public void setQueryUserId(String queryUserId) {
		this.queryUserId = queryUserId;
	}

	public Integer getQueryUserState() {
		return queryUserState;
	}

	public void setQueryUserState(Integer queryUserState) {
		this.queryUserState = queryUserState;
	}

	public String getQueryUserType() {
		return queryUserType;
	}

	public void setQueryUserType(String queryUserType) {
		this.queryUserType = queryUserType;
	}

	public String getQueryName() {
		return queryName;
	}

	public void setQueryName(String queryName) {
		this.queryName = queryName;
	}

	public Integer getQueryGender() {
		return queryGender;
	}

	public void setQueryGender(Integer queryGender) {
		this.queryGender = queryGender;
	}

	public String getQueryMobilePhone() {
		return queryMobilePhone;
	}

	public void setQueryMobilePhone(String queryMobilePhone) {
		this.queryMobilePhone = queryMobilePhone;
	}

	public String getQueryEmail() {
		return queryEmail;
	}

	public void setQueryEmail(String queryEmail) {
		this.queryEmail = queryEmail;
	}

	public String getQueryIdCardNum() {
		return queryIdCardNum;
	}

	public void setQueryIdCardNum(String queryIdCardNum) {
		this.queryIdCardNum = queryIdCardNum;
	}

	public String getQueryCompany() {
		return queryCompany;
	}

	public void setQueryCompany(String queryCompany) {
		this.queryCompany = queryCompany;
	}

	/**
	 * Unlike the query-prefixed fields, userId is stored and returned unchanged under a plain
	 * name.
	 */
	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getQueryAccountId() {
		return queryAccountId;
	}

	public void setQueryAccountId(String queryAccountId) {
		this.queryAccountId = queryAccountId;
	}

	/**
	 * Returns the stored array itself, so a caller's edits to it change this query.
	 */
	public String[] getQueryUserIds() {
		return queryUserIds;
	}

	/**
	 * Keeps the caller's array without copying it; later edits to that array change the filter.
	 */
	public void setQueryUserIds(String[] queryUserIds) {
		this.queryUserIds = queryUserIds;
	}

	public String getQueryUserIdCode() {
		return queryUserIdCode;
	}

	public void setQueryUserIdCode(String queryUserIdCode) {
		this.queryUserIdCode = queryUserIdCode;
	}

	public String getQueryOrgSrcId() {
		return queryOrgSrcId;
	}

	public void setQueryOrgSrcId(String queryOrgSrcId) {
		this.queryOrgSrcId = queryOrgSrcId;
	}

	public String[] getQueryProfessionalLevel() {
		return queryProfessionalLevel;
	}

	/**
	 * Stores the array as given, which per its field comment may hold several levels for one user
	 * type.
	 */
	public void setQueryProfessionalLevel(String[] queryProfessionalLevel) {
		this.queryProfessionalLevel = queryProfessionalLevel;
	}

	public Integer getQueryPhoneIsBind() {
		return queryPhoneIsBind;
	}

	public void setQueryPhoneIsBind(Integer queryPhoneIsBind) {
		this.queryPhoneIsBind = queryPhoneIsBind;
	}

	public String getQueryUserName() {
		return queryUserName;
	}

	public void setQueryUserName(String queryUserName) {
		this.queryUserName = queryUserName;
	}
}
