package org.solvera.components.gtrequires.requirement.service;

import org.solvera.components.gtrequires.requirement.bean.Requirement;
import org.solvera.components.gtrequires.requirement.bean.RequirementQuery;

/**
 * @Title:新增需求接口类
 *
 */
public interface IRequirementService {
	/**
	 * @Title:新增需求
	 * @param requirement
	 */
	public void addRequire(Requirement requirement);
	
	/**
	 * @Title:分页查询需求列表
	 * @param requirementQuery
	 * @return requirementQuery
	 */
	public RequirementQuery myRequireListByPage(RequirementQuery requirementQuery);
	
	/**
	 * @Title:编辑需求
	 * @param requirement
	 */	
	public void updateRequire(Requirement requirement);
	
	/**
	 * @Title:查看需求
	 * @param requirement_id
	 */	
	public Requirement getRequire(String requirement_id);
	
	/**
	 * @Title:查看需求简易信息
	 * @param requirement_id
	 */	
	public Requirement getRequireBasic(String requirement_id);
	
	/**
	 * @Title:删除需求
	 * @param requirement_id
	 */	
	public void delete(String requirement_id);
	
	/**
	 * @Title:更新需求状态
	 * @param requirement_state、requirement_id
	 */	
	public void updateState(String requirement_state,String requirement_id);
	
	/**
	 * @Title:查询对应需求信息
	 * @param requirement_id
	 * @return Requirement
	 */
	public Requirement getAboutRequire(String requirement_id);
	
	/**
	 * @Title: 异常关闭需求
	 * @param requirement_state 、requirement_stage、requirement_ids、remark
	 */
    public void abnormalClose(String requirement_state,String requirement_stage, String[] requirement_ids,String remark);
}
