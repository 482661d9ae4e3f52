/*
 * Holds an option id and a question id that a caller can set as filters on a Query typed to option
 * beans; this class only stores them and reads neither.
 */
package org.solvera.components.interact.interactrepo.bean;

import org.solvera.core.service.Query;

public class GtInteractRepoOptionQuery extends Query<GtInteractRepoOptionBean> {
    private String repoOptionId;
    
    private String queryQuestionId;

	public String getQueryQuestionId() {
		return queryQuestionId;
	}

	public void setQueryQuestionId(String queryQuestionId) {
		this.queryQuestionId = queryQuestionId;
	}

	public String getRepoOptionId() {
		return repoOptionId;
	}

	public void setRepoOptionId(String repoOptionId) {
		this.repoOptionId = repoOptionId;
	}
}
