/*
 * Lists the requirement operations offered to callers; the method set and signatures match
 * IRequirementDao one for one, so a method added to either usually needs adding to the other and
 * to RequirementService.
 */
package org.solvera.components.missionhall.requirement.service;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.missionhall.requirement.bean.Requirement;
import org.solvera.components.missionhall.requirement.bean.RequirementQuery;

public interface IRequirementService {
	
	public void insert(Requirement requirement) throws Exception;
	
	public List<Requirement> listRequirementByPage(@Param("query")RequirementQuery query)throws Exception;

	public void delete(String requirement_id) throws Exception;

	public void update(Requirement requirement) throws Exception;

	public int countPriorityPublish() throws Exception;
	
	public void increaseScrambleCount(String requirement_id) throws Exception;

	public Requirement find(String requirement_id)throws Exception;
}
