package org.solvera.components.gtrequires.requirement.service;

import java.util.List;

import org.solvera.components.gtrequires.requirement.bean.AddRequire;
import org.solvera.components.gtrequires.requirement.bean.AddRequireQuery;

/**
 * @Title:新增需求接口类
 *
 */
public interface IAddRequireService {
	/**
	 * @Title:新增需求
	 * @param addRequire
	 */
	public void addRequireAdd(AddRequire addRequire);
	
	/**
	 * @Title:查询需求信息列表，通过需求ID
	 * @param requirement_id
	 * @return List<AddRequire>
	 */
	public List<AddRequire> getAddRequireList(String requirement_id);
	
	/**
	 * @Title:分页查询需求信息列表
	 * @param addRequireQuery
	 * @return AddRequireQuery
	 */
	public AddRequireQuery getAddRequirePage(AddRequireQuery addRequireQuery);
}
