/*
 * Service contract for hall requirements. It forwards storage operations to the DAO and adds
 * updatePriorityPublish, which turns priority entries back into normal ones after a time limit.
 */
package org.solvera.components.missionhall.requirement.service;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.missionhall.requirement.bean.HallRequirement;
import org.solvera.components.missionhall.requirement.bean.HallRequirementQuery;

/**
 * @Description 任务需求Service
 */

public interface IHallRequirementService {
	
	public void insert(HallRequirement hallRequirement);
	
	public List<HallRequirement> listRequirementByPage(@Param("query")HallRequirementQuery query);
	
	public void delete(String requirement_id);
	
	public void update(HallRequirement hallRequirement);
	
	//优先发布
	public int countPriorityPublish();
	//参与抢单人数+1
	public void increaseScrambleCount(String requirement_id);
	
	/**
	 * Looks up one requirement by its id.
	 */
	public HallRequirement find(String requirement_id);
	
	/**
	 * limit_hour is in hours and is measured from each entry's publish_time; entries past that
	 * window have their priority flag set to 0.
	 */
	public void updatePriorityPublish(long limit_hour);
}
