/*
 * Declares the MyBatis mapper calls for requirement records: plain CRUD, a basic read next to the
 * full read, a paged list driven by a RequirementQuery bound as query, and two state changes.
 */
package org.solvera.components.gtrequires.requirement.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.gtrequires.requirement.bean.Requirement;
import org.solvera.components.gtrequires.requirement.bean.RequirementQuery;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

/**
 * @Title: 需求接口类
 */
@MybatisRepository("org.solvera.components.gtrequires.requirement.dao.IRequirementDao")
public interface IRequirementDao {
	/**
	 * @Title: 新增需求方法
	 * @param requirement
	 */
	public void add(Requirement requirement);

	public void update(Requirement requirement);

	public void delete(@Param("requirement_id") String requirement_id);

	public Requirement get(@Param("requirement_id") String requirement_id);
	
	public Requirement getRequireBasic(@Param("requirement_id") String requirement_id);
	
	public List<Requirement> getMyRequireByPage(@Param("query") RequirementQuery requirementQuery);
	
	/**
	 * RequirementServiceImpl.updateState passes null for requirement_stage, so the mapped
	 * statement has to cope with a null stage.
	 */
	public void updateStateAndStage(@Param("requirement_state")String requirement_state,@Param("requirement_stage")String requirement_stage,@Param("requirement_id")String requirement_id);
	
	/**
	 * The id array is bound under the singular name requirement_id, so the mapped statement must
	 * refer to it by that name.
	 */
	public void abnormalClose(@Param("requirement_state") String requirement_state,@Param("requirement_stage") String requirement_stage,@Param("requirement_id") String[] requirement_ids,@Param("reason_remark") String reason_remark);
}
