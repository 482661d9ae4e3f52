/*
 * Declares the MyBatis mapper calls for AddRequire rows: insert, update, delete and fetch one by
 * add_require_id, plus a list, a bulk delete and a paged list scoped to an owning requirement_id.
 * Each @Param name is the placeholder the mapped statement must use.
 */
package org.solvera.components.gtrequires.requirement.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.gtrequires.requirement.bean.AddRequire;
import org.solvera.components.gtrequires.requirement.bean.AddRequireQuery;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

/**
 * @Title: 新增需求接口类
 */
@MybatisRepository("org.solvera.components.gtrequires.requirement.dao.IAddRequireDao")
public interface IAddRequireDao {
	/**
	 * @Title: 新增需求
	 * @param addRequire
	 */
	public void add(AddRequire addRequire);

	public void update(AddRequire addRequire);

	public void delete(@Param("add_require_id") String add_require_id);

	public AddRequire get(@Param("add_require_id") String add_require_id);
	
	public List<AddRequire> getAddRequireList(@Param("requirement_id") String requirement_id);
	
	/**
	 * Removes every AddRequire row of one requirement; RequirementServiceImpl.delete calls it
	 * after deleting the requirement itself.
	 */
	public void deleteAddRequires(@Param("requirement_id") String requirement_id);
	
	public List<AddRequire> addRequireListByPage(@Param("query") AddRequireQuery addRequireQuery);
}
