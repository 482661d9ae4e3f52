/*
 * Query parameters for check stream lookups: a check id filter and a related template id filter
 * added to the generic Query base, which is typed on InteractRepoCheckstreamBean; both fields are
 * plain holders.
 */
package org.solvera.components.interact.interactrepocheckstream.bean;

import org.solvera.core.service.Query;

public class InteractRepoCheckstreamQuery extends Query<InteractRepoCheckstreamBean> {

	private String interactRepoCheckId;//审核ID
	private String queryRepoTemplateId;//关联模板ID
	
	public String getInteractRepoCheckId() {
		return interactRepoCheckId;
	}
	public void setInteractRepoCheckId(String interactRepoCheckId) {
		this.interactRepoCheckId = interactRepoCheckId;
	}
	public String getQueryRepoTemplateId() {
		return queryRepoTemplateId;
	}
	public void setQueryRepoTemplateId(String queryRepoTemplateId) {
		this.queryRepoTemplateId = queryRepoTemplateId;
	}

}
