/*
 * Holds the filters for class-enterprise link searches, extending the shared Query base typed to
 * ClassEnterprise. Class and enterprise ids narrow to specific links, while the two name fields
 * are marked as fuzzy matches; the mapper statements reading them decide how each is applied.
 */
package org.solvera.components.gtclasses.classenterprise.bean;

import org.solvera.core.service.Query;

public class ClassEnterpriseQuery extends Query<ClassEnterprise>{
	//班级id
	private String queryClassId;
	//企业id
	private String queryEnterpriseId;
	//企业名称 模糊查询
	private String queryEnterpriseName;
	//班级名称 模糊查询
	private String queryClassName;
	public String getQueryClassId() {
		return queryClassId;
	}
	public void setQueryClassId(String queryClassId) {
		this.queryClassId = queryClassId;
	}
	public String getQueryEnterpriseId() {
		return queryEnterpriseId;
	}
	public void setQueryEnterpriseId(String queryEnterpriseId) {
		this.queryEnterpriseId = queryEnterpriseId;
	}
	public String getQueryEnterpriseName() {
		return queryEnterpriseName;
	}
	public void setQueryEnterpriseName(String queryEnterpriseName) {
		this.queryEnterpriseName = queryEnterpriseName;
	}
	public String getQueryClassName() {
		return queryClassName;
	}
	public void setQueryClassName(String queryClassName) {
		this.queryClassName = queryClassName;
	}
	
}
