/*
 * MyBatis mapper for stored hall requirements. It covers insert, paged listing by query, lookup
 * and delete by id, full update, a count used for priority publishing, and an in-place increment
 * of the participant count. Its registered name is the one the service's @Qualifier refers to, so
 * the two must stay identical.
 */
package org.solvera.components.missionhall.requirement.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.missionhall.requirement.bean.HallRequirement;
import org.solvera.components.missionhall.requirement.bean.HallRequirementQuery;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

/**
 * @Description 任务需求Dao
 */
@MybatisRepository("org.solvera.components.missionhall.requirement.dao.IHallRequirementDao")
public interface IHallRequirementDao {
	//新增任务需求
	public void insert(HallRequirement hallRequirement);
	//查找需求列表
	public List<HallRequirement> listRequirementByPage(@Param("query")HallRequirementQuery query);
	
	/**
	 * Removes the requirement with this id; the method returns nothing, so callers cannot tell
	 * whether a row matched.
	 */
	public void delete(String requirement_id);
	
	public void update(HallRequirement hallRequirement);
	
	/**
	 * Returns a plain int count with no filter argument.
	 */
	public int countPriorityPublish();
	
	/**
	 * Updates the stored count by id rather than writing a value taken from a bean.
	 */
	public void increaseScrambleCount(String requirement_id);
	
	public HallRequirement find(String requirement_id);
}
