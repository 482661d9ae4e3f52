/*
 * Carries filter values for a Query typed to CountCheckBean results: check name, publish state,
 * active state, check id and check progress. It only holds them; how each is applied depends on
 * the code that runs the query.
 */
package org.solvera.components.gtchecks.countcheck.bean;

import org.solvera.core.service.Query;

public class CountCheckQuery extends Query<CountCheckBean> {
	private String queryCheckName;
	//考核发布状态:0=未发布,1=已发布
	private Integer queryCheckPublishState;
	//考核生效状态:0=未生效,1=正在生效,2=已失效
	private Integer queryActiveState;

	/**
	 * checkId and checkProgress are plain strings with no fixed set of values declared here.
	 */
	private String checkId;
	private String checkProgress;

	public String getQueryCheckName() {
		return queryCheckName;
	}

	public void setQueryCheckName(String queryCheckName) {
		this.queryCheckName = queryCheckName;
	}

	public Integer getQueryCheckPublishState() {
		return queryCheckPublishState;
	}

	public void setQueryCheckPublishState(Integer queryCheckPublishState) {
		this.queryCheckPublishState = queryCheckPublishState;
	}

	public Integer getQueryActiveState() {
		return queryActiveState;
	}

	public void setQueryActiveState(Integer queryActiveState) {
		this.queryActiveState = queryActiveState;
	}

	public String getCheckId() {
		return checkId;
	}

	public void setCheckId(String checkId) {
		this.checkId = checkId;
	}

	public String getCheckProgress() {
		return checkProgress;
	}

	public void setCheckProgress(String checkProgress) {
		this.checkProgress = checkProgress;
	}

}
