/*
 * Abstract query base that adds two optional filters, a unique code and a type, to the generic
 * Query; its type parameter is named NotifyModel, so inside this class that name is a type
 * variable.
 */
package org.solvera.components.message.notifymodel.bean;

import org.solvera.core.service.Query;

public abstract class NotifyModelQueryBasic<NotifyModel> extends Query<NotifyModel> {
	private String queryUniqueCode;
	private Integer queryType;

	public String getQueryUniqueCode() {
        return queryUniqueCode;
    }

    public void setQueryUniqueCode(String queryUniqueCode) {
        this.queryUniqueCode = queryUniqueCode;
    }

    public Integer getQueryType() {
		return queryType;
	}

	public void setQueryType(Integer queryType) {
		this.queryType = queryType;
	}

}
