/*
 * Paging query for opinions. getListBySubject fills it with a subject's cycle ids, hands it to the
 * DAO as "query", and stores the resulting page back in the same object.
 */
package org.solvera.components.gtaudit.bean;

import org.solvera.core.service.Query;

public class OpinionsBeanQuery extends Query<OpinionsBean> {

	/*审核周期ID*/
	private String[] search_audit_cycle_ids;
	/*操作名称*/
	private String search_action_name;
	public String[] getSearch_audit_cycle_ids() {
		return search_audit_cycle_ids;
	}
	/**
	 * Set from the list of ids for every cycle of one subject and audit type.
	 */
	public void setSearch_audit_cycle_ids(String[] search_audit_cycle_ids) {
		this.search_audit_cycle_ids = search_audit_cycle_ids;
	}
	public String getSearch_action_name() {
		return search_action_name;
	}
	public void setSearch_action_name(String search_action_name) {
		this.search_action_name = search_action_name;
	}


}
