/*
 * Holds one extension-field condition of a user query: the config code it refers to, a value to
 * match, an optional begin and end date pair, and a numeric column type. AbstractUserFieldQuery
 * builds a list of these from its JSON string.
 */
package org.solvera.components.userinfo.baseuser.ext;

/**
 * @Title: 用户查询时扩展字段
 */
public class UserField {

	//关联配置表code
	private String queryColumnCode;
	//查询字段
    private String queryColumnValue;
	//日期查询起止
    private String queryBeginDate;
	private String queryEndDate;
    /**
     * Integer rather than int, so a condition without a type keeps null here.
     */
    private Integer queryColumnType;

 	public String getQueryColumnCode() {
 		return queryColumnCode;
 	}
 	public void setQueryColumnCode(String queryColumnCode) {
 		this.queryColumnCode = queryColumnCode;
 	}
	public String getQueryColumnValue() {
		return queryColumnValue;
	}
	public void setQueryColumnValue(String queryColumnValue) {
		this.queryColumnValue = queryColumnValue;
	}
	
	public Integer getQueryColumnType() {
		return queryColumnType;
	}
	public void setQueryColumnType(Integer queryColumnType) {
		this.queryColumnType = queryColumnType;
	}
	public String getQueryBeginDate() {
		return queryBeginDate;
	}
	public void setQueryBeginDate(String queryBeginDate) {
		this.queryBeginDate = queryBeginDate;
	}
	public String getQueryEndDate() {
		return queryEndDate;
	}
	public void setQueryEndDate(String queryEndDate) {
		this.queryEndDate = queryEndDate;
	}
}
