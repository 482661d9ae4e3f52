package org.solvera.components.statistic.pv.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.statistic.pv.bean.PvDayBean;
import org.solvera.components.statistic.pv.bean.PvDayQuery;
import org.solvera.components.statistic.pv.entity.PvDayEntity;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

@MybatisRepository("org.solvera.components.statistic.pv.dao.IPvDayDao")
public interface IPvDayDao {

	public void addPvDay(PvDayEntity pvDayEntity);

	public int updatePvDay(PvDayEntity pvDayEntity);

	/**
	 * Adds pvNumber to the row of the same year, month, day, client type and PV type; returns the
	 * rows found (0 when there is none).
	 */
	public int addPvNumber(PvDayEntity pvDayEntity);

	public int deletePvDay(@Param(value="ids") String[] pvDayIds);

	/**
	 * Single-row lookup; MyBatis fails if the query matches more than one row.
	 */
	public PvDayBean findPvDay(@Param(value="query")PvDayQuery pvDayQuery);

	public List<PvDayBean> findPvDayList(@Param(value="query")PvDayQuery pvDayQuery);

	public Long findIndexPvDay(@Param(value="query") PvDayQuery pvDayQuery);

}
