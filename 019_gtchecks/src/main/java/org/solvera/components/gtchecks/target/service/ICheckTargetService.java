/*
 * Declares the operations on check targets: single and bulk insert, update, delete by ids or by
 * check id, and lookups by query object or by check id. Two older lookups remain, marked
 * deprecated.
 */
package org.solvera.components.gtchecks.target.service;

import java.util.List;

import org.solvera.components.gtchecks.target.bean.CheckTargetBean;
import org.solvera.components.gtchecks.target.bean.CheckTargetQuery;

public interface ICheckTargetService {

	public CheckTargetBean addCheckTarget(CheckTargetBean checkTarget);

	/**
	 * Replaces every target of the given check: the existing ones are deleted, then a root target
	 * is created with the list entries as its children, each saved with its ranges.
	 */
	void addCheckTarget(List<CheckTargetBean> list, Integer checkId);

	public int updateCheckTarget(CheckTargetBean checkTarget);
	
	public int deleteCheckTarget(String[] checkTargetIds);

	/**
	 * 根据考核项id 查询父考核目标
	 * @param checkId
	 * @return
	 */
	@Deprecated
	List<CheckTargetBean> findParCheckTargetList(Integer checkId);

	/**
	 * 根据目标id， 查询父目标下的子目标
	 * @param targetId
	 * @return
	 */
	@Deprecated
	List<CheckTargetBean> findParCheckTargetListByParTargetId(Integer targetId);

	/**
	 * Passes the caller's query to the DAO without changing it.
	 */
	List<CheckTargetBean> findCheckTargetList(CheckTargetQuery checkTargetQuery);
	
	List<CheckTargetBean> findCheckTargetList(Integer checkId);

	/**
	 * 根据考核项ID 删除目标
	 * @param checkId
	 */
	void deleteCheckTargetByCheckId(Integer checkId);
}
