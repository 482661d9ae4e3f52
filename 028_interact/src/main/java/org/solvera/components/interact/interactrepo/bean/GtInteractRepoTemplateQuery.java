/*
 * Holds the filter values a caller can set on a Query typed to template beans: a template id, two
 * name values, an operator id, a template type and two check-state values. This class only stores
 * them; each is null until set, and how they are applied is up to the code that reads the query.
 */
package org.solvera.components.interact.interactrepo.bean;

import org.solvera.core.service.Query;

public class GtInteractRepoTemplateQuery extends Query<GtInteractRepoTemplateBean> {
    
	private String repoTemplateId;
	
	private String queryTemplateName;
	
	private String queryOperatorId;
	
	/**
	 * Boxed Integer, so an unset value is null rather than the zero an int would default to.
	 */
	private Integer queryCheckState;
	
	private Integer queryExceptCheckState;
	
	private Integer queryTemplateType;
	
	private String queryEqTplName;

	public String getQueryTemplateName() {
		return queryTemplateName;
	}

	public void setQueryTemplateName(String queryTemplateName) {
		this.queryTemplateName = queryTemplateName;
	}
	
	public String getRepoTemplateId() {
		return repoTemplateId;
	}

	public void setRepoTemplateId(String repoTemplateId) {
		this.repoTemplateId = repoTemplateId;
	}

	public String getQueryOperatorId() {
		return queryOperatorId;
	}

	public void setQueryOperatorId(String queryOperatorId) {
		this.queryOperatorId = queryOperatorId;
	}

	public Integer getQueryCheckState() {
		return queryCheckState;
	}

	public void setQueryCheckState(Integer queryCheckState) {
		this.queryCheckState = queryCheckState;
	}

	public Integer getQueryExceptCheckState() {
		return queryExceptCheckState;
	}

	public void setQueryExceptCheckState(Integer queryExceptCheckState) {
		this.queryExceptCheckState = queryExceptCheckState;
	}

	public Integer getQueryTemplateType() {
		return queryTemplateType;
	}

	public void setQueryTemplateType(Integer queryTemplateType) {
		this.queryTemplateType = queryTemplateType;
	}

	public String getQueryEqTplName() {
		return queryEqTplName;
	}

	public void setQueryEqTplName(String queryEqTplName) {
		this.queryEqTplName = queryEqTplName;
	}
	
}
