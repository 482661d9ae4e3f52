/*
 * Declares the persistence operations for requirements. The annotation gives it the same name
 * string that RequirementService's @Qualifier looks up, so the two strings must be changed
 * together. Every method declares throws Exception, so database failures reach the caller
 * unchanged.
 */
package org.solvera.components.missionhall.requirement.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.missionhall.requirement.bean.Requirement;
import org.solvera.components.missionhall.requirement.bean.RequirementQuery;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

@MybatisRepository("org.solvera.components.missionhall.requirement.dao.IRequirementDao")
public interface IRequirementDao {
	
	public void insert(Requirement requirement) throws Exception;
	
	public List<Requirement> listRequirementByPage(@Param("query")RequirementQuery query)throws Exception;

	public void delete(String requirement_id) throws Exception;

	public void update(Requirement requirement) throws Exception;

	public int countPriorityPublish() throws Exception;
	
	/**
	 * 增加抢单数量
	 * @param requirement_id
	 */
	public void increaseScrambleCount(String requirement_id) throws Exception;

	public Requirement find(String requirement_id)throws Exception;
}
