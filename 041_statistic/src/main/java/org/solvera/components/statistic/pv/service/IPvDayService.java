/*
 * Service over day rows: it accumulates, updates, deletes and finds them, and gathers statistics
 * from business services.
 */
package org.solvera.components.statistic.pv.service;

import java.util.List;
import java.util.Map;

import org.solvera.components.statistic.pv.bean.PvDayBean;
import org.solvera.components.statistic.pv.bean.PvDayQuery;

public interface IPvDayService {

	/**
	 * Adds the count into the matching day row or inserts a new row; the returned bean wraps the
	 * argument's entity.
	 */
	public PvDayBean addPvDay(PvDayBean bean);

	public int updatePvDay(PvDayBean bean);

	public int deletePvDay(String[] ids);

	public List<PvDayBean> findPvDayList(PvDayQuery query);

	/**
	 * 方法说明:根据查询条件查询对象
	 * @param query
	 * @return 返回查询对象
	 */
	public PvDayBean findPvDay(PvDayQuery query);

	public Long findIndexPvDay(PvDayQuery query);


	/**
	 * 方法说明:返回各个业务系统的统计信息
	 * @return 返回查询对象
	 */
	public List<Map<String,Object>> findBusinessCount();
}
