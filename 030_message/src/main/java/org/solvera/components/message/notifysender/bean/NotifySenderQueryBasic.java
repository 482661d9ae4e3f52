/*
 * Abstract query base for senders, adding a unique-code filter to the generic Query it extends.
 */
package org.solvera.components.message.notifysender.bean;

import org.solvera.core.service.Query;

public abstract class NotifySenderQueryBasic<T> extends Query<T>{
	private String queryUniqueCode;

	public String getQueryUniqueCode() {
		return queryUniqueCode;
	}

	public void setQueryUniqueCode(String queryUniqueCode) {
		this.queryUniqueCode = queryUniqueCode;
	}
	
}
