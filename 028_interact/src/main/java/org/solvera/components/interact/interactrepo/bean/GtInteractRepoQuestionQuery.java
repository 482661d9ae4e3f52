/*
 * Holds three filter values, a question id, a template id and a question name, for a Query typed
 * to question beans; this class only stores them, and each stays null until its setter is called.
 */
package org.solvera.components.interact.interactrepo.bean;

import org.solvera.core.service.Query;

public class GtInteractRepoQuestionQuery extends Query<GtInteractRepoQuestionBean> {
    private String repoQuestionId;
    
    private String queryTemplateId;
    
    private String queryQuestionName;

	public String getQueryQuestionName() {
		return queryQuestionName;
	}

	public void setQueryQuestionName(String queryQuestionName) {
		this.queryQuestionName = queryQuestionName;
	}

	public String getQueryTemplateId() {
		return queryTemplateId;
	}

	public void setQueryTemplateId(String queryTemplateId) {
		this.queryTemplateId = queryTemplateId;
	}

	public String getRepoQuestionId() {
		return repoQuestionId;
	}

	public void setRepoQuestionId(String repoQuestionId) {
		this.repoQuestionId = repoQuestionId;
	}
}
