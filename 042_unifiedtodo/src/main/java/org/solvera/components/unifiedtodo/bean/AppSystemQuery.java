/*
 * Search form for AppSystem records: it extends Query parameterized with AppSystem and holds one
 * search_ field per AppSystem field. It only stores values and applies none of them itself, so
 * filtering depends on whatever reads these getters.
 */
package org.solvera.components.unifiedtodo.bean;

import org.solvera.core.service.Query;

/**
 * <p>Description: [统一待办来源应用系统] </p>
 */
public class AppSystemQuery extends Query<AppSystem> {

	private String search_system_id;

	private String search_system_name;

	/**
	 * An Integer rather than int, so it starts as null until set, matching the boxed system_state
	 * it mirrors.
	 */
	private Integer search_system_state;

	private String search_memo;

	private String search_system_type;

	private String search_system_domain;

	
	public String getSearch_system_id() {
		return search_system_id;
	}

	public void setSearch_system_id(String search_system_id) {
		this.search_system_id = search_system_id;
	}

	public String getSearch_system_name() {
		return search_system_name;
	}

	public void setSearch_system_name(String search_system_name) {
		this.search_system_name = search_system_name;
	}

	

	public Integer getSearch_system_state() {
		return search_system_state;
	}

	public void setSearch_system_state(Integer search_system_state) {
		this.search_system_state = search_system_state;
	}

	public String getSearch_memo() {
		return search_memo;
	}

	public void setSearch_memo(String search_memo) {
		this.search_memo = search_memo;
	}

	public String getSearch_system_type() {
		return search_system_type;
	}

	public void setSearch_system_type(String search_system_type) {
		this.search_system_type = search_system_type;
	}

	public String getSearch_system_domain() {
		return search_system_domain;
	}

	/**
	 * Stored as given; no trimming or validation happens here.
	 */
	public void setSearch_system_domain(String search_system_domain) {
		this.search_system_domain = search_system_domain;
	}

}
