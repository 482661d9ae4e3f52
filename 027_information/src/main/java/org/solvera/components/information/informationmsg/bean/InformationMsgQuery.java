/*
 * Carries the filters for the paged comment list and, through the inherited Query result list, the
 * rows found. The DAO receives it under the parameter name query.
 */
package org.solvera.components.information.informationmsg.bean;

import org.solvera.core.service.Query;

public class InformationMsgQuery extends Query<InformationMsgBean>
{
	private String msgId;

	private Integer isAdmin;
	
	private String queryUserId;
	
	private String queryInformationId;
	
	private String queryTitle;
	
	/**
	 * Held as a String, unlike the Integer msgState on the bean, so any conversion is left to the
	 * consumer.
	 */
	private String queryMsgState;
	
	public String getMsgId()
	{
		return msgId;
	}

	public void setMsgId(String msgId)
	{
		this.msgId = msgId;
	}

	public Integer getIsAdmin()
	{
		return isAdmin;
	}

	public void setIsAdmin(Integer isAdmin)
	{
		this.isAdmin = isAdmin;
	}

	public String getQueryUserId()
	{
		return queryUserId;
	}

	public void setQueryUserId(String queryUserId)
	{
		this.queryUserId = queryUserId;
	}

	public String getQueryInformationId()
	{
		return queryInformationId;
	}

	public void setQueryInformationId(String queryInformationId)
	{
		this.queryInformationId = queryInformationId;
	}

	public String getQueryTitle()
	{
		return queryTitle;
	}

	public void setQueryTitle(String queryTitle)
	{
		this.queryTitle = queryTitle;
	}

	public String getQueryMsgState()
	{
		return queryMsgState;
	}

	public void setQueryMsgState(String queryMsgState)
	{
		this.queryMsgState = queryMsgState;
	}
}
