/*
 * Criteria for teaching resume lists: it adds a teacher id filter to the generic Query, typed to
 * TeachingResumeBean results.
 */
package org.solvera.components.gtteachers.teachingresume.bean;

import org.solvera.core.service.Query;

/**
 * @Description 教学简历信息表查询实体Query
 */
public class TeachingResumeQuery extends Query<TeachingResumeBean> {
	private String queryTeacherId;

	public String getQueryTeacherId() {
		return queryTeacherId;
	}

	public void setQueryTeacherId(String queryTeacherId) {
		this.queryTeacherId = queryTeacherId;
	}
}
