/*
 * Paged dictionary query that carries an optional code filter and an optional key filter; both
 * stay null unless set.
 */
package org.solvera.components.securityworkbench.dict.bean.dto;

import org.solvera.core.service.Query;

/**
 * 字典查询条件
 */
public class DictQuery extends Query<DictDto> {

	private String queryDictCode;

	private String queryDictKey;

	public String getQueryDictCode() {
		return queryDictCode;
	}

	public void setQueryDictCode(String queryDictCode) {
		this.queryDictCode = queryDictCode;
	}

	public String getQueryDictKey() {
		return queryDictKey;
	}

	public void setQueryDictKey(String queryDictKey) {
		this.queryDictKey = queryDictKey;
	}
}
