package org.solvera.components.datum.dadum.bean;

import org.solvera.core.service.Query;

/**
 * Filter fields shared by datum queries; T is the row type kept in the query's result list. The
 * states are Integer rather than int so each filter can stay unset as null.
 */
public abstract class DatumQueryBasic<T> extends Query<T> {

	/**
	 * 标题
	 */
	private String queryTitle;

	/**
	 * 作者
	 */
	private String queryOperator;

	/**
	 * 活动状态
	 */
	private Integer queryActiveState;
	
	/**
	 * 发布状态
	 */
	private Integer queryPublishState;

	/**
	 * @return the queryTitle
	 */
	public String getQueryTitle() {
		return queryTitle;
	}

	/**
	 * @param queryTitle the queryTitle to set
	 */
	public void setQueryTitle(String queryTitle) {
		this.queryTitle = queryTitle;
	}

	/**
	 * @return the queryOperator
	 */
	public String getQueryOperator() {
		return queryOperator;
	}

	/**
	 * @param queryOperator the queryOperator to set
	 */
	public void setQueryOperator(String queryOperator) {
		this.queryOperator = queryOperator;
	}

	/**
	 * @return the queryActiveState
	 */
	public Integer getQueryActiveState() {
		return queryActiveState;
	}

	/**
	 * @param queryActiveState the queryActiveState to set
	 */
	public void setQueryActiveState(Integer queryActiveState) {
		this.queryActiveState = queryActiveState;
	}

	/**
	 * @return the queryPublishState
	 */
	public Integer getQueryPublishState() {
		// Holds a PUBLISH_STATE_* code from DatumConstant: 1 published, 2 withdrawn.
		return queryPublishState;
	}

	/**
	 * @param queryPublishState the queryPublishState to set
	 */
	public void setQueryPublishState(Integer queryPublishState) {
		this.queryPublishState = queryPublishState;
	}
	
}
