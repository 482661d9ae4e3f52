/*
 * Filter values for listing class learning resources. The service passes this object unchanged to
 * the DAO's paged list query, which receives it under the parameter name "query", so the mapper
 * reads these fields through that name. The bean type argument ties the query to
 * ClassLearnResourceBean results.
 */
package org.solvera.components.gtclasses.learnresource.bean;

import org.solvera.core.service.Query;

public class ClassLearnResourceQuery extends Query<ClassLearnResourceBean> {
	
	/**
	 * Unlike the other filters, this one has no "query" prefix, so mapper expressions must use
	 * this exact name.
	 */
	private String resourceId;
	
	private String queryTitle;
	
	private String queryClassId;//班级id
	
	private String queryEventId;//活动id
	
	/**
	 * Integer rather than int, so it can be left unset (null), unlike a primitive field that would
	 * default to 0.
	 */
	private Integer queryResResType;//微资源来源
	
	private String queryCourseId; //关联课程id
	
	private String queryResResId; //微资源id
	
	/**
	 * An Integer flag, like queryResResType, so null stays distinct from any set value.
	 */
	private Integer queryIsSuccess; //是否成功
	
	public Integer getQueryIsSuccess() {
		return queryIsSuccess;
	}

	public void setQueryIsSuccess(Integer queryIsSuccess) {
		this.queryIsSuccess = queryIsSuccess;
	}

	public String getQueryCourseId() {
		return queryCourseId;
	}

	public void setQueryCourseId(String queryCourseId) {
		this.queryCourseId = queryCourseId;
	}

	public String getQueryTitle() {
		return queryTitle;
	}

	public void setQueryTitle(String queryTitle) {
		this.queryTitle = queryTitle;
	}

	public String getResourceId() {
		return resourceId;
	}

	public void setResourceId(String resourceId) {
		this.resourceId = resourceId;
	}

	public String getQueryClassId() {
		return queryClassId;
	}

	public void setQueryClassId(String queryClassId) {
		this.queryClassId = queryClassId;
	}

	public String getQueryEventId() {
		return queryEventId;
	}

	public void setQueryEventId(String queryEventId) {
		this.queryEventId = queryEventId;
	}

	public Integer getQueryResResType() {
		return queryResResType;
	}

	public void setQueryResResType(Integer queryResResType) {
		this.queryResResType = queryResResType;
	}

	public String getQueryResResId() {
		return queryResResId;
	}

	public void setQueryResResId(String queryResResId) {
		this.queryResResId = queryResResId;
	}
}
