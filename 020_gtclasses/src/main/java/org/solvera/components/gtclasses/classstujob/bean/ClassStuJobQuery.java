/*
 * Filter criteria for the paged student-submission listing. ClassStuJobServiceImpl passes it
 * unchanged to IClassStuJobDao, where the mapping statements see it under the parameter name
 * "query". It extends Query typed on ClassStuJobBean, the row type the listing returns.
 */
package org.solvera.components.gtclasses.classstujob.bean;

import org.solvera.core.service.Query;

public class ClassStuJobQuery extends Query<ClassStuJobBean>
{
	/**
	 * 作业id
	 */
	private String queryJobId;

	/**
	 * 班级id
	 */
	private String queryClassId;
	/**
	 * 学生名称
	 */
	private String queryUserName;
	
	/**
	 * An Integer rather than an int, so it can stay null when no single state is given.
	 */
	private Integer queryHomeworkState;

	/**
	 * Holds several state codes at once, for example {1, 2} for submitted and reviewed work,
	 * beside the single-state field above.
	 */
	private Integer[] queryHomeworkStates;

	public String getQueryJobId() {
		return queryJobId;
	}

	public void setQueryJobId(String queryJobId) {
		this.queryJobId = queryJobId;
	}
	
	public String getQueryClassId() {
		return queryClassId;
	}

	public void setQueryClassId(String queryClassId) {
		this.queryClassId = queryClassId;
	}

	public String getQueryUserName() {
		return queryUserName;
	}

	public void setQueryUserName(String queryUserName) {
		this.queryUserName = queryUserName;
	}


	public Integer getQueryHomeworkState() {
		return queryHomeworkState;
	}

	public void setQueryHomeworkState(Integer queryHomeworkState) {
		this.queryHomeworkState = queryHomeworkState;
	}

	public Integer[] getQueryHomeworkStates() {
		return queryHomeworkStates;
	}

	public void setQueryHomeworkStates(Integer[] queryHomeworkStates) {
		this.queryHomeworkStates = queryHomeworkStates;
	}
}
